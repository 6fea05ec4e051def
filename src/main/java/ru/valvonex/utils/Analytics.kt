package ru.valvonex.utils

import android.os.Bundle
import ru.valvonex.client.app.AnalyticsDelegateImpl

/**
 * Public API class to send analytics events. Should be used instead of sending analytics manually.
 *
 *
 * To send analytics events use method customEvent
 */
object Analytics {
    /**
     * Stays null until assigned; while null, customEvent and logcat do nothing.
     */
    @JvmField
    var sAnalyticsDelegate: AnalyticsDelegateImpl? = null

    /**
     * Separate interface for sAnalyticsDelegate: implementations define their own means to send events
     */
    interface AnalyticsDelegate {
        /**
         * Sends event.
         *
         * @param name      Event name.
         * @param keyValues List of pairs key: keyValues
         */
        fun sendEvent(name: String?, vararg keyValues: Any?)

    }

    /**
     * Common version of method sendEvent
     * You should specify pair Key Value for each value in vararg keyValues!!!
     *
     * @param name      Event action.
     * @param keyValues List of pairs key: keyValues
     */
    @JvmStatic
    fun customEvent(name: String?, vararg keyValues: Any?) {
        // Read into a local once so that the null check and the send both use the same delegate.
        val analyticsDelegate = sAnalyticsDelegate
        if (analyticsDelegate != null) {
            // keyValues must alternate key and value, so an odd count fails this assertion.
            Assert.assertTrue("name:$name keyValues: ${StringUtils.tryToString(-1, keyValues)}", keyValues.size % 2 == 0)
            // The send happens later on the single slow worker, not on the calling thread.
            ThreadUtils.runOnSingleSlowWorker {
                analyticsDelegate.sendEvent(name, *keyValues)
            }
        }
    }

    /**
     * Sends event name with the bundle's entries as its key/value pairs, as customEvent does.
     */
    @JvmStatic
    fun logAnalyticsEventWithArgs(name: String?, args: Bundle) {
        customEvent(name, *args.keySet().flatMap { listOf(it, args.get(it)) }.toTypedArray())
    }

    /**
     * Writes a message to the Crashlytics log
     *
     * @param message is string to be saved in the crash log
     */
    @JvmStatic
    fun logcat(message: String?) {
        val analyticsDelegate = sAnalyticsDelegate
        if (analyticsDelegate != null) {
            // Any failure while logging is swallowed after its stack trace is printed.
            try {
                val crashlytics = analyticsDelegate.mCrashlytics
                // A null message is logged as the text "null".
                crashlytics?.log("" + message)
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

}
