package ru.valvonex.coroutines

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.job

/**
 * Абстрактная задача, выполняющая [execute] в [executionScope] при вызове метода [start].
 *
 * Колбеки завершения вызываются в [completionScope].
 */
abstract class CoroutineTask(
    executionDispatcher: CoroutineDispatcher,
    completionDispatcher: CoroutineDispatcher,
    parentScope: CoroutineScope? = null,
) {

    /** Тег для логов */
    abstract val tag: String

    /**
     * Обработчик необработанных исключений скоупов.
     * Вызывает [onTaskFailed] в completionDispatcher.
     */
    private val handler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A fresh scope is used instead of completionScope because an uncaught failure cancels
            // the shared plain Job, and a coroutine launched in a cancelled scope would not run
            // the callback.
            CoroutineScope(completionDispatcher).launch {
                runInnerCatching {
                    onTaskFailed(exception)
                }
            }
        }
    }

    /** Скоуп, в котором выполняется [execute] */
    private val executionScope: CoroutineScope

    /** Скоуп для колбеков завершения */
    private val completionScope: CoroutineScope

    /** Защищает доступ к [currentJob] */
    private val lock = Any()

    /**
     * [Job], по которому можно определить, выполняется ли в данный момент задача.
     * Также данная переменная используется для проверки при следующей попытке вызвать метод [start].
     *
     * @see lock
     */
    private var currentJob: Job? = null

    abstract suspend fun execute()

    /** Делегаты событий, происходящих с джобой, вызываются в completionDispatcher */
    open fun onTaskCompleted() {}
    open fun onTaskFailed(e: Throwable) {}
    open fun onTaskCancelled(e: CancellationException) {}

    /**
     * Событие, сигнализирующее о какой-либо необрабатываемой внутренней ошибке.
     *
     * Вызывается из [logInnerError].
     */
    abstract fun reportInnerError(e: Throwable)

    /** Логирует внутреннюю ошибку и передаёт её в [reportInnerError]. */
    fun logInnerError(e: Throwable) {
        Log.d(tag, e.toString())
        reportInnerError(e)
    }

    /**
     * Запускает [execute].
     * При возникновении [CancellationException] вызывает [onTaskCancelled] в [completionDispatcher], НО перекидывает его дальше.
     * На иные исключения вызывает [onTaskFailed] в [completionDispatcher].
     *
     * @return [Result.success] с текущим стартовавшим [Job],
     * если метод был ещё не запущен или текущий запущенный не в активном состоянии,
     * иначе [Result.failure] с исключением.
     *
     * @see lock
     */
    fun start(): Result<Job> = synchronized(lock) {
        // The check and the assignment in also happen under one lock, so two concurrent start
        // calls cannot both launch.
        checkNotRunning(currentJob).map {
            executionScope
                .launch {
                    try {
                        execute()

                        // Cleared before the callback is launched, so onTaskCompleted may call
                        // start again while this coroutine's Job is still active.
                        synchronized(lock) { currentJob = null }

                        completionScope.launch { runInnerCatching { onTaskCompleted() } }
                    }
                    catch (e: CancellationException) {
                        synchronized(lock) { currentJob = null }

                        completionScope.launch { runInnerCatching { onTaskCancelled(e) } }

                        // Rethrown so the coroutine ends as cancelled; cancellation does not reach
                        // the handler.
                        throw e
                    }
                    catch (e: Throwable) {
                        // Caught without rethrowing, so the shared Job stays active and the task
                        // can be started again.
                        synchronized(lock) { currentJob = null }

                        completionScope.launch { runInnerCatching { onTaskFailed(e) } }
                    }
                }
                .also { currentJob = it }
        }
    }

    /**
     * То же самое, что и [start], но ошибка запуска только логируется через [logInnerError].
     *
     * @see start
     */
    fun tryStart() {
        start().exceptionOrNull()?.let { logInnerError(it) }
    }

    init {
        // With a parent, cancelling parentScope cancels both scopes; without one, the Job is a
        // root.
        val defusedJob = parentScope?.coroutineContext?.job

        // общий джоб обоих скоупов, дочерний к джобу parentScope
        val job = Job(defusedJob)

        executionScope = CoroutineScope(job + executionDispatcher + handler)
        completionScope = CoroutineScope(job + completionDispatcher + handler)
    }

    companion object {
        /** Возвращает ошибку, если [job] ещё активен. */
        private fun checkNotRunning(job: Job?): Result<Unit> =
            if (job?.isActive == true) {
                // Returned rather than thrown; tryStart only logs it.
                Result.failure(IllegalStateException("Cannot start task: the task is already running."))
            } else {
                Result.success(Unit)
            }
    }

}
