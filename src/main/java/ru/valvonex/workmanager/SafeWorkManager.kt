/*
 * Obtains the WorkManager implementation once per process and, when that throws, runs a series of
 * file-system and device-state diagnostics and reports them. getInstance creates the single
 * SafeWorkManager under a lock and calls initialize, which stores the result in workManager or, on
 * exception, launches a job on an IO scope. That job builds an ordered list of ActionResult values
 * through performInitErrorActions, reports a short summary and the original exception to
 * Buglytics, and hands the list to rocketSendInitErrorActionResults, which obtains a Rocket and
 * sends one event per result. The companion also exposes four Consumer handlers that report
 * WorkManager initialization, worker and scheduling exceptions to Buglytics.
 */
package ru.valvonex.workmanager

import android.content.Context
import android.util.Log
import androidx.core.os.UserManagerCompat
import androidx.work.WorkerExceptionInfo
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.util.UUID
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.initializer.ForceAppInitializer
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.utils.units.formatBytesToFullInfo

/**
 * Only the companion can call the private constructor, so every instance comes from getInstance;
 * callers must handle workManager being null, because initialize leaves it unset when
 * WorkManagerImpl.getInstance throws.
 */
class SafeWorkManager private constructor() {

    /**
     * Volatile so that a value written by initialize inside the lock is visible to threads that
     * read the field without locking; only code in this class can assign it.
     */
    @Volatile
    var workManager: WorkManagerImpl? = null
        private set

    /**
     * Common type for every diagnostic outcome; toShortString gives the compact form used in the
     * Buglytics summary, while toString gives the fuller form sent in Rocket events.
     */
    interface ActionResult {
        fun toShortString(): String
    }

    /**
     * Marker for results where the action ran to its end; rocketSendActionResults sends these
     * without an error payload.
     */
    interface ActionCompleted : ActionResult

    /**
     * Marker for results where the action threw; the captured throwable supplies the message and
     * stack trace of the Rocket error.
     */
    interface ActionFailed : ActionResult {
        val throwable: Throwable
    }

    /**
     * Outcome of a read-only probe of a directory, a file or the device state, identified by
     * CheckType.
     */
    sealed class Check : ActionResult {

        /**
         * value is the probe's answer; the callers below leave message empty when the answer is
         * the good one and fill it with an explanation otherwise.
         */
        data class Completed(
            val value: Boolean,
            val checkType: CheckType,
            val message: String = "",
        ) : Check(), ActionCompleted {

            override fun toString(): String {
                // The message part is omitted when empty, e.g. Check.Completed(value=true,
                // checkType=NO_BACKUP_DIR_EXISTS).
                val messageOut = if (message.isEmpty()) "" else ", message=\"$message\""
                return "Check.Completed(value=$value, checkType=${checkType.name}$messageOut)"
            }

            override fun toShortString(): String {
                // Drops the message to keep the multi-line summary short, e.g. CH.Completed(false,
                // DEVICE_IS_UNLOCKED).
                return "CH.Completed($value, ${checkType.name})"
            }

        }

        /**
         * Outcome of a probe that threw instead of answering; reason is a fixed description
         * supplied by the caller.
         */
        data class Failed(
            val checkType: CheckType,
            override val throwable: Throwable,
            val reason: String,
        ) : Check(), ActionFailed {

            override fun toString(): String {
                val reasonOut = if (reason.isEmpty()) "" else ", reason=\"$reason\""
                // Uses the throwable's canonical class name but not its message, which
                // rocketSendActionResults sends separately in the error object.
                return "Check.Failed(throwable=\"${throwable::class.java.canonicalName}\"" +
                        ", checkType=${checkType.name}" +
                        "$reasonOut)"
            }

            override fun toShortString(): String {
                // Uses the simple class name, e.g. CH.Failed(SecurityException,
                // WORK_MANAGER_DB_FILE_CAN_READ).
                return "CH.Failed(${throwable::class.java.simpleName}, ${checkType.name})"
            }

        }

    }

    /**
     * Outcome of an attempt to change the file system after a preceding check found a problem.
     */
    sealed class Recovery : ActionResult {

        /**
         * value is what mkdirs or delete returned; message explains a false result and stays empty
         * otherwise.
         */
        data class Completed(
            val value: Boolean,
            val recoveryType: RecoveryAttemptType,
            val message: String = "",
        ) : Recovery(), ActionCompleted {

            override fun toString(): String {
                val messageOut = if (message.isEmpty()) "" else ", message=\"$message\""
                return "Recovery.Completed(value=$value, recoveryType=${recoveryType.name}$messageOut)"
            }

            override fun toShortString(): String {
                // The RE. prefix keeps recovery lines distinguishable from CH. check lines in the
                // same summary.
                return "RE.Completed($value, ${recoveryType.name})"
            }

        }

        /**
         * Recovery attempt that threw; reason names the file or directory that was being changed.
         */
        data class Failed(
            val recoveryType: RecoveryAttemptType,
            override val throwable: Throwable,
            val reason: String,
        ) : Recovery(), ActionFailed {

            override fun toString(): String {
                val reasonOut = if (reason.isEmpty()) "" else ", reason=\"$reason\""
                return "Recovery.Failed(throwable=\"${throwable::class.java.canonicalName}\"" +
                        ", recoveryType=${recoveryType.name}" +
                        "$reasonOut)"
            }

            override fun toShortString(): String {
                return "RE.Failed(${throwable::class.java.simpleName}, ${recoveryType.name})"
            }

        }

    }

    /**
     * The enum name, not the ordinal, appears in both string forms, so renaming a constant changes
     * the reported text.
     */
    enum class CheckType {
        DEVICE_IS_UNLOCKED,
        NO_BACKUP_DIR_RETRIEVED,
        NO_BACKUP_DIR_EXISTS,
        NO_BACKUP_DIR_CAN_READ,
        NO_BACKUP_DIR_CAN_WRITE,
        NO_BACKUP_DIR_USABLE_SPACE_SUFFICIENT,
        WORK_MANAGER_DB_FILE_EXISTS,
        WORK_MANAGER_DB_FILE_CAN_READ,
        WORK_MANAGER_DB_FILE_CAN_WRITE
    }

    enum class RecoveryAttemptType {
        CREATE_NO_BACKUP_DIR,
        DELETE_WORK_MANAGER_DB_EXTRA_FILE
    }

    companion object {
        /**
         * Volatile so the unlocked fast path in getInstance sees a fully published reference.
         */
        @Volatile
        private var instance: SafeWorkManager? = null
        /**
         * Private monitor guarding creation, so WorkManagerImpl.getInstance is attempted at most
         * once while the class is loaded.
         */
        private val lock = Any()
        /**
         * Scope on Dispatchers.IO, so the file checks and reporting after a failure run off the
         * thread that called getInstance.
         */
        private val ioScope = CoroutineScope(Dispatchers.IO)
        /**
         * Suffixes appended to the database name to form its companion files, giving
         * androidx.work.workdb-journal, androidx.work.workdb-shm and androidx.work.workdb-wal.
         */
        private val workManagerDbExtraFiles = listOf("-journal", "-shm", "-wal")

        /**
         * Passes on context.applicationContext, so what WorkManagerImpl receives and what the
         * diagnostics job captures is the application context rather than the caller's context.
         */
        fun getInstance(context: Context): SafeWorkManager {
            // Двойная проверка: WorkManager инициализируется только один раз
            instance?.let { return it }
            // Second check under the lock: a thread that lost the race finds instance already set
            // and returns it without creating another.
            return synchronized(lock) {
                instance ?: SafeWorkManager().also {
                    // instance is assigned before initialize runs, and initialize catches any
                    // Exception from WorkManagerImpl.getInstance, so a failed start still yields a
                    // SafeWorkManager, one whose workManager is null.
                    instance = it
                    initialize(it, context.applicationContext)
                }
            }
        }

        /**
         * Synchronous on success; on exception it only launches the diagnostic job and returns at
         * once, so reports arrive later from an IO thread.
         */
        private fun initialize(safeWorkManager: SafeWorkManager, context: Context) {
            L.d("SafeWorkManager | WorkManager initialization started")
            try {
                // A monotonic mark measures how long WorkManagerImpl.getInstance took, unaffected
                // by wall-clock changes.
                val mark = TimeSource.Monotonic.markNow()
                safeWorkManager.workManager = WorkManagerImpl.getInstance(context)
                L.d("SafeWorkManager | The execution of 'WorkManager.getInstance(context)' took ${mark.elapsedNow()}")
                L.d("SafeWorkManager | WorkManager initialized")
            } catch (e: Exception) {
                ioScope.launch {
                    // A random UUID ties the Buglytics message to each Rocket event sent for this
                    // one failure.
                    val errorUuid = UUID.randomUUID().toString()
                    val externalLogMessage = "SafeWorkManager | Error uuid: $errorUuid | Failed to initialize WorkManager"
                    L.d(externalLogMessage)
                    // If the diagnostics themselves throw, that failure is reported at verbose
                    // level and the list is treated as empty, which skips both the summary and the
                    // Rocket events below.
                    val actionResults: List<ActionResult> = try {
                        performInitErrorActions(safeWorkManager, context)
                    } catch (x: Exception) {
                        L.e("SafeWorkManager | 'performPreInitActions' failed")
                        val assertReportException =
                            Buglytics.AssertReportException("SafeWorkManager | 'performPreInitActions' failed", x)
                        if (Buglytics.validateException(assertReportException)) {
                            Buglytics.recordException(assertReportException, Log.VERBOSE)
                        }
                        emptyList()
                    }
                    if (actionResults.isNotEmpty()) {
                        actionResults.forEach {
                            L.d("SafeWorkManager | $it")
                        }
                        // One line per result from toShortString, each followed by a newline
                        // including the last, e.g. CH.Completed(true, NO_BACKUP_DIR_RETRIEVED)
                        // then CH.Completed(false, NO_BACKUP_DIR_EXISTS).
                        val actionResultsConcat = buildString {
                            actionResults.forEach { item ->
                                append(item.toShortString())
                                append('\n')
                            }
                        }
                        val message = Buglytics.concatenateLogMessage { actionResultsConcat }
                        val assertReportException = Buglytics.AssertReportException(message)
                        // Every Buglytics report in this file follows the same order:
                        // validateException decides whether recordException, and for error-level
                        // reports showAssertReport, run at all.
                        if (Buglytics.validateException(assertReportException)) {
                            Buglytics.recordException(assertReportException, Log.VERBOSE)
                        }
                        // Suspends until a Rocket is obtained or a fallback listener is
                        // registered; it runs inside the launched coroutine, so initialize's
                        // caller is not held up.
                        safeWorkManager.rocketSendInitErrorActionResults(errorUuid, actionResults, context)
                    }
                    // The original WorkManager exception is reported last, at error level, and is
                    // reported even when the diagnostics list is empty.
                    val assertReportException = Buglytics.AssertReportException(externalLogMessage, e)
                    if (Buglytics.validateException(assertReportException)) {
                        Buglytics.recordException(assertReportException, Log.ERROR)
                        Buglytics.showAssertReport(assertReportException)
                    }
                }
            }
        }

        /**
         * Runs the checks in a fixed order and returns them in that order: directory retrieved,
         * exists, optional creation, readable, writable, database exists, then companion-file
         * deletions or database read and write checks depending on that result, then usable space
         * and unlock state. A null no_backup directory is the only early return, giving a
         * one-element list.
         */
        private fun performInitErrorActions(
            safeWorkManager: SafeWorkManager,
            context: Context,
        ): ArrayList<ActionResult> {
            val actionResults = ArrayList<ActionResult>()

            // Declared nullable so that a null from the platform is recorded as a failed retrieval
            // instead of being passed into File calls.
            val noBackupDir: File? = context.noBackupFilesDir
            if (noBackupDir == null) {
                actionResults.add(
                    Check.Completed(
                        value = false,
                        checkType = CheckType.NO_BACKUP_DIR_RETRIEVED,
                        message = "'context.noBackupFilesDir' returned null"
                    )
                )
                return actionResults
            } else {
                actionResults.add(
                    Check.Completed(
                        value = true,
                        checkType = CheckType.NO_BACKUP_DIR_RETRIEVED
                    )
                )
            }

            val noBackupDirExistsCheck = checkDirOrFileExists(
                noBackupDir,
                CheckType.NO_BACKUP_DIR_EXISTS,
                "'no_backup' directory exists",
                "'no_backup' directory exists check failed"
            )
            actionResults.add(noBackupDirExistsCheck)

            // Если директории 'no_backup' нет, пытаемся её создать.
            if (noBackupDirExistsCheck is Check.Completed && !noBackupDirExistsCheck.value) {
                // Creation is tried only when the existence check answered false; when that check
                // threw, no creation is attempted. mkdirs also creates missing parents, and a
                // false return is kept with a reason.
                val recoveryAttemptType = RecoveryAttemptType.CREATE_NO_BACKUP_DIR
                actionResults.add(
                    try {
                        val creationResult = noBackupDir.mkdirs()
                        val reason =
                            if (creationResult) "" else "'no_backup' was not created"
                        Recovery.Completed(creationResult, recoveryAttemptType, reason)
                    } catch (e: Exception) {
                        Recovery.Failed(
                            recoveryAttemptType,
                            e,
                            "'no_backup' directory creation failed"
                        )
                    }
                )
            }

            // Read and write checks run whatever the creation outcome, so the list shows the
            // directory's state after any recovery attempt.
            actionResults.add(
                checkCanReadDirOrFile(
                    noBackupDir,
                    CheckType.NO_BACKUP_DIR_CAN_READ,
                    "Cannot read 'no_backup' directory",
                    "'no_backup' directory 'canRead' check failed"
                )
            )

            actionResults.add(
                checkCanWriteDirOrFile(
                    noBackupDir,
                    CheckType.NO_BACKUP_DIR_CAN_WRITE,
                    "Cannot write to 'no_backup' directory",
                    "'no_backup' directory 'canWrite' check failed"
                )
            )

            // The database file is looked up by name inside the no_backup directory, whether or
            // not that directory passed the checks above.
            val workManagerDbFile = File(noBackupDir, "androidx.work.workdb")

            val workManagerDbFileExistsCheck = checkDirOrFileExists(
                workManagerDbFile,
                CheckType.WORK_MANAGER_DB_FILE_EXISTS,
                "'androidx.work.workdb' file does not exist",
                "'androidx.work.workdb' directory exists check failed"
            )
            actionResults.add(workManagerDbFileExistsCheck)

            // Файла базы нет: удаляем оставшиеся рядом с ним служебные файлы.
            if (workManagerDbFileExistsCheck is Check.Completed && !workManagerDbFileExistsCheck.value) {
                // Each suffix yields one Recovery entry: a missing file gives Completed(false)
                // with an empty reason, an existing file that is deleted gives Completed(true),
                // one that survives delete gives Completed(false) with the failure message, and an
                // exception gives Failed.
                val results = ArrayList<Recovery>()

                workManagerDbExtraFiles.forEach {
                    val extraFileName = "androidx.work.workdb" + it
                    val extraFile = File(noBackupDir, extraFileName)

                    var reason: String
                    val message: String
                    val recoveryAttemptType = RecoveryAttemptType.DELETE_WORK_MANAGER_DB_EXTRA_FILE

                    results.add(
                        try {
                            val extraFileExists = extraFile.exists()
                            val deletionResult = if (extraFileExists) extraFile.delete() else false
                            message = "Failed to delete the file '$extraFileName'"
                            // reason is non-empty only when the file existed and delete returned
                            // false.
                            reason = if (!extraFileExists || deletionResult) "" else message
                            Recovery.Completed(deletionResult, recoveryAttemptType, reason)
                        } catch (x: Exception) {
                            reason = "An error occurred while trying to delete the file '$extraFileName'"
                            Recovery.Failed(recoveryAttemptType, x, reason)
                        }
                    )
                }

                if (results.isNotEmpty()) {
                    actionResults.addAll(results)
                }
            }

            // Database access is checked only when the file was found; after a Failed existence
            // check both this block and the deletions above are skipped.
            if (workManagerDbFileExistsCheck is Check.Completed && workManagerDbFileExistsCheck.value) {
                actionResults.add(
                    checkCanReadDirOrFile(
                        workManagerDbFile,
                        CheckType.WORK_MANAGER_DB_FILE_CAN_READ,
                        "Cannot read database 'androidx.work.workdb' file",
                        "WorkManager database 'androidx.work.workdb' 'canRead' check failed"
                    )
                )
                actionResults.add(
                    checkCanWriteDirOrFile(
                        workManagerDbFile,
                        CheckType.WORK_MANAGER_DB_FILE_CAN_WRITE,
                        "Cannot write database 'androidx.work.workdb' file",
                        "WorkManager database 'androidx.work.workdb' 'canWrite' check failed"
                    )
                )
            }

            actionResults.add(
                try {
                    val previousUsableTemporaryStorage = noBackupDir.usableSpace
                    // 20 * 1024 * 1024 = 20,971,520 bytes, computed as Long because of the L
                    // suffix. For example 15,728,640 usable bytes gives value=false with the
                    // formatted size in the message, while exactly 20,971,520 passes because the
                    // test is >=.
                    val minRequiredUsableTemporarySpace = 20 * 1024 * 1024L
                    val previousTemporaryStorageWasSufficient =
                        previousUsableTemporaryStorage >= minRequiredUsableTemporarySpace

                    val message = if (previousTemporaryStorageWasSufficient) "" else
                        "Free usable space = ${previousUsableTemporaryStorage.formatBytesToFullInfo()}"

                    Check.Completed(
                        value = previousTemporaryStorageWasSufficient,
                        checkType = CheckType.NO_BACKUP_DIR_USABLE_SPACE_SUFFICIENT,
                        message = message
                    )
                } catch (e: Exception) {
                    Check.Failed(
                        CheckType.NO_BACKUP_DIR_USABLE_SPACE_SUFFICIENT,
                        e,
                        "'noBackupDir.getUsableSpace()' call failed"
                    )
                }
            )

            // Unlike the file probes this call is not wrapped in try, so an exception here leaves
            // performInitErrorActions, and initialize then reports it at verbose level and drops
            // the whole list.
            val isUserUnlocked = UserManagerCompat.isUserUnlocked(context)
            val isUserUnlockedMessage = if (isUserUnlocked) "" else "Device is locked"
            actionResults.add(
                Check.Completed(
                    value = isUserUnlocked,
                    checkType = CheckType.DEVICE_IS_UNLOCKED,
                    message = isUserUnlockedMessage
                )
            )

            return actionResults
        }

        /**
         * Проверяет, существует ли файл или директория.
         */
        private fun checkDirOrFileExists(
            fileOrDir: File,
            checkType: CheckType,
            // Сообщение для Check.Completed, если проверка вернула false
            completedWithFalseValueMessage: String,
            // Сообщение для Check.Failed, если проверка завершилась исключением
            failedMessage: String
        ): Check {
            // Wraps File.exists so that any Exception, such as a SecurityException, becomes a
            // Check.Failed carrying the caller's failedMessage instead of ending the diagnostics.
            return try {
                val value = fileOrDir.exists()
                val message = if (value) "" else completedWithFalseValueMessage
                Check.Completed(
                    value,
                    checkType,
                    message
                )
            } catch (e: Exception) {
                Check.Failed(
                    checkType,
                    e,
                    failedMessage
                )
            }
        }

        /**
         * Проверяет, может ли приложение читать с учётом текущего контекста
         * файл или директорию, переданный (переданную) в параметре.
         */
        private fun checkCanReadDirOrFile(
            fileOrDir: File,
            checkType: CheckType,
            // Сообщение для Check.Completed, если проверка вернула false
            completedWithFalseValueMessage: String,
            // Сообщение для Check.Failed, если проверка завершилась исключением
            failedMessage: String
        ): Check {
            // Same shape as checkDirOrFileExists but probes File.canRead; a false answer carries
            // the caller's completedWithFalseValueMessage.
            return try {
                val value = fileOrDir.canRead()
                val message = if (value) "" else completedWithFalseValueMessage
                Check.Completed(
                    value,
                    checkType,
                    message
                )
            } catch (e: Exception) {
                Check.Failed(
                    checkType,
                    e,
                    failedMessage
                )
            }
        }

        /**
         * Проверяет, может ли приложение писать с учётом текущего контекста
         * в файл или директорию, переданный (переданную) в параметре.
         */
        private fun checkCanWriteDirOrFile(
            fileOrDir: File,
            checkType: CheckType,
            // Сообщение для Check.Completed, если проверка вернула false
            completedWithFalseValueMessage: String,
            // Сообщение для Check.Failed, если проверка завершилась исключением
            failedMessage: String
        ): Check {
            // Same shape again, probing File.canWrite; the caller picks the CheckType, so one
            // helper serves both the directory and the database file.
            return try {
                val value = fileOrDir.canWrite()
                val message = if (value) "" else completedWithFalseValueMessage
                Check.Completed(
                    value,
                    checkType,
                    message
                )
            } catch (e: Exception) {
                Check.Failed(
                    checkType,
                    e,
                    failedMessage
                )
            }
        }

        /**
         * Results of any other ActionResult type match neither branch and are not sent; every
         * result that performInitErrorActions produces is one of the two.
         */
        private fun rocketSendActionResults(
            actionResults: List<ActionResult>,
            safeWorkManager: SafeWorkManager,
            errorUuid: String,
            rocket: Rocket
        ) {
            // Sends one event per result under the same event name, each carrying the shared error
            // UUID and the result's full toString.
            actionResults.forEach {
                when (it) {
                    is ActionCompleted -> {
                        val actionResult = it.toString()
                        val details = RocketBaseEvent.Details().apply {
                            put(errorUuid, "error_uuid")
                            put(actionResult, "action_result")
                        }
                        rocket.internalEvent(details, "android_work_manager_pre_init_action_result")
                    }

                    is ActionFailed -> {
                        val actionResult = it.toString()
                        val throwable = it.throwable
                        val errorMessage = throwable.message ?: ""
                        // Starts from the full stack trace text, whose first line is the
                        // throwable's toString, including its message.
                        var errorStackTraceCleared = throwable.stackTraceToString()
                        // Здесь удаляем первую строчку, потому что она содержит сообщение об ошибке,
                        // а оно уже есть в поле MESSAGE
                        val firstLineDelimiterIndex = errorStackTraceCleared.indexOf('\n')
                        // For a trace starting with "java.io.IOException: boom" followed by frame
                        // lines, only the frame lines remain; text with no newline is kept whole.
                        if (firstLineDelimiterIndex != -1) {
                            errorStackTraceCleared = errorStackTraceCleared.substring(firstLineDelimiterIndex + 1, errorStackTraceCleared.length)
                        }
                        // Уменьшаем размер стектрейса, убирая package "ru.valvonex.workmanager".
                        errorStackTraceCleared = errorStackTraceCleared.replace("ru.valvonex.workmanager", ".")

                        // After the replacement above, a frame class such as
                        // ru.valvonex.workmanager.SafeWorkManager reads ..SafeWorkManager, because
                        // the dot after the package name stays.
                        val details = RocketBaseEvent.Details().apply {
                            put(errorUuid, "error_uuid")
                            put(actionResult, "action_result")
                        }
                        // The error object carries the message and the trimmed trace in separate
                        // fields; only failed results get one.
                        val error = RocketEvent.Error().apply {
                            mMessage = errorMessage
                            mStacktrace = errorStackTraceCleared
                        }
                        rocket.internalEvent(details, "android_work_manager_pre_init_action_result", error)
                    }
                }
            }
        }

        // Обработчики исключений WorkManager
        val initializationExceptionHandler: androidx.core.util.Consumer<Throwable> =
            androidx.core.util.Consumer { throwable ->
                L.e("SafeWorkManager | initializationExceptionHandler | Failed to initialize WorkManager")
                // Reports at error level straight away; unlike initialize, this handler runs no
                // file diagnostics.
                val assertReportException = Buglytics.AssertReportException(
                    "SafeWorkManager | initializationExceptionHandler | Failed to initialize WorkManager",
                    throwable
                )
                if (Buglytics.validateException(assertReportException)) {
                    Buglytics.recordException(assertReportException, Log.ERROR)
                    Buglytics.showAssertReport(assertReportException)
                }
            }

        val workerInitializationExceptionHandler: androidx.core.util.Consumer<WorkerExceptionInfo> =
            androidx.core.util.Consumer { workerExceptionInfo ->
                val throwable = workerExceptionInfo.throwable
                // The block both emits the text and returns it, so the message given to
                // concatenateLogMessage includes the failing worker's class name.
                val message = Buglytics.concatenateLogMessage {
                    val message = "SafeWorkManager | workerInitializationExceptionHandler | " +
                            "workerClassName=${workerExceptionInfo.workerClassName} | Failed to initialize WorkManager's ListenableWorkers"
                    L.e(message)
                    return@concatenateLogMessage message
                }
                val assertReportException = Buglytics.AssertReportException(message, throwable)
                if (Buglytics.validateException(assertReportException)) {
                    Buglytics.recordException(assertReportException, Log.ERROR)
                    Buglytics.showAssertReport(assertReportException)
                }
            }

        val workerExecutionExceptionHandler: androidx.core.util.Consumer<WorkerExceptionInfo> =
            androidx.core.util.Consumer { workerExceptionInfo ->
                val throwable = workerExceptionInfo.throwable
                // Same flow as the worker initialization handler; only the wording separates
                // execution failures from initialization failures in reports.
                val message = Buglytics.concatenateLogMessage {
                    val message = "SafeWorkManager | workerExecutionExceptionHandler | " +
                            "workerClassName=${workerExceptionInfo.workerClassName} | Failed to execute WorkManager's ListenableWorkers"
                    L.e(message)
                    return@concatenateLogMessage message
                }
                val assertReportException = Buglytics.AssertReportException(message, throwable)
                if (Buglytics.validateException(assertReportException)) {
                    Buglytics.recordException(assertReportException, Log.ERROR)
                    Buglytics.showAssertReport(assertReportException)
                }
            }

        val schedulingExceptionHandler: androidx.core.util.Consumer<Throwable> =
            androidx.core.util.Consumer { throwable ->
                L.e("SafeWorkManager | schedulingExceptionHandler | Failed to schedule WorkManager's WorkRequests")
                // Receives a plain Throwable, so no worker class name is available for this
                // report.
                val assertReportException = Buglytics.AssertReportException(
                    "SafeWorkManager | schedulingExceptionHandler | Failed to schedule WorkManager's WorkRequests",
                    throwable
                )
                if (Buglytics.validateException(assertReportException)) {
                    Buglytics.recordException(assertReportException, Log.ERROR)
                    Buglytics.showAssertReport(assertReportException)
                }
            }
    }

    /**
     * Returns at once when the main component already provides a Rocket; otherwise it suspends
     * until ForceAppInitializer calls onRocket, which may pass null.
     */
    private suspend fun tryToGetRocket(context: Context): Rocket? {
        // The component is read once before suspending; a component that is present but returns a
        // null Rocket also takes the ForceAppInitializer path.
        val mainComponent = AppComponentHolder.getInstance().getMainComponent()
        return suspendCoroutine<Rocket?> { continuation ->
            if (mainComponent?.rocket() != null) {
                // Компонент уже проинициализирован: отдаём Rocket сразу.
                continuation.resume(mainComponent.rocket())
            } else {
                // Иначе просим ForceAppInitializer предоставить Rocket и ждём результата.
                L.d("SafeWorkManager | Rocket is not initialized, calling ForceAppInitializer")
                val onProvideRocketListener = object : ForceAppInitializer.OnProvideRocketListener {
                    override fun onRocket(rocket: Rocket?) {
                        L.d("SafeWorkManager | ForceAppInitializer Rocket initialization result: isInitialized=${rocket != null}")
                        // Resuming with null sends rocketSendInitErrorActionResults to its
                        // fallback of waiting for the main component.
                        continuation.resume(rocket)
                    }
                }
                // The continuation is resumed only from onRocket, so the coroutine stays suspended
                // until the listener is invoked.
                ForceAppInitializer.runInit(context, onProvideRocketListener)
            }
        }
    }

    private suspend fun rocketSendInitErrorActionResults(
        errorUuid: String,
        actionResults: List<ActionResult>,
        context: Context
    ) {
        // Called with the instance passed to initialize; this is the only path that delivers the
        // diagnostics to Rocket.
        val rocket = tryToGetRocket(context)
        // Если Rocket доступен, отправляем события сразу,
        // иначе — как только будет проинициализирован DI граф.
        if (rocket != null) {
            rocketSendActionResults(actionResults, this, errorUuid, rocket)
        } else {
            // The listener captures the results list and the error UUID, so the same events are
            // sent unchanged whenever the component is delivered.
            val provideRocketListener = Consumer<MainComponent> { mainComponent ->
                val rocketInternal = mainComponent.rocket()
                rocketSendActionResults(actionResults, this, errorUuid, rocketInternal)
            }
            AppComponentHolder.getInstance().getMainComponent(provideRocketListener)
        }
    }
}
