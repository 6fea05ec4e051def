/*
 * Reports fps only when its whole-number part differs from that of the last reported value,
 * logging the report and passing it to the optional fpsUpdated callback.
 */
package ru.valvonex.appcore.benchmark.measurers

import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.format
import ru.valvonex.appcore.benchmark.measurers.common.BaseMeasurer
import ru.valvonex.appcore.benchmark.measurers.common.Config
import ru.valvonex.appcore.benchmark.measurers.common.FpsMeasurerInfo
import ru.valvonex.logging.L

/**
 * Дает update fps всегда, когда целочисленное значение fps отличается от предыдущего
 */
internal class IntegerPartChangedMeasurer(
    config: Config.IntegerPartChanged,
    private val fpsUpdated: ((FpsMeasurerInfo, Float, Long) -> Unit)? = null,
    fpsMeasurementCompleted: ((FpsMeasurerInfo, Float, Float, Float) -> Unit)? = null
) : BaseMeasurer("IntegerPartChangedMeasurer", fpsMeasurementCompleted) {

    /**
     * Starts at 0, so any first value whose whole part is not 0 is reported.
     */
    private var previousActualFps = 0f

    override fun onFpsUpdate(fps: Float, startMeasureTimeNanos: Long) {
        // toInt truncates, so 59.8 and 59.1 count as equal while 58.9 triggers a report.
        if (fps.toInt() != previousActualFps.toInt()) {
            FpsMeasurementLogger.log {
                L.d(name, "FPS_MEASURER", "FPS_UPDATE", "onFpsUpdate", " | FPS: ${fps.format()}")
            }
            fpsUpdated?.invoke(this, fps, startMeasureTimeNanos)

            previousActualFps = fps
        }
    }
}
