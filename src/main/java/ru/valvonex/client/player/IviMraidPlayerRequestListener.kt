/*
 * Passes MASTAdView load failures to the player's current listener, using "unknown" when no
 * exception is given. A successful receive needs no action.
 */
package ru.valvonex.client.player

import com.dalmebex.mast.MASTAdViewDelegate

internal class IviMraidPlayerRequestListener(private val init: IviMraidPlayerInit) : MASTAdViewDelegate.RequestListener {

    override fun onReceivedAd() {}

    override fun onFailedToReceiveAd(reason: Exception?) {
        init.player.mMraidListener?.onFailedToReceiveAd(if (reason != null) reason.message else "unknown")
    }
}
