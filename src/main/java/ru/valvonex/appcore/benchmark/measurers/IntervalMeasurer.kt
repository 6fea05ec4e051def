/*
 * Averages the fps values it receives and emits the mean once at least durationNanos have passed
 * since the last emit, then starts a new window. onMeasureStart clears the running sum and count
 * but keeps the last emit time.
 */
package ru.valvonex.appcore.benchmark.measurers

import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.format
import ru.valvonex.appcore.benchmark.measurers.common.BaseMeasurer
import ru.valvonex.appcore.benchmark.measurers.common.Config
import ru.valvonex.appcore.benchmark.measurers.common.FpsMeasurerInfo
import ru.valvonex.logging.L

/**
 * Дает update fps каждые [Config.Interval.durationNanos] наносекунд.
 * Fps считается как среднее арифметическое всех fps за этот период
 */
internal class IntervalMeasurer(
    private val config: Config.Interval,
    private val fpsUpdated: ((FpsMeasurerInfo, Float, Long) -> Unit)? = null,
    fpsMeasurementCompleted: ((FpsMeasurerInfo, Float, Float, Float) -> Unit)? = null
) : BaseMeasurer("IntervalMeasurer", fpsMeasurementCompleted) {

    private var fpsCount = 0
    private var fpsSum = 0f
    /**
     * Starts at 0, so the first call emits at once whenever its timestamp is at least
     * durationNanos.
     */
    private var lastListenerCallTimeNanos = 0L

    override fun onMeasureStart() {
        fpsCount = 0
        fpsSum = 0f
    }

    override fun onFpsUpdate(fps: Float, startMeasureTimeNanos: Long) {
        // The count is raised before the check, so the division below never divides by zero.
        fpsCount++
        fpsSum += fps
        // With one second and the last emit at 1 s, values 60, 50 and 40 at 1.2, 1.6 and 2.0 s
        // give a mean of 50 at 2.0 s.
        if (startMeasureTimeNanos - lastListenerCallTimeNanos >= config.durationNanos) {
            lastListenerCallTimeNanos = startMeasureTimeNanos
            val resultFps = fpsSum / fpsCount.toFloat()

            FpsMeasurementLogger.log {
                L.d(name, "FPS_MEASURER", "FPS_UPDATE", "onFpsUpdate", " | FPS: ${resultFps.format()}")
            }

            fpsCount = 0
            fpsSum = 0f
            fpsUpdated?.invoke(this, resultFps, startMeasureTimeNanos)
        }
    }

}
