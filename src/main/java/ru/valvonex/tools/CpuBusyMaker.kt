package ru.valvonex.tools

class CpuBusyMaker(
        /** сколько мс строго по расписанию молотить проц */
        val busyMs: Long,
        /** сколько мс полностью простоя */
        val sleepMs: Long
) {
    @Volatile var mWork = false
    var mThread: Thread? = null

    /** Starts a thread that keeps the CPU busy for busyMs, then idles for sleepMs, until stop(); a second start does nothing. */
    fun start() {
        if (mThread != null) return
        mWork = true
        mThread = Thread {
            while (mWork) {
                val busyUntil = System.currentTimeMillis() + busyMs
                while (mWork && System.currentTimeMillis() < busyUntil) {
                    // busy on purpose
                }
                try {
                    Thread.sleep(sleepMs)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }.apply { start() }
    }

    /** Ends the thread start() began; harmless when it was never started. */
    fun stop() {
        mWork = false
        mThread?.interrupt()
        mThread = null
    }
}
