/*
 * Fills the pause screen text with playback position and duration, both in milliseconds, using one
 * formatter chosen from the duration so both values share a layout.
 */
package ru.valvonex.client.tv.ui.fragment.player

import org.joda.time.Period

import ru.valvonex.client.R
import ru.valvonex.uikit.utils.DateJodaUtils

class PlayerFragmentPauseTimeRunnable(private val mPlayerFragment: PlayerFragment,
                                      private val mPosition: Int,
                                      private val mDuration: Int) : Runnable {

    override fun run() {
        // normalizedStandard spreads milliseconds into larger fields, for example 3,725,000 ms
        // becomes 1 hour 2 minutes 5 seconds before formatting.
        mPlayerFragment.mPauseTimeTxt!!.text = mPlayerFragment.resources.getString(R.string.pause_screen_duration_text,
                Period.millis(mPosition).normalizedStandard().toString(DateJodaUtils.getPeriodFormatter(mDuration)),
                Period.millis(mDuration).normalizedStandard().toString(DateJodaUtils.getPeriodFormatter(mDuration)))
    }
}
