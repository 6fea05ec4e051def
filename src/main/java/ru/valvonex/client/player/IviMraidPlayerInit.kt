/*
 * Runs on the mraid_init_thread and checks the ad URL before anything is shown. A valid result
 * passes control to the player's internal openMraid together with three new listeners. An invalid
 * result only notifies the listener. Bad response codes and exceptions are handled separately by
 * IviMraidPlayerResponseHandler, which also finishes the ad. The listeners keep a reference to
 * this object to reach the player and the order and campaign ids.
 */
package ru.valvonex.client.player

import com.dalmebex.mast.MASTAdView
import com.dalmebex.mast.MASTAdViewDelegate
import ru.valvonex.logging.L
import ru.valvonex.models.adv.Adv
import ru.valvonex.utils.NetworkUtils

internal class IviMraidPlayerInit(val player: IviMraidPlayer,
                                  private val mraidUrl: String?, private val startPaused: Boolean,
                                  private val mraidAdv: Adv,
                                  val orderId: String?,
                                  val campaginId: String?) : Runnable {
    override fun run() {
        try {
            // A null result counts as an invalid URL, via the elvis default of false.
            val isMraidValid = NetworkUtils.handleConnection(
                mraidUrl, LOAD_ADV_URL_TIMEOUT, null, null,
                IviUrlHandler(true), null,
                IviMraidPlayerResponseHandler(player),
                null, false
            ) as Boolean? ?: false

            L.l5(isMraidValid, mraidUrl)
            // The open is called from this background thread, and the internal openMraid posts its
            // own UI work.
            if (isMraidValid) player.openMraid(this.startPaused, mraidAdv, mraidUrl,
                    IviMraidPlayerRequestListener(this),
                    MASTAdViewDelegate.LogListener { message, logLevel -> onLogEvent(message, logLevel) },
                    IviMraidPlayerRichMediaListener(this))
            else player.mMraidListener?.onFailedToCheckAdvUrl()
        } finally {
            // Clears the thread reference whether the check passed, failed or threw, unless a later
            // open has already replaced it.
            synchronized(player.mMraidInitLock) {
                if (player.mMraidInitThread === Thread.currentThread()) player.mMraidInitThread = null
            }
        }
    }

    /** Only errors reach the listener; the log event is left unhandled for the view. */
    private fun onLogEvent(message: String?, logLevel: MASTAdView.LogLevel?): Boolean {
        if (logLevel == MASTAdView.LogLevel.Error) {
            player.mMraidListener?.onPlayerError(message)
        }
        return false
    }

    companion object {
        private const val LOAD_ADV_URL_TIMEOUT = 30000L
    }
}
