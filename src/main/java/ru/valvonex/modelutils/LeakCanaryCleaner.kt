package ru.valvonex.modelutils

import java.util.concurrent.atomic.AtomicBoolean

object LeakCanaryCleaner {
    /**
     * Starts true; being atomic, compareAndSet can hand the cleanup to exactly one thread.
     */
    @JvmField
    val needClean = AtomicBoolean(true)
}
