package ru.valvonex.logging

/**
 * Logs the string f$0 at info level; $kind is 0 (the other kinds of the merged runnable are
 * StringArgumentRunnable).
 */
class LogFacadeLambda2(val `f$0`: String?, val `$kind`: Int) : Runnable {
    override fun run() {
        val some = `f$0`
        when (`$kind`) {
            0 -> android.util.Log.i(
                "UNKNOWN_CLASS",
                L.composeLogMessage(some).toString()
            )
        }
    }
}
