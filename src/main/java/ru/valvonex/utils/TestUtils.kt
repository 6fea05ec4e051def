/*
 * Holds one process-wide AtomicBoolean flag, initially false, readable and settable from any
 * thread.
 */
package ru.valvonex.utils

import java.util.concurrent.atomic.AtomicBoolean

object TestUtils {
    @JvmField
    val isTestRunning = AtomicBoolean(false)
}
