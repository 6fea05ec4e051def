/*
 * Receives VPAID events from the ad page and stores them on the player, where the getters read
 * them. onStarted turns on the getters. onAdRemainingTime and onAdDuration answer the JavaScript
 * requests that getCurrentPosition and getDuration send.
 */
package ru.valvonex.client.player

import com.dalmebex.mast.MASTAdView
import ru.valvonex.logging.L

internal class IviMraidPlayerVpaidCallback(private val player: IviMraidPlayer) : MASTAdView.VpaidCallback {

    override fun onStarted(eventArgs: String) {
        L.l5(eventArgs)
        player.mIsVpaidStarted = true
    }

    override fun onAdRemainingTime(time: Long) {
        L.l8(time)
        player.mRemainingTime = time
    }

    override fun onAdDuration(duration: Long) {
        if (L.sPriority > 6) {
            L.l(6, duration)
        }
        player.mDuration = duration
        val listener = player.mMraidListener
        if (listener != null) {
            listener.onDurationReceived()
            // A negative duration is still stored, and is reported as a JavaScript error after
            // onDurationReceived.
            if (duration < 0) listener.onJsError()
        }
    }

    override fun vpaidCallback(eventName: String) {
        L.l5(eventName)
    }
}
