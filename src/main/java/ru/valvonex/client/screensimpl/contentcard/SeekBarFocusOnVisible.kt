/*
 * Boolean callback that, when given true, posts a runnable built from seekBarFr, the view and 1;
 * false does nothing.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.flow.`FlowScreen$SeekBarControl$1$$ExternalSyntheticLambda0`
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.seekbar.UiKitSeekBar

private class SeekBarFocusOnVisible(
    private val seekBarView: UiKitSeekBar,
    private val seekBarFr: DpadFocusRequester,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Posting defers the work until the view's UI thread handles its queue.
        if (visible) seekBarView.post(`FlowScreen$SeekBarControl$1$$ExternalSyntheticLambda0`(seekBarFr, seekBarView, 1))
    }
}
