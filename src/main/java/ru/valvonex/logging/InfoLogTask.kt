package ru.valvonex.logging

/**
 * Logs the string message at info level; kind is 0 (the other kinds of the merged runnable are
 * StringArgumentRunnable).
 */
class InfoLogTask(val message: String?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> android.util.Log.i(
                "UNKNOWN_CLASS",
                L.composeLogMessage(message).toString()
            )
        }
    }
}
