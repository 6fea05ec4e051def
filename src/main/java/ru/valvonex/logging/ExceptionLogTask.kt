/*
 * Kind 0 records the exception to AppLogger, prints its trace and passes it to L.e("error", e),
 * which queues an ErrorLogTask; any other kind writes it to logcat under ADV at error level.
 */
package ru.valvonex.logging

import ru.valvonex.logging.applog.AppLogger

class ExceptionLogTask(val exception: Exception, val kind: Int) : Runnable {
    override fun run() {
        val e = exception
        when (kind) {
            0 -> {
                AppLogger.getInstance().log(e)
                e.printStackTrace()
                L.e("error", e)
            }
            else -> android.util.Log.e("ADV", L.composeLogMessage().toString(), e)
        }
    }
}
