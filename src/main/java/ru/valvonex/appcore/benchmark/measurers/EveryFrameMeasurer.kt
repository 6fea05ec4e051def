/*
 * Passes every fps value it receives straight through, with no filtering and no state, logging it
 * and handing it to the optional fpsUpdated callback.
 */
package ru.valvonex.appcore.benchmark.measurers

import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.format
import ru.valvonex.appcore.benchmark.measurers.common.BaseMeasurer
import ru.valvonex.appcore.benchmark.measurers.common.Config
import ru.valvonex.appcore.benchmark.measurers.common.FpsMeasurerInfo
import ru.valvonex.logging.L

/**
 * Дает update фпс всегда, когда дается фпс
 */
internal class EveryFrameMeasurer(
    config: Config.EveryFrame,
    private val fpsUpdated: ((FpsMeasurerInfo, Float, Long) -> Unit)? = null,
    fpsMeasurementCompleted: ((FpsMeasurerInfo, Float, Float, Float) -> Unit)? = null
) : BaseMeasurer("EveryFrameMeasurer", fpsMeasurementCompleted) {
    override fun onFpsUpdate(fps: Float, startMeasureTimeNanos: Long) {
        FpsMeasurementLogger.log {
            L.d(name, "FPS_MEASURER", "FPS_UPDATE", "onFpsUpdate", " | FPS: ${fps.format()}")
        }
        // Sends this measurer as the FpsMeasurerInfo with the unchanged fps and the timestamp it
        // was given; nothing is sent when no callback was passed.
        fpsUpdated?.invoke(this, fps, startMeasureTimeNanos)
    }
}
