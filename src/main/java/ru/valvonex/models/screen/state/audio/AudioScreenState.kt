/*
 * Holds the ordered array of audio blocks that make up the audio screen.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState

@Immutable
class AudioScreenState(
    val items: Array<BaseAudioBlockState> = emptyArray()
) : ScreenState() {

    /**
     * Arrays compare by reference in Kotlin, so equality checks class, then the ScreenState part,
     * then contents element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AudioScreenState
        return items.contentEquals(other.items)
    }

    /**
     * Combines the ScreenState hash with the array content hash, matching the content-based
     * equals.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + items.contentHashCode()
    }
}
