/*
 * Measures wall-clock time between a start mark and an end mark. The duration is computed once and
 * passed to an optional callback, then to an overridable hook.
 */
package ru.valvonex.appcore.entity

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.valvonex.utils.Assert

/**
 * Класс для измерения времени выполнения
 *
 * @property getStartTimeMs Передается в случае, если нельзя вызвать [startMeasurement] для постановки начального значения вручную
 */
open class ExecutionTime(
    private val getStartTimeMs: (() -> Long)? = null,
    private val onDurationCalculated: ((Duration)->Unit)? = null,
) {
    @Volatile
    private var startTimeMs = 0L

    @get:Synchronized
    @Volatile
    var duration: Duration = Duration.ZERO
        private set


    fun startMeasurement() {
        // Zero means the measurement has not started, so repeated calls keep the first start time.
        if (startTimeMs == 0L) {
            startTimeMs = System.currentTimeMillis()
        }
    }

    fun endMeasurement() {
        // A ZERO duration means nothing has been measured yet, so a measured gap of 0 ms lets a
        // later call compute it again. Example: a start of 1_000 ms and an end of 1_250 ms give
        // 250 ms.
        if (duration == Duration.ZERO) {
            val timestampMs = getStartTimeMs?.invoke() ?: startTimeMs
            Assert.assertTrue("The value of the variable 'timestampMs' must be greater than 0.", timestampMs > 0)
            val currentTimeMs = System.currentTimeMillis()
            val calculatedDuration = (currentTimeMs - timestampMs).toDuration(DurationUnit.MILLISECONDS)
            duration = calculatedDuration
            onDurationCalculated?.invoke(calculatedDuration)
            onDurationCalculatedInner(calculatedDuration)
        }
    }

    open fun onDurationCalculatedInner(duration: Duration){}
}
