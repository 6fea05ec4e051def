package com.dorsaren.core.utils

// Returns the simple name of the class at the top of the throwable's stack trace
internal object Log {

    @JvmStatic
    fun getName(throwable: Throwable): String {
        // Returns an empty string when the stack trace is empty.
        return throwable.stackTrace
            .firstOrNull()
            ?.className
            ?.let {
                val i = it.lastIndexOf(".")
                // For example, "a.b.Foo" becomes "Foo"; a name with no dot is returned whole.
                if (i != -1) it.substring(i + 1, it.length)
                else it
            }
            ?: ""
    }

    /**
     * Logs an error under the SDK's tag, after the name of the calling class and the thread.
     */
    @JvmStatic
    fun e(message: String) {
        android.util.Log.e("TLPRT_ANDRD", "${getName(Throwable().apply { stackTrace = stackTrace.drop(1).toTypedArray() })}:${Thread.currentThread().name} $message")
    }
}
