/*
 * Logging front end: most methods check a flag or priority threshold, wrap their arguments in a
 * Runnable task and put it on a shared queue. One background thread, started when L is
 * initialized, drains that queue, so callers return before anything is written. The tasks call
 * back into compositeLog and composeLogMessage for formatting. buildAppLog and addLog separately
 * assemble a size-limited report from logcat and the app log.
 */
package ru.valvonex.logging

import ru.valvonex.logging.applog.AppLogger
import ru.valvonex.logging.applog.BufferedLogger
import ru.valvonex.logging.applog.ILogDatabase
import ru.valvonex.models.LogMode
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.IoUtils
import ru.valvonex.utils.ShellUtils
import ru.valvonex.utils.ThreadUtils
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter

object L {
    init {
        SimpleDateFormat("hh:mm:ss.SSS")
    }

    /**
     * LogRecordTask stamps each record with this; hh is the 12-hour clock hour.
     */
    @JvmField
    val LOG_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm:ss.SSS")
    /**
     * Byte lengths of the applog header and footer, which addLog reserves before adding lines;
     * they must match the strings buildAppLog passes, or the size count drifts.
     */
    @JvmField
    val LOG_APP_HEADER_AND_FOOTER_SIZE: Int = "\r\n------------------------------------------------------------------------\r\napplog >>>\r\n------------------------------------------------------------------------\r\n".toByteArray().size +
        "\r\n------------------------------------------------------------------------\r\n<<< applog\r\n------------------------------------------------------------------------\r\n".toByteArray().size
    /**
     * Same for the adblog header and footer.
     */
    @JvmField
    val LOG_ADB_HEADER_AND_FOOTER_SIZE: Int = "\r\n------------------------------------------------------------------------\r\nadblog >>>\r\n------------------------------------------------------------------------\r\n".toByteArray().size +
        "\r\n------------------------------------------------------------------------\r\n<<< adblog\r\n------------------------------------------------------------------------\r\n".toByteArray().size
    /**
     * Four CRLF pairs between parts: 4 × 2 = 8 bytes.
     */
    @JvmField
    val LOG_PARTS_SEPARATOR_SIZE: Int = "\r\n\r\n\r\n\r\n".toByteArray().size

    /**
     * Gates d, dTag, billing and the other forms of e; e(Exception), ee, i and l ignore it.
     */
    @JvmField
    var isLoging: Boolean = true
    /**
     * Decides only whether ee(Throwable) also queues an error-level logcat write.
     */
    @JvmField
    var isLogingSpec: Boolean = true
    @JvmField
    var isLogingInfo: Boolean = true
    /**
     * l and l1 to l8 log only when this exceeds their priority, so the default 0 lets none
     * through.
     */
    @JvmField
    var sPriority: Int = 0

    /**
     * Appends head, as many lines as fit, then foot, and returns the byte count reached, or -1
     * with sb untouched when strings is null. dataLimit bounds the whole builder: with 100 bytes
     * already in sb, the 8-byte separator and 300 bytes of head and foot, sz starts at 408, so a
     * limit of 500 leaves 92 bytes for lines.
     */
    @JvmStatic
    fun addLog(
        strings: Array<out Any?>?,
        fromTheEnd: Boolean,
        sb: StringBuilder,
        dataLimit: Int,
        head: String,
        foot: String,
        headAndFootSizeInBytes: Int
    ): Int {
        if (strings == null) {
            return -1
        }
        var sz = sb.toString().toByteArray(StandardCharsets.UTF_8).size
        if (sb.isNotEmpty()) {
            sb.append("\r\n\r\n\r\n\r\n")
            sz += LOG_PARTS_SEPARATOR_SIZE
        }
        // Head and foot are counted first and are appended even when no line fits.
        sz += headAndFootSizeInBytes
        sb.append(head)
        // Walks back from the last element and stops at the first line that would overflow, so the
        // array's tail is kept, written in reverse order.
        if (fromTheEnd) {
            var i = strings.size - 1
            while (i >= 0) {
                val line = (if (i > 0) "\r\n" else "") + strings[i]!!.toString()
                val newSize = sz + line.toByteArray().size
                if (newSize > dataLimit) {
                    break
                }
                sb.append(line)
                i--
                sz = newSize
            }
        } else {
            // Forward mode keeps the array's head in order, likewise stopping at the first line
            // that overflows.
            for (i in strings.indices) {
                val line = (if (i > 0) "\r\n" else "") + strings[i]!!.toString()
                val newSize = sz + line.toByteArray().size
                if (newSize > dataLimit) {
                    break
                }
                sb.append(line)
                sz = newSize
            }
        }
        sb.append(foot)
        return sz
    }

    @JvmStatic
    fun billing(vararg objects: Any?) {
        if (isLoging) {
            scheduleLog(CompositeLogTask(1, "Billing", objects))
        }
    }

    /**
     * Starts from userInfo and, by mode, adds a logcat dump, the stored app log and the buffered
     * logger's entries. With ALL, addLog gets limits of 70% and 30% of the maximum, e.g. 7000 and
     * 3000 for 10000 bytes, each checked against the builder's total size.
     */
    @JvmStatic
    fun buildAppLog(
        maxAllowedSizeInBytes: Int,
        app_log_mode: LogMode,
        logDatabase: ILogDatabase,
        userInfo: String
    ): String {
        val sb = StringBuilder(userInfo)
        if (app_log_mode == LogMode.ALL || app_log_mode == LogMode.LOGCAT) {
            // Пытаемся вставить помаксимуму adb-лог
            val adb = ShellUtils.getShellExecOutput("logcat -d -v threadtime")
            addLog(
                adb,
                true,
                sb,
                if (app_log_mode == LogMode.LOGCAT) maxAllowedSizeInBytes else (maxAllowedSizeInBytes * 0.7f).toInt(),
                "\r\n------------------------------------------------------------------------\r\nadblog >>>\r\n------------------------------------------------------------------------\r\n",
                "\r\n------------------------------------------------------------------------\r\n<<< adblog\r\n------------------------------------------------------------------------\r\n",
                LOG_ADB_HEADER_AND_FOOTER_SIZE
            )
        }
        if (app_log_mode == LogMode.ALL || app_log_mode == LogMode.MAPI) {
            // Дописываем в конец app-лог
            addLog(
                logDatabase.appLog,
                false,
                sb,
                if (app_log_mode == LogMode.MAPI) maxAllowedSizeInBytes else (maxAllowedSizeInBytes * 0.3f).toInt(),
                "\r\n------------------------------------------------------------------------\r\napplog >>>\r\n------------------------------------------------------------------------\r\n",
                "\r\n------------------------------------------------------------------------\r\n<<< applog\r\n------------------------------------------------------------------------\r\n",
                LOG_APP_HEADER_AND_FOOTER_SIZE
            )
            // Re-measured because addLog's return value is not kept; buffered entries are then
            // added whole until one would pass the full maximum.
            var currentSize = sb.toString().toByteArray(StandardCharsets.UTF_8).size
            val appLogger = AppLogger.getInstance().mCustomLogger
            if (appLogger is BufferedLogger) {
                for (log in appLogger.getBufferedLogs()) {
                    val line = "$log\n"
                    currentSize += line.toByteArray().size
                    if (currentSize > maxAllowedSizeInBytes) {
                        break
                    }
                    sb.append(line)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Each item gets a trailing space, a Throwable also its stack trace, and the text ends with
     * the time in milliseconds: ("a", 5) gives "a 5  (<millis>)", and no items give " (<millis>)".
     */
    @JvmStatic
    fun composeLogMessage(vararg messageOrTable: Any?): StringBuilder {
        val message = StringBuilder()
        for (item in messageOrTable) {
            message.append(item).append(" ")
            if (item is Throwable) {
                val errorInfo = ExceptionsUtils.getStackTrace(item)
                message.append(errorInfo)
            }
        }
        return message.append(" (").append(System.currentTimeMillis()).append(')')
    }

    /**
     * Always logs at info level, splitting text over 2000 chars into consecutive Log.i calls: 4500
     * chars gives i = 0..2 and the slices 0–2000, 2000–4000 and 4000–4500.
     */
    @JvmStatic
    fun compositeLog(tag: String?, vararg messageOrTable: Any?) {
        val message = composeLogMessage(*messageOrTable).toString()
        val messageLength = message.length
        val maxLogSize = 2000
        if (messageLength > maxLogSize) {
            for (i in 0..messageLength / maxLogSize) {
                val start = i * maxLogSize
                var end = (i + 1) * maxLogSize
                end = if (end > messageLength) messageLength else end
                android.util.Log.i(tag, message.substring(start, end))
            }
        } else {
            android.util.Log.i(tag, message)
        }
    }

    @JvmStatic
    fun dTag(logTag: String?, vararg messageOrTable: Any?) {
        if (isLoging) {
            scheduleLog(CompositeLogTask(1, logTag, messageOrTable))
        }
    }

    @JvmStatic
    fun d(vararg messageOrTable: Any?) {
        if (isLoging) {
            scheduleLog(CompositeLogTask(0, "d", messageOrTable))
        }
    }

    /**
     * A single String goes through InfoLogTask kind 0, under a fixed tag, not through
     * compositeLog.
     */
    @JvmStatic
    fun d(some: String?) {
        if (isLoging) {
            scheduleLog(InfoLogTask(some, 0))
        }
    }

    /**
     * Despite the tag e, compositeLog writes this at info level, as it does for d and i.
     */
    @JvmStatic
    fun e(vararg messageOrTable: Any?) {
        if (isLoging) {
            scheduleLog(CompositeLogTask(0, "e", messageOrTable))
        }
    }

    @JvmStatic
    fun e(some: String?) {
        // The same check is repeated inside e(some, null). Both the text-only and
        // text-plus-exception forms go through ErrorLogTask kind 0.
        if (isLoging) {
            e(some, null)
        }
    }

    /**
     * Queued whatever isLoging says: ExceptionLogTask records to AppLogger and prints the trace,
     * then calls e("error", e), which does check isLoging.
     */
    @JvmStatic
    fun e(e: Exception) {
        scheduleLog(
            ExceptionLogTask(e, 0)
        )
    }

    /**
     * ErrorLogTask writes at error level under UNKNOWN_CLASS and, given an exception, first writes
     * device parameters when an EventBus instance exists.
     */
    @JvmStatic
    fun e(some: String?, e: Exception?) {
        if (isLoging) {
            scheduleLog(
                ErrorLogTask(some, e, 0)
            )
        }
    }

    /**
     * Kind 0 always records to AppLogger; kind 2 writes to logcat at error level only when
     * isLogingSpec is on.
     */
    @JvmStatic
    fun ee(e: Throwable) {
        scheduleLog(
            ThrowableLogTask(e, 0)
        )
        if (isLogingSpec) {
            scheduleLog(
                ThrowableLogTask(e, 2)
            )
        }
    }

    /**
     * An error message, queued like e(...) but, as ee(Throwable), whether logging is on or not.
     */
    @JvmStatic
    fun ee(vararg messageOrTable: Any?) {
        scheduleLog(CompositeLogTask(0, "e", messageOrTable))
    }

    /**
     * Writes the app log entries that the buffered logger still holds (the latest ones, not yet
     * flushed to the database) to logcat, one entry a line, on the log queue.
     */
    @JvmStatic
    fun printLastLogs() {
        val appLogger = AppLogger.getInstance().mCustomLogger
        if (appLogger is BufferedLogger) {
            for (log in appLogger.getBufferedLogs()) {
                scheduleLog(CompositeLogTask(0, "e", arrayOf(log)))
            }
        }
    }

    /**
     * Runs logcat -d on the caller's thread, not through the queue, and blocks until its output is
     * read; an IOException is rethrown unchecked.
     */
    @JvmStatic
    fun getAllLogs(): String {
        return try {
            val proc = Runtime.getRuntime().exec(
                arrayOf(
                    "logcat", "-d"
                )
            )
            IoUtils.readString(proc.inputStream, System.getProperty("line.separator"))
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    @JvmStatic
    fun i(vararg messageOrTable: Any?) {
        if (isLogingInfo) {
            scheduleLog(CompositeLogTask(0, "i", messageOrTable))
        }
    }

    /**
     * For example, sPriority 3 passes priorities 0, 1 and 2. The calling thread is captured here
     * because the task runs on the logger thread, and its id goes into the record.
     */
    @JvmStatic
    fun l(priority: Int, vararg messageOrTable: Any?) {
        if (sPriority > priority) {
            val logTime = System.currentTimeMillis()
            val thread = Thread.currentThread()
            scheduleLog(LogRecordTask(messageOrTable, thread, priority, 0))
        }
    }

    /**
     * l1 to l8 call l with a priority one below their number; this check repeats l's own, so
     * results match calling l directly.
     */
    @JvmStatic
    fun l1(vararg messageOrTable: Any?) {
        if (sPriority > 0) {
            l(0, *messageOrTable)
        }
    }

    @JvmStatic
    fun l2(vararg messageOrTable: Any?) {
        if (sPriority > 1) {
            l(1, *messageOrTable)
        }
    }

    @JvmStatic
    fun l3(vararg messageOrTable: Any?) {
        if (sPriority > 2) {
            l(2, *messageOrTable)
        }
    }

    @JvmStatic
    fun l4(vararg messageOrTable: Any?) {
        if (sPriority > 3) {
            l(3, *messageOrTable)
        }
    }

    @JvmStatic
    fun l5(vararg messageOrTable: Any?) {
        if (sPriority > 4) {
            l(4, *messageOrTable)
        }
    }

    @JvmStatic
    fun l6(vararg messageOrTable: Any?) {
        if (sPriority > 5) {
            l(5, *messageOrTable)
        }
    }

    @JvmStatic
    fun l8(vararg messageOrTable: Any?) {
        if (sPriority > 7) {
            l(7, *messageOrTable)
        }
    }

    @JvmField
    val TASKS_LOG_WRITE_QUEUE = ThreadUtils.TASKS_LOG_WRITE_QUEUE

    /**
     * Only enqueues; the task runs later on the logger thread, not on the caller's thread.
     */
    @JvmStatic
    fun scheduleLog(task: Runnable) {
        TASKS_LOG_WRITE_QUEUE.add(task)
    }

    /**
     * Kotlin runs object init code in textual order, so this follows the queue's initializer; the
     * thread starts once, when L is first initialized.
     */
    init {
        // background thread that runs the queued log tasks
        val factory = NamedThreadFactory("logger thread")
        factory.ofPriority(3)
        factory.newThread(
            LoggerThreadLoop(
                0
            )
        ).start()
    }
}
