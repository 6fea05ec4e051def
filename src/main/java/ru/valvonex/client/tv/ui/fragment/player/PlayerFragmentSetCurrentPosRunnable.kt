/*
 * Moves the seek bar's current position to the value captured at construction; mSeekBar must be
 * non-null.
 */
package ru.valvonex.client.tv.ui.fragment.player

internal class PlayerFragmentSetCurrentPosRunnable(private val mPlayerFragment: PlayerFragment,
                                                   private val mCurrentPosition: Int) : Runnable {

    override fun run() {
        mPlayerFragment.mSeekBar!!.currentPos = mCurrentPosition
    }
}
