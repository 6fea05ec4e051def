/*
 * Runnable that hides the player controls without animation when run.
 */
package ru.valvonex.client.tv.ui.fragment.player

internal class PlayerFragmentHideControlsRunnable(private val mPlayerFragment: PlayerFragment) : Runnable {

    override fun run() {
        mPlayerFragment.hideControls(false)
    }
}
