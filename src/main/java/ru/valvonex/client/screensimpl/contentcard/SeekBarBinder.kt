/*
 * Update callback that copies trailer duration and progress from Compose state into a UiKitSeekBar
 * view. It then posts a runnable built from seekBarFr and the view, and installs the key listener.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.flow.`FlowScreen$SeekBarControl$1$$ExternalSyntheticLambda0`
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.uikit.compose.DPadKeyListener
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.seekbar.UiKitSeekBar

private class SeekBarBinder(
    private val trailerInfoState: State<TrailerInfoState>,
    private val trailerProgressState: State<TrailerProgressState>,
    private val onKeyListener: DPadKeyListener,
    private val seekBarFr: DpadFocusRequester,
) : (UiKitSeekBar) -> Unit {
    override fun invoke(seekBar: UiKitSeekBar) {
        // A duration of zero or less leaves the bar's current max unchanged. For example, duration
        // 0 skips setMaxPos while progress is still applied below.
        val duration = trailerInfoState.value.duration
        if (duration > 0) seekBar.setMaxPos(duration)
        // The same progress value is written as the current, seek and animated seek position, so
        // all three match after each bind.
        seekBar.setCurrentPos(trailerProgressState.value.progress)
        seekBar.setSeekPos(trailerProgressState.value.progress)
        seekBar.setSeekPosAnimated(trailerProgressState.value.progress)
        // post queues the runnable on the view's UI thread, so it runs after this call returns
        // rather than inline.
        seekBar.post(`FlowScreen$SeekBarControl$1$$ExternalSyntheticLambda0`(seekBarFr, seekBar, 2))
        seekBar.setOnKeyListener(onKeyListener)
    }
}
