package ru.valvonex.appcore.benchmark

object FpsMeasurementLogger {
    /**
     * Fixed at true; nothing in this object changes it at runtime.
     */
    val isLoggingEnabled: Boolean = true
}
