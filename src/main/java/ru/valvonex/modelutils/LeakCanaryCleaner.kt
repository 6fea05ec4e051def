package ru.valvonex.modelutils

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.constants.GeneralConstants

object LeakCanaryCleaner {
    /**
     * Starts true; being atomic, compareAndSet can hand the cleanup to exactly one thread.
     */
    @JvmField
    val needClean = AtomicBoolean(true)

    /**
     * Deletes the earlier leak dumps in the UI tests' dump folder, once per process (the first
     * call that finds needClean set).
     */
    @JvmStatic
    fun clearLeaks() {
        if (needClean.compareAndSet(true, false)) {
            val dir = GeneralConstants.DevelopOptions.sLeakCanaryDumpDir
            if (!dir.isNullOrEmpty()) {
                File(dir).listFiles()?.forEach { it.delete() }
            }
        }
    }
}
