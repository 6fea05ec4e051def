package ru.valvonex.utils

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.valvonex.tools.NamedThreadFactory
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Where the app's work runs: the main (UI) thread through its handler, and worker pools (fast and
 * slow, unbounded and single-threaded).
 */
object ThreadUtils {

    object InnerConstants {
        @JvmField
        val MAIN_THREAD_HANDLER = Handler(Looper.getMainLooper())
    }

    @JvmField
    val MAIN_THREAD_HANDLER: Handler = InnerConstants.MAIN_THREAD_HANDLER

    /** Tasks of the logger thread (ru.valvonex.logging.L), run one at a time. */
    @JvmField
    val TASKS_LOG_WRITE_QUEUE = LinkedBlockingQueue<Runnable>()

    /** Restarts the app after an uncaught exception; set by the Application. */
    @JvmField
    var appRestarter: Any? = null

    /** Hook run before blocking on a value that may not be set yet. */
    @JvmField
    val operations = Operations()

    class Operations {
        fun expirableOp() {
            assertNotMainThread()
        }
    }

    /** Holds the value a blockingObtain task writes. */
    class ValueContainer<T> {
        private val latch = CountDownLatch(1)

        @Volatile
        private var value: T? = null

        fun writeValue(value: T?) {
            this.value = value
            latch.countDown()
        }

        fun await(): T? {
            latch.await()
            return value
        }
    }

    private val WORKER_POOL: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory("worker"))
    private val SLOW_WORKER_POOL: ScheduledExecutorService =
        Executors.newScheduledThreadPool(2, NamedThreadFactory("slow worker"))
    private val SINGLE_WORKER: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("single worker"))
    private val SINGLE_SLOW_WORKER: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("single slow worker"))

    @JvmStatic
    fun getMainThreadHandler(): Handler = MAIN_THREAD_HANDLER

    @JvmStatic
    fun getMainLooper(): Looper = Looper.getMainLooper()

    @JvmStatic
    fun getUnboundWorkerPool(): ExecutorService = WORKER_POOL

    @JvmStatic
    fun getSlowUnboundWorkerPool(): ExecutorService = SLOW_WORKER_POOL

    @JvmStatic
    fun getSlowSingleWorkerPool(): ExecutorService = SINGLE_SLOW_WORKER

    @JvmStatic
    fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun assertMainThread() = Assert.assertTrue("must be called on the main thread", isOnMainThread())

    @JvmStatic
    fun assertMain() = assertMainThread()

    @JvmStatic
    fun assertNotMainThread() = Assert.assertFalse("must not be called on the main thread", isOnMainThread())

    @JvmStatic
    fun assertWorkerThread() = assertNotMainThread()

    /** Runs at once when already on the main thread, else posts. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (isOnMainThread()) task.run() else MAIN_THREAD_HANDLER.post(task)
    }

    @JvmStatic
    fun postOnUiThread(task: Runnable) {
        MAIN_THREAD_HANDLER.post(task)
    }

    @JvmStatic
    fun postOnMainThread(task: Runnable, delayMillis: Long) {
        MAIN_THREAD_HANDLER.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun postOnUiThreadDelayed(delayMillis: Long, task: Runnable) {
        MAIN_THREAD_HANDLER.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun postOnUiThreadDelayed(task: Runnable, delayMillis: Long) {
        MAIN_THREAD_HANDLER.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeUiCallback(task: Runnable?) {
        if (task != null) MAIN_THREAD_HANDLER.removeCallbacks(task)
    }

    /** Runs when the main thread's queue is idle. */
    @JvmStatic
    fun runOnUiIdle(task: Runnable) {
        MAIN_THREAD_HANDLER.post {
            Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
                task.run()
                false
            })
        }
    }

    @JvmStatic
    fun runOnUiNowOrIdle(task: Runnable) {
        if (isOnMainThread()) task.run() else runOnUiIdle(task)
    }

    /** Runs on the main thread and waits for the task to end. */
    @JvmStatic
    fun runOnUiThreadAndAwait(task: Runnable) {
        if (isOnMainThread()) {
            task.run()
            return
        }
        val latch = CountDownLatch(1)
        MAIN_THREAD_HANDLER.post {
            try {
                task.run()
            } finally {
                latch.countDown()
            }
        }
        latch.await()
    }

    @JvmStatic
    fun runOnWorker(task: Runnable) {
        WORKER_POOL.execute { Assert.safelyRunTask(task) }
    }

    /** With onlyFromUi, a call off the main thread runs the task in place. */
    @JvmStatic
    fun runOnWorker(task: Runnable, onlyFromUi: Boolean) {
        if (onlyFromUi && !isOnMainThread()) task.run() else runOnWorker(task)
    }

    @JvmStatic
    fun runOnNonUi(task: Runnable) {
        if (isOnMainThread()) runOnWorker(task) else task.run()
    }

    @JvmStatic
    fun runOnSlowWorker(task: Runnable) {
        SLOW_WORKER_POOL.execute { Assert.safelyRunTask(task) }
    }

    @JvmStatic
    fun postOnSlowWorkerDelayed(delayMillis: Long, task: Runnable) {
        SLOW_WORKER_POOL.schedule({ Assert.safelyRunTask(task) }, delayMillis, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun runOnSingleWorker(task: Runnable) {
        SINGLE_WORKER.execute { Assert.safelyRunTask(task) }
    }

    @JvmStatic
    fun runOnSingleSlowWorker(task: Runnable) {
        SINGLE_SLOW_WORKER.execute { Assert.safelyRunTask(task) }
    }

    /** Hands the task a container and blocks until it writes a value. */
    @JvmStatic
    fun <T> blockingObtain(task: ValueContainerTask<T>): T? {
        val container = ValueContainer<T>()
        task.run(container)
        return container.await()
    }

    fun interface ValueContainerTask<T> {
        fun run(container: ValueContainer<T>)
    }

    @JvmStatic
    fun obtainSync(latch: CountDownLatch) {
        latch.await()
    }

    /** The task's value when it ends within the deadline, else what onError makes of the failure. */
    @JvmStatic
    fun <T> tryRunWithDeadline(task: Callable<T>, onError: ErrorHandler<T>, deadlineMillis: Long): T? =
        tryRunWithDeadlineEx(deadlineMillis) { task.call() }.getOrElse { onError.onError(it) }

    fun interface ErrorHandler<T> {
        fun onError(throwable: Throwable): T?
    }

    @JvmStatic
    @JvmOverloads
    fun <T> tryRunWithDeadlineEx(deadlineMillis: Long = DEFAULT_DEADLINE_MILLIS, task: () -> T): Result<T> {
        val future = WORKER_POOL.submit(Callable { task() })
        return runCatching { future.get(deadlineMillis, TimeUnit.MILLISECONDS) }.onFailure { future.cancel(true) }
    }

    /** Java form of tryRunWithDeadlineEx: the value, or a Result.Failure. */
    @JvmStatic
    fun tryRunWithDeadlineEx_IoAF18A(task: Callable<*>): Any? =
        tryRunWithDeadlineEx { task.call() }.let { it.exceptionOrNull()?.let { e -> Result.failure<Any?>(e) } ?: it.getOrNull() }

    /** Runs the task blocking; the value, or a Result.Failure reported to Assert. */
    @JvmStatic
    fun runBlockingWithAssert_IoAF18A(task: Callable<*>): Any? = try {
        runBlocking { task.call() }
    } catch (e: Throwable) {
        Assert.fail(e)
        Result.failure<Any?>(e)
    }

    /** Keeps the main loop going after an uncaught exception there. */
    @JvmStatic
    fun continueSafeLoop(throwable: Throwable?) {
        Assert.fail(throwable)
        if (isOnMainThread()) {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    Assert.fail(e)
                }
            }
        }
    }

    @JvmStatic
    fun scheduleKillYandexMetricaThreads() {
    }

    /** A function that runs the operation only for the last call made within debounceMillis. */
    @JvmStatic
    fun <T> debounceJob(
        coroutineStorage: CoroutineScope,
        debounceMillis: Long = DEFAULT_DEBOUNCE_MILLIS,
        debounceOperation: (T) -> Unit
    ): (T) -> Unit {
        var job: Job? = null
        return { value ->
            job?.cancel()
            job = coroutineStorage.launch {
                delay(debounceMillis)
                debounceOperation(value)
            }
        }
    }

    private const val DEFAULT_DEADLINE_MILLIS = 5_000L
    private const val DEFAULT_DEBOUNCE_MILLIS = 300L
}
