/*
 * Turns failed checks and thrown exceptions into log entries: every fail, nonFatal, handleAssert
 * and assert overload builds or forwards a Throwable that ends in the private report, which passes
 * it to L.e and returns, so no check throws to its caller. The assert helpers test a value and
 * call fail only on a mismatch. The safelyRunTask, safe and listenToExceptionAndHandleAssert
 * wrappers catch any Throwable a task throws and report it the same way. A missing throwable
 * becomes an AssertionException, so report always gets a non-null Throwable.
 */
package ru.valvonex.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import ru.valvonex.logging.L
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's assertions. A failed check is logged and handed to the non-fatal handler; it never
 * stops the app. Tasks run through safelyRunTask/safe have their exceptions reported the same way.
 */
object Assert {

    /** Bitmaps and drawables noted for the image pool checks. */
    @JvmField
    val INFO_DRAWABLES = ConcurrentHashMap<Any, Drawable>()

    @JvmField
    var sShouldRestart = false

    @JvmField
    var sIsSendNonFatals = true

    @JvmField
    var sNonFatalHandler: AssertNonFatalHandler? = null

    @JvmField
    var sDialogHandler: AssertExceptionHandler? = null

    @JvmField
    var sOutOfMemoryListener: Any? = null

    interface AssertNonFatalHandler

    interface AssertExceptionHandler

    /**
     * Gives string-only failures a Throwable, with its stack trace, to report; the cause, when
     * given, is kept.
     */
    class AssertionException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

    /** Runs the task, reporting what it throws. */
    class SafeRunnable(private val task: Runnable) : Runnable {
        /**
         * Delegates to safelyRunTask, so an exception from the wrapped task is reported and never
         * leaves run.
         */
        override fun run() = safelyRunTask(task)
    }

    @JvmStatic
    fun isEnabled(): Boolean = sIsSendNonFatals

    @JvmStatic
    fun fail() = report(AssertionException("fail"))

    @JvmStatic
    fun fail(message: String?) = report(AssertionException(message))

    /**
     * A null throwable is replaced by AssertionException("fail"), so something is still logged.
     */
    @JvmStatic
    fun fail(throwable: Throwable?) = report(throwable ?: AssertionException("fail"))

    @JvmStatic
    fun fail(message: String?, throwable: Throwable?) = report(AssertionException(message, throwable))

    /** The message is built only when reported. */
    @JvmStatic
    fun fail(message: () -> String) = fail(message())

    @JvmStatic
    fun assertE(message: String?, throwable: Throwable?) = fail(message, throwable)

    @JvmStatic
    fun handleAssert(message: String?) = fail(message)

    @JvmStatic
    fun handleAssert(message: String?, throwable: Throwable?) = fail(message, throwable)

    @JvmStatic
    fun handleOom(error: Throwable?) = fail(error)

    @JvmStatic
    fun nonFatal(throwable: Throwable?) = report(throwable ?: AssertionException("nonFatal"))

    @JvmStatic
    fun nonFatal(message: String?) = report(AssertionException(message))

    @JvmStatic
    fun nonFatal(message: String?, throwable: Throwable?) = report(AssertionException(message, throwable))

    @JvmStatic
    fun assertNotNull(value: Any?) {
        if (value == null) fail("value is null")
    }

    @JvmStatic
    fun assertNotNull(message: String?, value: Any?) {
        if (value == null) fail(message)
    }

    @JvmStatic
    fun assertNull(value: Any?) {
        if (value != null) fail("value is not null: $value")
    }

    @JvmStatic
    fun assertNull(message: String?, value: Any?) {
        if (value != null) fail(message)
    }

    @JvmStatic
    fun assertTrue(condition: Boolean) {
        if (!condition) fail("condition is false")
    }

    @JvmStatic
    fun assertTrue(message: String?, condition: Boolean) {
        if (!condition) fail(message)
    }

    @JvmStatic
    fun assertTrue(condition: Boolean, message: () -> String) {
        // The lambda runs only on failure, so building a costly message is skipped while the
        // condition holds.
        if (!condition) fail(message())
    }

    @JvmStatic
    fun assertFalse(condition: Boolean) {
        if (condition) fail("condition is true")
    }

    @JvmStatic
    fun assertFalse(message: String?, condition: Boolean) {
        if (condition) fail(message)
    }

    @JvmStatic
    fun assertEquals(expected: Any?, actual: Any?) {
        // Compares with equals, so two distinct but equal objects pass, and so do two nulls.
        if (expected != actual) fail("expected $expected, actual $actual")
    }

    @JvmStatic
    fun assertEquals(message: String?, expected: Any?, actual: Any?) {
        // The message prefixes the values: assertEquals("size", 3, 4) reports "size: expected 3,
        // actual 4".
        if (expected != actual) fail("$message: expected $expected, actual $actual")
    }

    /** The value must not be the "not set" one (null, 0 or empty). */
    @JvmStatic
    fun assertNotSame(value: Any?) {
        // Only an Int zero and an empty String match here; 0L or 0.0 is not equal to the Int 0 and
        // passes.
        if (value == null || value == 0 || value == "") fail("value is not set: $value")
    }

    @JvmStatic
    fun assertFailWithMessage(key: String?, cls: Class<*>?, throwable: Throwable?, message: String?) =
        fail("${cls?.simpleName} $key: $message", throwable)

    @JvmStatic
    fun <T, K> assertNoDuplicates(cls: Class<*>?, items: Array<T>?, key: (T) -> K) {
        // A null array reports nothing.
        if (items != null) assertNoDuplicates(cls, items.asList(), key)
    }

    @JvmStatic
    fun <T, K> assertNoDuplicates(cls: Class<*>?, items: Collection<T>?, key: (T) -> K) {
        val keys = HashSet<K>()
        // Each repeat after the first is reported: keys a, a, a give two reports. The key function
        // runs again for the message.
        items?.forEach { if (!keys.add(key(it))) fail("${cls?.simpleName}: duplicate key ${key(it)}") }
    }

    /** Runs the check, reporting what it throws with the message. */
    @JvmStatic
    @JvmOverloads
    fun listenToExceptionAndHandleAssert(check: Runnable? = null, message: String?) {
        try {
            // A null check runs nothing and reports nothing.
            check?.run()
        } catch (e: Throwable) {
            fail(message, e)
        }
    }

    @JvmStatic
    fun listenToExceptionAndHandleAssert(cause: Throwable?, message: String?) = fail(message, cause)

    @JvmStatic
    fun safelyRunTask(task: Runnable?) {
        try {
            task?.run()
        } catch (e: Throwable) {
            fail(e)
        }
    }

    @JvmStatic
    fun safelyRunTaskChecked(task: Callable<*>?) {
        try {
            task?.call()
        } catch (e: Throwable) {
            fail(e)
        }
    }

    /** The task's value, or null when it throws. */
    @JvmStatic
    fun <T> safe(task: Callable<T>?): T? = try {
        // A null task also gives null, without a report, so a null result alone does not show that
        // the task failed.
        task?.call()
    } catch (e: Throwable) {
        fail(e)
        null
    }

    @JvmStatic
    fun <T> safe(message: String?, task: Callable<T>?): T? = try {
        task?.call()
    } catch (e: Throwable) {
        fail(message, e)
        null
    }

    @JvmStatic
    fun copyTextToClipboard(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The safe cast makes a missing or different service a no-op; the clip is labelled
        // "assert".
        clipboard?.setPrimaryClip(ClipData.newPlainText("assert", text))
    }

    private fun report(throwable: Throwable) {
        // The single sink for every report in this object.
        L.e(throwable)
    }
}
