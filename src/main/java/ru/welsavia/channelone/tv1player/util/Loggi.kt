/*
 * Wraps android.util.Log behind a shared default tag and a global on/off switch. Each level has a
 * form that uses the default tag and a form that takes its own tag, and the first simply calls the
 * second.
 */
package ru.welsavia.channelone.tv1player.util

import android.util.Log

/**
 * The channel player's log: messages go to logcat under the given tag (or the app's tag set with
 * setTag), and only while logging is enabled.
 */
object Loggi {
    @Volatile
    private var tag: String = "ValvoroTVPlayer"

    @Volatile
    private var isEnabled: Boolean = true

    @JvmStatic
    fun setTag(tag: String) {
        this.tag = tag
    }

    @JvmStatic
    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    @JvmStatic
    fun d(message: String?) = d(tag, message)

    @JvmStatic
    fun d(tag: String, message: String?) {
        // A null message is logged as an empty string, because the Log methods take a non-null
        // message.
        if (isEnabled) Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun i(message: String?) = i(tag, message)

    @JvmStatic
    fun i(tag: String, message: String?) {
        if (isEnabled) Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun w(message: String?) = w(tag, message)

    @JvmStatic
    fun w(tag: String, message: String?) {
        if (isEnabled) Log.w(tag, message.orEmpty())
    }

    @JvmStatic
    fun e(message: String?) = e(tag, message)

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) = e(tag, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String?, throwable: Throwable? = null) {
        if (isEnabled) Log.e(tag, message.orEmpty(), throwable)
    }
}
