/*
 * Sets the seek bar's maximum to the captured duration; throws if mSeekBar is null.
 */
package ru.valvonex.client.tv.ui.fragment.player

internal class PlayerFragmentSetMaxPosRunnable(private val mPlayerFragment: PlayerFragment,
                                               private val mDuration: Int) : Runnable {

    override fun run() {
        mPlayerFragment.mSeekBar!!.maxPos = mDuration
    }
}
