package ru.valvonex.logging

import android.util.Log
import androidx.annotation.IntDef
import ru.valvonex.utils.StringUtils
import java.io.InterruptedIOException
import java.util.concurrent.CopyOnWriteArraySet

object Buglytics {

    interface OnExceptionListener {
        fun handleException(throwable: Throwable, vararg logContainer: Pair<String, String>)

        fun appendBreadcrumb(message: String)
    }

    @JvmField
    val onExceptionListeners = CopyOnWriteArraySet<OnExceptionListener>()

    fun interface OnAssertListener {
        fun onAssert(throwable: Exception)
    }

    @JvmField
    @Volatile
    var onAssertListener: OnAssertListener? = null

    fun log(message: String) = onExceptionListeners.forEach {
        it.appendBreadcrumb(message)
    }

    fun log(throwable: Throwable) {
        // A missing message or cause message becomes an empty string, joined with an em dash.
        log(StringUtils.concat("\u2014", throwable.message ?: "", throwable.cause?.message ?: ""))
    }

    // Prefixes the lambda's result with the name of the method that declared the lambda
    fun concatenateLogMessage(action: () -> String): String {
        val actionClass = action::class.java
        // Falls back to the lambda class's simple name when no enclosing method is reported.
        return (actionClass.enclosingMethod?.name ?: actionClass.simpleName) + ":: ${action()}"
    }

    class AssertReportException(message: String, cause: Throwable? = null) : Exception(message, cause)

    /** The exception an assertion is reported with (validateException, recordException, showAssertReport). */
    fun createAssertException(message: String): AssertReportException = AssertReportException(message)

    /** Logs the lambda's message (prefixed as concatenateLogMessage does) to the report breadcrumbs. */
    fun logE(message: () -> String) = log(concatenateLogMessage(message))

    /**
     * A failed state check is reported as an assertion, with the message of the lambda (prefixed
     * as concatenateLogMessage does), and shown in the assert report; nothing is thrown.
     */
    fun assertStateMessage(condition: Boolean, message: () -> String) {
        if (!condition) {
            val exception = AssertReportException(concatenateLogMessage(message))
            if (validateException(exception)) {
                recordException(exception, Log.ASSERT)
                showAssertReport(exception)
            }
        }
    }

    /** Reports the lambda's message as an assertion and shows it in the assert report. */
    fun logAndShowAssert(message: () -> String) = assertStateMessage(false, message)

    /** Reports the lambda's message as an assertion and shows it in the assert report. */
    fun assertReport(message: () -> String) = assertStateMessage(false, message)

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        Log.VERBOSE,
        Log.WARN,
        Log.ERROR,
        Log.ASSERT
    )
    annotation class Level

    fun recordException(throwable: Throwable, @Level level: Int, vararg logContainer: Pair<String, String>) {
        val levelString = when (level) {
            Log.VERBOSE -> "VERBOSE"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            // ASSERT is deliberately reported under the "WARN" label.
            Log.ASSERT -> "WARN"
            else -> level.toString()
        }

        onExceptionListeners.forEach {
            // The level pair always comes first, ahead of the caller's pairs.
            it.handleException(throwable, "level" to levelString, *logContainer)
        }
    }

    fun showAssertReport(throwable: Throwable) {
        // Non-Exception throwables such as Errors never reach the assert listener.
        if (throwable is Exception) {
            onAssertListener?.onAssert(throwable)
        }
    }

    // Known harmless errors are only logged as breadcrumbs; an error without a message is reported as an assertion instead
    fun validateException(throwable: Throwable): Boolean {
        if (throwable is InterruptedIOException) {
            log(throwable)
            return false
        }

        if (throwable is IllegalStateException) {
            if (throwable.message?.contains("FocusRequester is not initialized") == true) {
                log(throwable)
                return false
            }
        } else if (throwable.javaClass.simpleName == "ExoPlaybackException") {
            val cause = throwable.cause
            val subClassName = cause?.javaClass?.simpleName
            val subMessage = throwable.cause?.message ?: ""

            if (subClassName == "UnexpectedLoaderException" && (throwable.cause?.cause is ArrayIndexOutOfBoundsException)) {
                log(throwable)
                return false
            }

            if (
                (subClassName == "InvalidResponseCodeException" && subMessage.contains("Response code: 410"))
                || (subClassName == "ParserException" && subMessage.startsWith("Invalid NAL length"))
            ) {
                log(throwable)
                return false
            }
        }

        if (throwable.message.isNullOrBlank()) {
            val cause = throwable.cause
            val causeString = cause?.let { "${it.javaClass.simpleName}: ${it.message}" } ?: "no cause"
            val concatenatedMessage = concatenateLogMessage {
                "Ошибка с пустым полем [message]: ${throwable.javaClass.simpleName} (cause=$causeString)"
            }
            val assertReportException = AssertReportException(concatenatedMessage)

            // The assertion wrapper has a non-blank message and no cause, so it goes through the
            // same filters before being recorded.
            if (!validateException(assertReportException)) {
                return false
            }

            recordException(assertReportException, Log.ERROR)
            showAssertReport(assertReportException)
            return false
        }

        // A non-blank message with no cause is always reportable.
        val cause = throwable.cause ?: return true

        return if (validateException(cause)) {
            true
        } else {
            // A cause that fails validation only because its message is blank was already reported
            // as an assertion by the recursive call, yet the outer throwable still counts as
            // reportable; InterruptedIOException causes are excluded.
            with(cause) { message.isNullOrBlank() && this !is InterruptedIOException }
        }
    }

    fun w(throwable: Throwable) {
        if (!validateException(throwable)) {
            return
        }

        recordException(throwable, Log.WARN)
        showAssertReport(throwable)
    }
}
