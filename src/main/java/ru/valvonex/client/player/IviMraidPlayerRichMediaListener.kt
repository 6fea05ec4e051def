/*
 * Reacts to the ad page's lifecycle. On load, it defines the global IVI_creativeparams with the
 * order id, campaign id and user id, then notifies the listener. On close, it detaches the view's
 * listeners, hides the view, reports success and cancels the watchdog.
 */
package ru.valvonex.client.player

import com.dalmebex.mast.MASTAdViewDelegate
import com.dalmebex.mast.mraid.IWebView
import com.dalmebex.mast.mraid.NativeWebView
import ru.valvonex.logging.L
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.ThreadUtils

internal class IviMraidPlayerRichMediaListener(private val init: IviMraidPlayerInit) : MASTAdViewDelegate.RichMediaListener {

    /**
     * String.format writes a null id as the text "null" inside the quotes.
     */
    override fun onLoaded(view: IWebView) {
        (view as NativeWebView).evaluateJavascript(String.format("var IVI_creativeparams = {useMraidOpenForTrackingClicks: \"true\",order_id: \"%1\$s\", campaign_id: \"%2\$s\", uid: \"%3\$s\"}",
                init.orderId,
                init.campaginId,
                PreferencesManager.getInst().uid), null)
        init.player.mMraidListener?.onLoaded()
    }

    override fun onClose() {
        val plr = init.player
        L.l5()
        val mraidView = plr.mMraidView
        // The identity check means a close from a listener that a later open has replaced cannot
        // tear down the newer ad; such a close only resets the state below.
        if (mraidView != null && mraidView.getRichMediaListener() === this) {
            plr.mMraidView!!.setRequestListener(null)
            plr.mMraidView!!.setLogListener(null)
            plr.mMraidView!!.setRichMediaListener(null)
            plr.hideMraidView()
            // Posted to the UI thread, so onFinish(true) runs after onClose returns.
            ThreadUtils.postOnUiThread { plr.fireOnFinish(true) }
            if (plr.mAwaitMraidStartFailed != null) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(plr.mAwaitMraidStartFailed)
            }
        }
        // Runs for every close, even when the teardown above was skipped.
        plr.mDuration = -1L
        plr.mRemainingTime = -1L
        plr.mIsVpaidStarted = false
    }
}
