/*
 * Reports an fps value only when it is more than the configured amount away from the last value it
 * reported. Each report is logged and passed to the optional fpsUpdated callback along with this
 * measurer and the timestamp.
 */
package ru.valvonex.appcore.benchmark.measurers

import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.format
import ru.valvonex.appcore.benchmark.measurers.common.BaseMeasurer
import ru.valvonex.appcore.benchmark.measurers.common.Config
import ru.valvonex.appcore.benchmark.measurers.common.FpsMeasurerInfo
import ru.valvonex.logging.L
import kotlin.math.abs

/**
 * Дает update fps, когда разница между текущим и предыдущим fps больше [Config.DiffGreaterThanValue.value]
 */
internal class DiffGreaterThanValueMeasurer(
    private val config: Config.DiffGreaterThanValue,
    private val fpsUpdated: ((FpsMeasurerInfo, Float, Long) -> Unit)? = null,
    fpsMeasurementCompleted: ((FpsMeasurerInfo, Float, Float, Float) -> Unit)? = null
) : BaseMeasurer("DiffGreaterThanValueMeasurer", fpsMeasurementCompleted) {

    /**
     * Starts at 0, so the first value greater than the configured amount is reported.
     */
    private var previousActualFps = 0f

    override fun onFpsUpdate(fps: Float, startMeasureTimeNanos: Long) {
        if (abs(fps - previousActualFps) > config.value) {
            FpsMeasurementLogger.log {
                L.d(name, "FPS_MEASURER", "FPS_UPDATE", "onFpsUpdate", " | FPS: ${fps.format()}")
            }
            fpsUpdated?.invoke(this, fps, startMeasureTimeNanos)

            // Stored only when a value is reported, so slow drift adds up: with value 2 and 60
            // reported, 59 and 58.5 are skipped and 57.9 is reported.
            previousActualFps = fps
        }
    }
}
