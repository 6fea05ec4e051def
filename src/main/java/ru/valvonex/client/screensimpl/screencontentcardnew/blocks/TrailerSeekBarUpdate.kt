/*
 * Pushes the trailer's duration and playback progress into a seek bar view, then switches the bar
 * to its normal or shrunk look.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screens.view.contentcard.ContentCardSeekBar
import ru.valvonex.dskt.px
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState

class TrailerSeekBarUpdate(
    val trailerInfoState: TrailerInfoState,
    val trailerProgressState: TrailerProgressState,
    val isNormalized: Boolean,
    val pointOffset: Dp
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val bar = p0 as ContentCardSeekBar
        // The max is set before the progress so the progress is read against this trailer's
        // duration.
        bar.setMax(trailerInfoState.duration)
        bar.setProgress(trailerProgressState.progress)
        if (isNormalized) {
            bar.normalize(true)
        } else {
            // In shrunk mode, the progress point is also moved sideways by pointOffset in pixels.
            // offsetLeftAndRight shifts the view relative to where it is now, not to a fixed
            // position.
            bar.shrink(true)
            bar.progressBarPointView.offsetLeftAndRight(pointOffset.px)
        }
        return Unit
    }
}
