/*
 * Hides both the play/pause indicator and the short-seek indicator at once, with no animation.
 */
package ru.valvonex.client.tv.ui.fragment.player

import ru.valvonex.utils.ViewUtils

internal class PlayerFragmentHideIndicatorsRunnable(private val mPlayerFragment: PlayerFragment) : Runnable {

    override fun run() {
        ViewUtils.hideView(mPlayerFragment.mPlayPauseIndicator)
        ViewUtils.hideView(mPlayerFragment.mShortSeekIndicator)
    }
}
