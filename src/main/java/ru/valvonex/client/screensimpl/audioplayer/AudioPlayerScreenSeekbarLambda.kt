/*
 * Turns seekbar progress reports into writes to a shared seekbar state and raises a shared seeking
 * flag. The two secondary constructors differ only in argument order, and that order picks the
 * callback type: seekbar state first gives type 0, flag first gives type 1.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.MutableState
import ru.valvonex.uikit.compose.ds.DsKitSeekbarState

private class AudioPlayerScreenSeekbarLambda(
    private val seekbarState: DsKitSeekbarState,
    private val seekingFlag: MutableState<Boolean>,
    private val callbackType: Int, // 0 - с проверкой isSeeking, 1 - без проверки
) : (Int) -> Unit {

    // Constructor for callbackType 0 (с проверкой isSeeking)
    constructor(
        seekbarState: DsKitSeekbarState,
        isSeekingState: MutableState<Boolean>
    ) : this(seekbarState, isSeekingState, 0)

    // Constructor for callbackType 1 (без проверки)
    constructor(
        isSeekingState: MutableState<Boolean>,
        seekbarState: DsKitSeekbarState
    ) : this(seekbarState, isSeekingState, 1)

    override fun invoke(progress: Int) {
        // Type 0 writes the flag only while it is false, and type 1 writes it every time. Both
        // leave it true before storing the progress in seconds.
        when (callbackType) {
            0 -> {
                if (!seekingFlag.value) {
                    seekingFlag.value = true
                }
                seekbarState.progressInSeconds = progress
            }
            else -> {
                seekingFlag.value = true
                seekbarState.progressInSeconds = progress
            }
        }
    }
}
