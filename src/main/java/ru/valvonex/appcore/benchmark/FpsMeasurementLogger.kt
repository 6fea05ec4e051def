package ru.valvonex.appcore.benchmark

object FpsMeasurementLogger {
    /**
     * Fixed at true; nothing in this object changes it at runtime.
     */
    val isLoggingEnabled: Boolean = true

    /**
     * Runs block only while logging is enabled, so callers can keep building log text inside it.
     */
    inline fun log(block: () -> Unit) {
        if (isLoggingEnabled) {
            block()
        }
    }
}
