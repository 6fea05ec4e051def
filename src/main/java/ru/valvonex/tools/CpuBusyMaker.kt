package ru.valvonex.tools

class CpuBusyMaker(
        /** сколько мс строго по расписанию молотить проц */
        val busyMs: Long,
        /** сколько мс полностью простоя */
        val sleepMs: Long
) {
    @Volatile var mWork = false
    var mThread: Thread? = null
}
