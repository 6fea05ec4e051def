package ru.valvonex.utils

class DelayedTask(@JvmField val delayMs: Long = 0L, @JvmField val mTask: Runnable) {

    constructor(action: () -> Unit) : this(0L, action)

    constructor(delayMs: Long = 0L, action: () -> Unit) : this(delayMs, Runnable { action() })

    /**
     * Cancels any pending run first, so at most one stays scheduled. With skipDelay the task runs
     * at once on the caller's thread.
     */
    fun invoke(skipDelay: Boolean) {
        val mainThreadHandler = ThreadUtils.getMainThreadHandler()

        mainThreadHandler.removeCallbacks(mTask)
        if (skipDelay) {
            mTask.run()
        } else {
            ThreadUtils.getMainThreadHandler().postDelayed(mTask, delayMs)
        }
    }

    /** Runs the task after the delay (any pending run is dropped first). */
    operator fun invoke() = invoke(false)

    /** Drops the pending run, if any. */
    fun cancel() {
        ThreadUtils.getMainThreadHandler().removeCallbacks(mTask)
    }
}
