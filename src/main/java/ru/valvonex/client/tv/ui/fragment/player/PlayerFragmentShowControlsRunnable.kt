/*
 * Shows the player controls and restarts their auto-hide timer. In skip-button mode the skip
 * button returns and the separate skip controls hide. Outside ad mode it resets seek controls if
 * the wrapper was hidden, brings in gradient and controls (250 ms fade or at once), sets
 * mControlsHidden false and moves the margins. In ad mode it swaps the ad panel background for the
 * ad background, the reverse of the hidden state.
 */
package ru.valvonex.client.tv.ui.fragment.player

import ru.valvonex.utils.ViewUtils

internal class PlayerFragmentShowControlsRunnable(private val mPlayerFragment: PlayerFragment,
                                                  private val mAnimated: Boolean) : Runnable {

    override fun run() {
        if (mPlayerFragment.mIsSkipButtonMode) {
            ViewUtils.setViewVisible(mPlayerFragment.mSkipButton, true)
            ViewUtils.setViewVisible(mPlayerFragment.mSkipControls, false)
            ViewUtils.setViewVisible(mPlayerFragment.mSkipControlsBtn, false)
        }
        if (!mPlayerFragment.isAdvViewMode()) {
            // Resetting only when the wrapper is hidden keeps seek state while the controls stay
            // open.
            if (!ViewUtils.isVisible(mPlayerFragment.mPlayerControlsWrapper)) {
                mPlayerFragment.resetSeekControls()
            }
            if (mAnimated) {
                mPlayerFragment.mPlayerControlsBgDrawable!!.animateColors(mPlayerFragment.mPlayerControlsBgParams!!, 250)
                ViewUtils.fadeIn(mPlayerFragment.mPlayerControls, 250)
            } else {
                mPlayerFragment.mPlayerControlsBgDrawable!!.setColors(mPlayerFragment.mPlayerControlsBgParams!!.startColor, mPlayerFragment.mPlayerControlsBgParams!!.endColor)
                ViewUtils.setViewVisible(mPlayerFragment.mPlayerControls, true)
            }
            mPlayerFragment.mControlsHidden = false

            mPlayerFragment.applyWatermarkMargin(false)
            mPlayerFragment.applySubtitlesMargin(false)
        } else {
            ViewUtils.setViewVisible(mPlayerFragment.mPlayerAdPanelBg, false)
            ViewUtils.setViewVisible(mPlayerFragment.mPlayerAdBg, true)
        }
        mPlayerFragment.requestFocus()
        // Scheduled after focus is set, so every show starts a fresh hide delay.
        mPlayerFragment.hideControlsWithDelay()
    }

}
