/*
 * Hides the player's controls overlay on a PlayerFragment. In ad view mode it only swaps the ad
 * background for the ad panel background. Otherwise it clears the controls gradient (unless the
 * more screen is visible), hides the controls, sets mControlsHidden and moves the subtitle and
 * watermark margins. The animated path fades out over 325 ms and schedules the skip tick. The
 * immediate path shows the skip controls itself.
 */
package ru.valvonex.client.tv.ui.fragment.player

import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

internal class PlayerFragmentApplyHiddenStateRunnable(private val mPlayerFragment: PlayerFragment,
                                                      private val mAnimated: Boolean) : Runnable {

    override fun run() {
        // Posted by the hide that onStop starts, it may run once the player is gone: nothing is left to hide then.
        if (!mPlayerFragment.isAdded) return
        // One value serves as both the fade length and the tick delay, so the skip tick is posted
        // only once the controls have finished fading.
        val animDuration: Long = 325
        if (mPlayerFragment.isAdvViewMode()) {
            ViewUtils.hideView(mPlayerFragment.mPlayerAdBg)
            ViewUtils.showView(mPlayerFragment.mPlayerAdPanelBg)
        } else {
            if (mAnimated) {
                if (!mPlayerFragment.isMoreScreenVisible()) {
                    // Both gradient stops are animated to 0, the same values the immediate branch
                    // sets at once.
                    mPlayerFragment.mPlayerControlsBgDrawable!!.animateColors(0, 0, animDuration)
                }
                ViewUtils.fadeOut(mPlayerFragment.mPlayerControls, animDuration, 0)
                mPlayerFragment.mControlsHidden = true

                mPlayerFragment.applySubtitlesMargin(true)
                mPlayerFragment.applyWatermarkMargin(true)

                if (mPlayerFragment.mIsSkipButtonMode && mPlayerFragment.mIsNeedSkipButtonWithoutControls) {
                    ThreadUtils.postOnUiThreadDelayed(animDuration, PlayerFragmentTickTask.tickHandler(mPlayerFragment))
                }
            } else {
                if (!mPlayerFragment.isMoreScreenVisible()) {
                    mPlayerFragment.mPlayerControlsBgDrawable!!.setColors(0, 0)
                }
                ViewUtils.hideView(mPlayerFragment.mPlayerControls)
                mPlayerFragment.mControlsHidden = true
                mPlayerFragment.applySubtitlesMargin(true)
                mPlayerFragment.applyWatermarkMargin(true)

                // Unlike the animated branch, skip controls appear here at once, and only when no
                // seek is running and the problem dialog is closed. The skip button takes focus so
                // the next key press goes to it.
                if (mPlayerFragment.mIsSkipButtonMode &&
                        mPlayerFragment.mIsNeedSkipButtonWithoutControls &&
                        !mPlayerFragment.isSeeking() && !mPlayerFragment.mIsProblemDialogVisible) {
                    ViewUtils.showView(mPlayerFragment.mSkipControls)
                    ViewUtils.showView(mPlayerFragment.mSkipControlsBtn)
                    mPlayerFragment.mSkipControlsBtn!!.requestFocus()
                }
            }
        }
    }
}
