package ru.valvonex.logging

import ru.valvonex.client.logging.RocketExceptionHandler
import ru.valvonex.logging.applog.AppLogger

/**
 * Kind 0 records to AppLogger, kind 1 sends to sendToRocket, and any other kind logs at error
 * level. The message is then only " (<millis>)" followed by the trace.
 */
class LogFacadeLambda4(val `f$0`: Throwable, val `$kind`: Int) : Runnable {
    override fun run() {
        val e = `f$0`
        when (`$kind`) {
            0 -> AppLogger.getInstance().log(
                e
            )
            1 -> RocketExceptionHandler.sendToRocket(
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
