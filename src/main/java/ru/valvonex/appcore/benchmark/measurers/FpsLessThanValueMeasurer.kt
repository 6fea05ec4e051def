/*
 * Reports each fps that is strictly below the configured value, logging it and passing it to the
 * optional fpsUpdated callback. It keeps no state, so every value is judged on its own.
 */
package ru.valvonex.appcore.benchmark.measurers

import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.format
import ru.valvonex.appcore.benchmark.measurers.common.BaseMeasurer
import ru.valvonex.appcore.benchmark.measurers.common.Config
import ru.valvonex.appcore.benchmark.measurers.common.FpsMeasurerInfo
import ru.valvonex.logging.L

/**
 * Дает update fps всегда, когда мгновенный fps меньше [Config.FpsLessThanValue.value]
 */
internal class FpsLessThanValueMeasurer(
    private val config: Config.FpsLessThanValue,
    private val fpsUpdated: ((FpsMeasurerInfo, Float, Long) -> Unit)? = null,
    fpsMeasurementCompleted: ((FpsMeasurerInfo, Float, Float, Float) -> Unit)? = null
) : BaseMeasurer("FpsLessThanValueMeasurer", fpsMeasurementCompleted) {

    override fun onFpsUpdate(fps: Float, startMeasureTimeNanos: Long) {
        // Strict comparison: with value 30, 29.9 is reported, while 30 is dropped silently, with
        // no log line.
        if (fps < config.value) {
            FpsMeasurementLogger.log {
                L.d(name, "FPS_MEASURER", "FPS_UPDATE", "onFpsUpdate", " | FPS: ${fps.format()}")
            }
            fpsUpdated?.invoke(this, fps, startMeasureTimeNanos)
        }
    }
}
