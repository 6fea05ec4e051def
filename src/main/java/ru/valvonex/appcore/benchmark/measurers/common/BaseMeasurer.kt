/*
 * Shared stop handling for FPS measurers: subclasses supply onFpsUpdate, while onMeasureStop logs
 * the summary under the measurer's name when logging is enabled, then reports back through the
 * optional callback.
 */
package ru.valvonex.appcore.benchmark.measurers.common

import kotlin.time.Duration
import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.format
import ru.valvonex.logging.L

abstract class BaseMeasurer(
    val name: String,
    private val fpsMeasurementCompleted: ((FpsMeasurerInfo, Float, Float, Float) -> Unit)?,
) : FpsMeasurer {

    override fun onMeasureStop(
        duration: Duration,
        fpsMin: Float,
        fpsMax: Float,
        fpsAvg: Float,
    ) {
        if (FpsMeasurementLogger.isLoggingEnabled) {
            L.d(
                name, "FPS_MEASURER", "BENCHMARK", "onMeasureStop",
                " | ${"FPS: Min=${fpsMin.format()}, Average=${fpsAvg.format()}, Max=${fpsMax.format()}, Duration=$duration"}"
            )
        }
        // The callback gets min, max, avg, unlike the log's min, average, max order; with a null
        // callback nothing is reported.
        fpsMeasurementCompleted?.invoke(this, fpsMin, fpsMax, fpsAvg)
    }
}
