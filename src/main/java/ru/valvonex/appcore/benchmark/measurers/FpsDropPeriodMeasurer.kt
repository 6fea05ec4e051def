/*
 * Stays idle until an fps below minAcceptableFps arrives. It then reports every fps, whatever its
 * value, until durationNanos have passed since that first low frame, and goes idle again;
 * onMeasureStart clears the trigger.
 */
package ru.valvonex.appcore.benchmark.measurers

import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.format
import ru.valvonex.appcore.benchmark.measurers.common.BaseMeasurer
import ru.valvonex.appcore.benchmark.measurers.common.Config
import ru.valvonex.appcore.benchmark.measurers.common.FpsMeasurerInfo
import ru.valvonex.logging.L

/**
 * Дает update fps в течение определенного времени когда мгновенный fps меньше [Config.FpsDropPeriod.minAcceptableFps]
 */
internal class FpsDropPeriodMeasurer(
    private val config: Config.FpsDropPeriod,
    private val fpsUpdated: ((FpsMeasurerInfo, Float, Long) -> Unit)? = null,
    fpsMeasurementCompleted: ((FpsMeasurerInfo, Float, Float, Float) -> Unit)? = null
) : BaseMeasurer("FpsDropPeriodMeasurer",  fpsMeasurementCompleted) {

    private var isStarted: Boolean = false
    private var startMeasureTimeNanos = 0L

    override fun onMeasureStart() {
        isStarted = false
        startMeasureTimeNanos = 0L
    }

    override fun onFpsUpdate(fps: Float, startMeasureTimeNanos: Long) {
        // While idle, a value equal to or above the minimum is dropped without logging.
        if (!isStarted) {
            if (fps >= config.minAcceptableFps) {
                return
            }

            isStarted = true
            // The field is shadowed by the parameter, so this. is needed to record the trigger
            // time.
            this.startMeasureTimeNanos = startMeasureTimeNanos

            FpsMeasurementLogger.log {
                L.d(name, "FPS_MEASURER", "FPS_UPDATE", "onFpsUpdate", " | --- Triggered ---")
            }

        }

        FpsMeasurementLogger.log {
            L.d(name, "FPS_MEASURER", "FPS_UPDATE", "onFpsUpdate", " | FPS: ${fps.format()}")
        }
        fpsUpdated?.invoke(this, fps, startMeasureTimeNanos)

        // The frame that reaches the duration is still reported. With minimum 50 and one second,
        // 45 at 1 s triggers, 58 at 1.5 s and 60 at 2 s are reported, and 60 at 2.1 s is dropped.
        if (startMeasureTimeNanos - this.startMeasureTimeNanos >= config.durationNanos) {
            isStarted = false
        }
    }
}
