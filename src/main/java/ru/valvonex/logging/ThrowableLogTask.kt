package ru.valvonex.logging

import ru.valvonex.logging.applog.AppLogger

/**
 * Kind 0 records to AppLogger and any other kind logs at error level. The message is then only
 * " (<millis>)" followed by the trace. (L builds kinds 0 and 2; sending to Rocket is
 * RocketExceptionHandler.sendToRocket's own job and is not reached from here.)
 */
class ThrowableLogTask(val throwable: Throwable, val kind: Int) : Runnable {
    override fun run() {
        val e = throwable
        when (kind) {
            0 -> AppLogger.getInstance().log(
                e
            )
            else -> android.util.Log.e(
                "UNKNOWN_CLASS",
                L.composeLogMessage().toString(),
                e
            )
        }
    }
}
