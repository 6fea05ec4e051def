/*
 * Counts down a timeout on a background looper and reports once when it runs out. startWaiting
 * starts the stopwatch and posts a check that runs every second on the given thread's handler.
 * Each check works out the remaining time and either posts itself again, or sets isTimeout, stops
 * waiting and calls the listener unless the destroyed check returns true. stopWaiting and reset
 * remove the pending check, and reset also clears the flag and the stopwatch.
 */
package ru.valvonex.adv

import android.os.Handler
import android.os.HandlerThread
import android.text.format.DateUtils
import ru.valvonex.tools.StopWatch

class AdvTimeoutChecker(
    handlerThread: HandlerThread,
    val mTimeoutMillis: Int,
    val mTimeoutListener: (() -> Unit)?,
    val mDestroyedChecker: () -> Boolean = { false } //todo удалить механизм проверки жизненного цикла владельца
) {

    // Volatile because the check runnable writes it on the handler thread while callers read it on
    // other threads.
    @Volatile
    var isTimeout = false
        private set

    private val mStopWatch = StopWatch()
    private val mHandler: Handler

    private val mCheckRunnable: Runnable = Runnable {
        val remainingMs = getRemainingTimeMs()
        // The limit is only checked once a second, so the listener can fire up to a second late:
        // with a 5000 ms limit and 5200 ms elapsed, the remaining time is -200.
        if (remainingMs <= 0) {
            isTimeout = true
            stopWaiting()
            if (!mDestroyedChecker.invoke()) { //проверяем жизненный цикл владельца
                mTimeoutListener?.invoke()
            }
        } else {
            // проверяем снова через секунду
            mHandler.postDelayed(mCheckRunnable, 1 * DateUtils.SECOND_IN_MILLIS)
        }
    }

    // Goes negative once the elapsed time passes the limit, and the Long difference is cut down to
    // Int.
    fun getRemainingTimeMs(): Int = (mTimeoutMillis - mStopWatch.getElapsedMs(System.currentTimeMillis())).toInt()

    /** The owner has stopped (its destroyed check says so): no timeout is reported any more. */
    fun isStopped(): Boolean = mDestroyedChecker.invoke()

    fun reset() {
        isTimeout = false
        // Removes any pending check, so an old runnable cannot report a timeout after the reset.
        if (mStopWatch.isRunning) {
            stopWaiting()
        }
        mStopWatch.reset()
    }

    fun startWaiting() {
        // The guard stops repeated calls from posting more than one check loop.
        if (!mStopWatch.isRunning) {
            mStopWatch.start()
            mHandler.postDelayed(mCheckRunnable, 1 * DateUtils.SECOND_IN_MILLIS)
        }
    }

    fun stopWaiting() {
        mStopWatch.pause()
        mHandler.removeCallbacks(mCheckRunnable)
    }

    companion object {}

    init {
        // HandlerThread.getLooper returns null for a thread that is not alive, so the thread must
        // be started before the Handler is built.
        if (!handlerThread.isAlive) {
            handlerThread.start()
        }
        mHandler = Handler(handlerThread.looper)
    }
}
