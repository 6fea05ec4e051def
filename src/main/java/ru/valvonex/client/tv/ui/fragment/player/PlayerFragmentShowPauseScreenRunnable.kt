/*
 * Runnable that calls the fragment's showPauseScreen() when run.
 */
package ru.valvonex.client.tv.ui.fragment.player

internal class PlayerFragmentShowPauseScreenRunnable(private val mPlayerFragment: PlayerFragment) : Runnable {

    override fun run() {
        mPlayerFragment.showPauseScreen()
    }
}
