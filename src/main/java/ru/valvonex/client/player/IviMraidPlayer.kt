/*
 * Plays an MRAID ad inside a MASTAdView. The public openMraid moves to the UI thread, wires the
 * listener and VPAID callback, and starts a background init thread that checks the ad URL. If the
 * check passes, that thread calls the internal openMraid to show the view and load the page.
 * Duration and position are never read directly: the getters send JavaScript requests and return
 * whatever values IviMraidPlayerVpaidCallback last stored in the volatile fields. close and the
 * rich-media onClose reset that state to -1/false, and a one-minute watchdog on the main handler
 * runs unless hideMraidView or onClose removes it first.
 */
package ru.valvonex.client.player

import android.view.View
import com.dalmebex.mast.MASTAdView
import com.dalmebex.mast.MASTAdViewDelegate
import ru.valvonex.adv.VastError
import ru.valvonex.logging.L
import ru.valvonex.models.adv.Adv
import ru.valvonex.player.adv.MraidPlayer
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.utils.Analytics
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class IviMraidPlayer(mMraidView: MASTAdView?) : MraidPlayer {

    @JvmField
    var mMraidView: MASTAdView?
    @JvmField
    var mMraidListener: MraidPlayer.MraidListener? = null
    /**
     * Replaced on every public openMraid. Cleared by the init thread's finally block only while it
     * still points at that thread, so an older thread cannot erase a newer one.
     */
    @JvmField
    @Volatile
    var mMraidInitThread: NamedThreadFactory.NamedThread? = null
    /**
     * Held by IviMraidPlayerInit while it compares and clears mMraidInitThread.
     */
    @JvmField
    val mMraidInitLock = Any()
    /**
     * -1 means unknown. It is set by onAdDuration and reset by close and onClose.
     */
    @JvmField
    @Volatile
    var mDuration: Long
    /**
     * Last remaining time reported by onAdRemainingTime, or -1 before any reply.
     */
    @JvmField
    @Volatile
    var mRemainingTime: Long
    /**
     * Set by the VPAID onStarted event. While it is false, getDuration and getCurrentPosition
     * return -1 without querying the page.
     */
    @JvmField
    @Volatile
    var mIsVpaidStarted: Boolean
    /**
     * Watchdog created by the internal openMraid. It stays assigned after removal, so removing it
     * again is harmless.
     */
    @JvmField
    var mAwaitMraidStartFailed: Runnable? = null

    init {
        Assert.assertNotNull(mMraidView)
        this.mMraidView = mMraidView
        // -1 is the "not known yet" value that both getters test for.
        mDuration = -1L
        mRemainingTime = -1L
        mIsVpaidStarted = false
    }

    /**
     * Interrupts any pending URL check before tearing down the view. hideMraidView also cancels
     * the watchdog, so a closed ad never reports E_304.
     */
    override fun close() {
        L.l4()
        val initThread = mMraidInitThread
        if (initThread != null) {
            initThread.interrupt()
            mMraidInitThread = null
        }

        val mraidView = mMraidView
        if (mraidView != null) {
            ThreadUtils.runOnUiThread {
                mraidView.removeContent()
            }
        }

        hideMraidView()
        mDuration = -1L
        mRemainingTime = -1L
        mIsVpaidStarted = false
    }

    fun hideMraidView() {
        L.l5()
        if (ThreadUtils.isOnMainThread())
        {
            L.dTag(TAG, "Closing mraid adv")
            mMraidView?.visibility = View.GONE
        }
        else
        {
            ThreadUtils.postOnUiThread {
                L.dTag(TAG, "Closing mraid adv")
                mMraidView?.visibility = View.GONE
            }
        }
        // Without this removal, the watchdog would still fire 60000 ms after the open, even though
        // the ad was hidden on purpose.
        if (mAwaitMraidStartFailed != null) {
            ThreadUtils.getMainThreadHandler().removeCallbacks(mAwaitMraidStartFailed)
        }
    }

    /**
     * Position is duration minus remaining time. For example, duration 30000 and remaining 12000
     * give 18000. A remaining value outside 0..duration, such as -1 before the first reply, gives
     * -1. So does an unknown duration of -1, because the range 0..-1 is empty.
     */
    override fun getCurrentPosition(): Long {
        var res: Long = -1
        if (mIsVpaidStarted)
        {
            val duration = getDuration()
            val remainingTime: Long
            // Re-reads the volatile flag, since onClose or close on another thread can clear it
            // after the outer check.
            if (!mIsVpaidStarted) {
                remainingTime = -1L
            } else {
                // The reply comes back later through onAdRemainingTime, so the value read next is
                // from an earlier request.
                ThreadUtils.runOnUiThread { mMraidView?.webView?.evaluateJavascript("mraid.requestAdRemainingTime();", null) }
                remainingTime = mRemainingTime
            }
            if (remainingTime in 0..duration) res = duration - remainingTime
        }
        L.l8(res)
        return res
    }

    /**
     * While the duration is unknown (<= 0), every call asks the ad page again. Until onAdDuration
     * arrives the result stays -1 or 0.
     */
    override fun getDuration(): Long {
        val res = if (!mIsVpaidStarted) -1L
        else {
            if (mDuration <= 0)
            {
                ThreadUtils.runOnUiThread { mMraidView?.webView?.evaluateJavascript("mraid.requestAdDuration();", null) }
            }
            mDuration
        }
        L.l8(res)
        return res
    }

    /**
     * Does nothing when there is no view, and in that case the listener is not stored. Any URL
     * check still running from an earlier open is interrupted before the new thread starts.
     */
    override fun openMraid(adv: Adv, listener: MraidPlayer.MraidListener?, orderId: String?, campaginId: String?, startPaused: Boolean) {
        ThreadUtils.postOnUiThread {
            val mraidView = mMraidView
            if (mraidView != null)
            {
                Assert.assertNotNull(adv.mraidUrl)
                val mraidUrl = adv.mraidUrl
                val logArgs: Array<Any?> = arrayOfNulls(2)
                logArgs[0] = mraidUrl
                logArgs[1] = listener
                L.l4(*logArgs)

                this.mMraidListener = listener
                // Reads mMraidListener when the event fires, so it reaches whichever listener is
                // current then.
                mraidView.setOnMraidViewEventsListener { mMraidListener?.onJsError() }
                mraidView.setVpaidCallback(IviMraidPlayerVpaidCallback(this))
                val initThread = mMraidInitThread
                if (initThread != null) {
                    initThread.interrupt()
                    mMraidInitThread = null
                }
                val factory = NamedThreadFactory("mraid_init_thread")
                mMraidInitThread = factory.newThread(IviMraidPlayerInit(this,
                        mraidUrl, startPaused, adv, orderId, campaginId)) as NamedThreadFactory.NamedThread
                mMraidInitThread!!.start()
            }
        }
    }

    /**
     * Runs on the init thread after a successful URL check. Only the visibility change can run
     * inline, and only when the caller is already on the main thread. The load is always posted,
     * so setPaused is applied before loadUrl within a single UI-thread task. Without a view, the
     * ad finishes as a failure.
     */
    internal fun openMraid(startPaused: Boolean, adv: Adv, mraidUrl: String?,
                           requestListener: MASTAdViewDelegate.RequestListener,
                           logListener: MASTAdViewDelegate.LogListener,
                           richMediaListener: MASTAdViewDelegate.RichMediaListener) {
        L.l5()
        val mraidView = mMraidView
        if (mraidView != null) {
            mraidView.setRequestListener(requestListener)
            mraidView.setLogListener(logListener)
            mraidView.setRichMediaListener(richMediaListener)
            L.l5()
            if (ThreadUtils.isOnMainThread()) {
                mMraidView?.visibility = View.VISIBLE
            } else {
                ThreadUtils.postOnUiThread {
                    mMraidView?.visibility = View.VISIBLE
                }
            }
            ThreadUtils.postOnUiThread {
                val view = mMraidView
                if (view != null) {
                    view.setPaused(startPaused)
                    view.webView?.loadUrl(mraidUrl)
                }
            }
            // Reports a failure if the ad has not been closed within a minute
            mAwaitMraidStartFailed = Runnable {
                VastError.E_304.sendToServer(adv)
                Assert.nonFatal(Error("on_failed_to_close_adv $mraidUrl"))
                Analytics.customEvent("on_failed_to_close_adv", "mraid_url", mraidUrl)
            }
            // Fires on the main thread after 60000 ms unless hideMraidView or onClose removes it.
            ThreadUtils.getMainThreadHandler().postDelayed(mAwaitMraidStartFailed, 60000L)
        } else {
            fireOnFinish(false)
        }
    }

    /**
     * Calls onFinish on the current listener and then drops it. Further calls, such as a second
     * failure report, only log, until the next public openMraid sets a new listener.
     */
    fun fireOnFinish(success: Boolean) {
        if (L.sPriority > 6) {
            L.l(6, mMraidListener)
        }
        val listener = mMraidListener
        if (listener != null) {
            listener.onFinish(success, true)
            mMraidListener = null
        }
        else
        {
            L.dTag(javaClass.name, "call mraid onFinish on a null listener")
        }
    }

    /**
     * The listener is told first, then both the view and its WebView are paused.
     */
    override fun pause() {
        mMraidListener?.onPause()

        val mraidView = mMraidView
        if (mraidView != null) {
            mraidView.setPaused(true)
            mraidView.webView?.onPause()
        }
    }

    /**
     * Mirrors pause in the same order and also calls submitClick(false) on the view.
     */
    override fun resume() {
        mMraidListener?.onResume()
        val mraidView = mMraidView
        if (mraidView != null) {
            mraidView.setPaused(false)
            mraidView.webView?.onResume()
            mraidView.submitClick(false)
        }
    }

    /**
     * The playback session hides the ad view while paused and shows it again on resume (GONE when
     * hidden, as hideMraidView leaves it).
     */
    override fun setViewVisible(visible: Boolean) {
        ViewUtils.setViewVisible(mMraidView, visible)
    }

    companion object {
        private const val TAG = "MRAID"
    }
}
