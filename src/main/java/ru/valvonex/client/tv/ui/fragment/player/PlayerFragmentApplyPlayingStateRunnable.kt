/*
 * Syncs the player UI to a play or pause state. Both the content and ad play/pause buttons get the
 * icon for the opposite action. The rest runs only while mAutoPlayPause is false. Playing hides
 * the controls and the pause screen. Pausing shows the controls in ad mode, or hides them
 * otherwise, and brings up the pause screen. In both cases a pending user click, seen while
 * controls are hidden in content mode, is consumed and shown as an indicator.
 */
package ru.valvonex.client.tv.ui.fragment.player

import ru.valvonex.client.R

class PlayerFragmentApplyPlayingStateRunnable(private val mMediaIsPlaying: Boolean, private val mPlayerFragment: PlayerFragment) : Runnable {
    override fun run() {
        // While media plays the button shows pause, and while paused it shows play.
        val drawableId = if (mMediaIsPlaying) R.drawable.ui_kit_player_pause_20 else R.drawable.ui_kit_player_play_20
        mPlayerFragment.mPlayPauseBtn!!.icon = drawableId
        mPlayerFragment.mAdPlayPauseBtn!!.icon = drawableId
        if (!mPlayerFragment.mAutoPlayPause) {
            if (mMediaIsPlaying) {
                mPlayerFragment.hideControls(true)
                mPlayerFragment.hidePauseScreen()
                // Clearing mPlayPauseClicked makes the indicator appear once per click; it gets
                // true here for playing and false below for paused.
                if (!mPlayerFragment.areControlsVisible() && mPlayerFragment.isContentViewMode() && mPlayerFragment.mPlayPauseClicked) {
                    mPlayerFragment.mPlayPauseClicked = false
                    mPlayerFragment.showPlayPauseIndicator(true)
                }
            } else {
                if (mPlayerFragment.isAdvViewMode()) {
                    mPlayerFragment.showControls(true)
                } else {
                    mPlayerFragment.hideControls(true)
                }
                // The pause screen is left out while settings or the end screen are up; an already
                // visible one is shown again at once, otherwise after a delay.
                if (!mPlayerFragment.mAreSettingsVisible && !mPlayerFragment.isEndScreenVisible()) {
                    if (mPlayerFragment.isPauseScreenVisible()) {
                        mPlayerFragment.showPauseScreen()
                    } else {
                        mPlayerFragment.showPauseScreenWithDelay()
                    }
                }

                if (!mPlayerFragment.areControlsVisible() && mPlayerFragment.isContentViewMode() && mPlayerFragment.mPlayPauseClicked) {
                    mPlayerFragment.mPlayPauseClicked = false
                    mPlayerFragment.showPlayPauseIndicator(false)
                }
            }
        }
    }


}
