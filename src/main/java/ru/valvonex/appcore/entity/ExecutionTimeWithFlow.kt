/*
 * Adds a StateFlow that starts at ZERO and receives the measured duration, emitted from a
 * coroutine launched in the given scope.
 */
package ru.valvonex.appcore.entity

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Класс, расширяющий базовый [ExecutionTime] добавлением флоу длительности.
 */
class ExecutionTimeWithFlow(
    getStartTimeMs: (() -> Long)? = null,
    onDurationCalculated: ((Duration)->Unit)? = null,
    private val coroutineScope: CoroutineScope,
): ExecutionTime(getStartTimeMs, onDurationCalculated) {
    private val _durationFlow = MutableStateFlow(Duration.ZERO)
    val durationFlow: StateFlow<Duration> = _durationFlow

    override fun onDurationCalculatedInner(duration: Duration) {
        // The emission is launched rather than made directly, so durationFlow may update only
        // after endMeasurement returns. If the scope is already cancelled, it does not update at
        // all.
        coroutineScope.launch {
            _durationFlow.emit(duration)
        }
    }
}
