package ru.valvonex.logging

import android.util.Log
import java.time.LocalDateTime
import java.time.ZoneId
import ru.valvonex.logging.applog.AppLogger
import ru.valvonex.models.AppLog
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.BuildConfigUtils
import ru.valvonex.utils.StringUtils

/**
 * The log record L.l queues, with its items, thread and priority; kind is 0 (the
 * other kinds of the merged runnable are IntArgumentRunnable).
 */
class LogRecordTask(
    val items: Any?,
    val thread: Any?,
    val priority: Int,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: the record queued by L.l. Example: thread 12 and items ("abc", 5) give
                // "12\t[abc, 5]\t<hh:mm:ss.SSS>".
                val messageOrTable = items as Array<*>?
                val t = thread as Thread
                // The time is read when the task runs, so queue delay shows up in it.
                val time = LocalDateTime.now(ZoneId.systemDefault())
                val logTime = time.format(L.LOG_TIME_FORMATTER)
                // every item is cut to 600 chars, the list is written as [a, b, c]
                val message = if (ArrayUtils.isEmpty(messageOrTable)) {
                    ""
                } else {
                    messageOrTable!!.joinToString(", ", "[", "]") {
                        StringUtils.substring(600, StringUtils.tryToString(-1, it)) ?: ""
                    }
                }
                val messageThreaded = StringBuilder().append(t.id).append("\t").append(message).append("\t").append(logTime).toString()
                // The tag changes with build date and level, so each level can be filtered in
                // logcat.
                val tag = "ru.valvonex." + BuildConfigUtils.sBuildDate + "." + priority
                Log.i(tag, messageThreaded)
                val logCurrent = AppLogger.getInstance()
                val appLog = AppLog()
                appLog.mRequestDate = System.currentTimeMillis()
                appLog.mRequestType = "log"
                appLog.mResponseMessage = messageThreaded
                // The same text is also stored in AppLogger as a request of type "log".
                logCurrent.log(appLog)
            }
        }
    }
}
