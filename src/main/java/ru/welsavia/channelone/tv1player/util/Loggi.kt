package ru.welsavia.channelone.tv1player.util

import android.util.Log

/**
 * Object with logging methods
 */
object Loggi {

    /**
     * Both fields are volatile, so setter calls from any thread are seen by later log calls.
     */
    @Volatile
    private var tag = "Loggi"

    @Volatile
    private var isEnabled = false

    fun d(msg: String?) = log(Log.DEBUG, null, msg)
    fun e(msg: String?) = log(Log.ERROR, null, msg)
    fun i(msg: String?) = log(Log.INFO, null, msg)
    fun v(msg: String?) = log(Log.VERBOSE, null, msg)
    fun w(msg: String?) = log(Log.WARN, null, msg)

    /**
     * The sub-tag is appended to the tag. For example, "Loggi" with "Net" gives "Loggi/Net".
     */
    fun d(subTag: String, msg: String?) = log(Log.DEBUG, subTag, msg)
    fun e(subTag: String, msg: String?) = log(Log.ERROR, subTag, msg)
    fun i(subTag: String, msg: String?) = log(Log.INFO, subTag, msg)
    fun v(subTag: String, msg: String?) = log(Log.VERBOSE, subTag, msg)
    fun w(subTag: String, msg: String?) = log(Log.WARN, subTag, msg)

    fun e(msg: String?, tr: Throwable?) = log(Log.ERROR, null, msg, tr)
    fun w(msg: String?, tr: Throwable?) = log(Log.WARN, null, msg, tr)
    fun e(subTag: String, msg: String?, tr: Throwable?) = log(Log.ERROR, subTag, msg, tr)
    fun w(subTag: String, msg: String?, tr: Throwable?) = log(Log.WARN, subTag, msg, tr)

    private fun log(priority: Int, subTag: String?, msg: String?, tr: Throwable? = null) {
        // A null message is dropped silently, even when logging is enabled.
        if (isEnabled && msg != null) {
            val tag = if (subTag != null) "$tag/$subTag" else tag
            // Priorities other than these five are ignored.
            when (priority) {
                Log.VERBOSE -> Log.v(tag, msg, tr)
                Log.DEBUG -> Log.d(tag, msg, tr)
                Log.INFO -> Log.i(tag, msg, tr)
                Log.WARN -> Log.w(tag, msg, tr)
                Log.ERROR -> Log.e(tag, msg, tr)
            }
        }
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun setTag(newTag: String) {
        tag = newTag
    }
}
