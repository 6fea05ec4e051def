/*
 * Dispatches clicks on the trailer card by an integer id fixed at construction. Every branch first
 * fires a click event on mvc.mBus; a null bus only skips the event, not the rest of the branch.
 * Some branches then restart the auto-hide timer: mControlsHider is removed from mvc.mHandler and
 * posted again for 3000 ms. The default branch toggles the controls. It hides them through
 * hideControls(true), or shows them with an animated transition and resizes the progress bar and
 * margins.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundMuteButtonClick
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerPlayPauseClickEvent
import ru.valvonex.screen.databinding.ContentCardTrailerItemLayoutBinding
import ru.valvonex.utils.ResourceUtils

/**
 * Ids 0, 1 and 2 have their own branches. Any other value, including negative ones, takes the
 * show/hide toggle branch.
 */
class TrailerViewControllerClickListener(private val mvc: TrailerViewController, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            1 -> {
                mvc.mBus?.fireEvent(BackgroundMuteButtonClick)
                // The hide timer is pushed back only when the controls are already showing. A mute
                // tap on hidden controls schedules no hide.
                if (mvc.mIsControlsVisible) {
                    mvc.apply {
                        mHandler.removeCallbacks(mControlsHider)
                        mHandler.removeCallbacks(mControlsHider)
                        // Removing the pending callback before posting leaves at most one queued
                        // hide. The controls then disappear 3000 ms after the latest tap, not
                        // after the first one.
                        mHandler.postDelayed(mControlsHider, 3000L)
                    }
                }
            }
            2 -> {
                mvc.mBus?.fireEvent(BackgroundTrailerPlayPauseClickEvent)
                // Unlike mute, play/pause restarts the hide timer whether or not the controls are
                // visible.
                mvc.apply {
                    mHandler.removeCallbacks(mControlsHider)
                    mHandler.removeCallbacks(mControlsHider)
                    mHandler.postDelayed(mControlsHider, 3000L)
                }
            }
            0 -> {
                mvc.mBus?.fireEvent(BackgroundExpandTrailerClickEvent)
            }
            else -> {
                mvc.mBus?.fireEvent(BackgroundTrailerClickEvent)
                // The click event is already fired, so the bus hears the tap even when the
                // controls are disabled and nothing else changes.
                if (!mvc.mIsControlsEnabled) {
                    return
                }

                if (mvc.mIsControlsVisible) {
                    mvc.hideControls(true)
                } else if (!mvc.mIsControlsVisible) {
                    // The flag is set before the views change, so any later click in this branch
                    // takes the hide path.
                    mvc.mIsControlsVisible = true

                    mvc.mHandler.removeCallbacks(mvc.mControlsHider)
                    mvc.mHandler.postDelayed(mvc.mControlsHider, 3000L)
                    with(mvc.mLayoutBinding as ContentCardTrailerItemLayoutBinding) {
                        // The transition must begin before the visibility and margin changes
                        // below, so it captures the start state and animates to the new one.
                        TransitionManager.beginDelayedTransition(root as ViewGroup, mvc.createTransition())
                        playPauseButton.visibility = View.VISIBLE
                        backgroundGradient.visibility = View.VISIBLE
                        trailerDuration.visibility = View.VISIBLE
                        shields.visibility = View.GONE
                        val trailerDurationLayoutParams = trailerDuration.layoutParams as ViewGroup.MarginLayoutParams
                        // This value is subtracted from the progress bar's right margin. When
                        // isTurkishLanguage is false the margin stays 96 dp; when it is true it
                        // becomes 96 - 36 = 60 dp.
                        var muteBottomSpacingDiff = 0f
                        if (!mvc.isTurkishLanguage) {
                            expandTrailerButton.visibility = View.VISIBLE
                            val muteButtonLayoutParams = muteButton.layoutParams as ViewGroup.MarginLayoutParams
                            muteButtonLayoutParams.bottomMargin = ResourceUtils.dipToPx(root.context, 60f)
                            trailerDurationLayoutParams.marginEnd = ResourceUtils.dipToPx(root.context, 60f)
                        } else {
                            muteBottomSpacingDiff = 36f
                            trailerDurationLayoutParams.marginEnd = ResourceUtils.dipToPx(root.context, 24f)
                        }
                        // seekbar padding
                        progress.apply {
                            val contentRightMargin = 96f
                            mIsCanSeek = true
                            progressBarPointView.visibility = View.VISIBLE
                            // The bar is set to 4 dp through ResourceUtils.dipToPx with the
                            // progress view's own context.
                            progressBarView.layoutParams.height = ResourceUtils.dipToPx(context, 4f)
                            val progressViewLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                            progressViewLayoutParams.rightMargin = ResourceUtils.dipToPx(context,
                                    contentRightMargin - muteBottomSpacingDiff)
                            progressViewLayoutParams.leftMargin = ResourceUtils.dipToPx(context, 24f)
                            progressViewLayoutParams.bottomMargin = ResourceUtils.dipToPx(context, 20f)
                        }
                    }
                }
            }
        }
    }
}
