/*
 * Measurer contract: per-sample onFpsUpdate, optional onMeasureStart, and onMeasureStop with the
 * summary.
 */
package ru.valvonex.appcore.benchmark.measurers.common

import kotlin.time.Duration

interface FpsMeasurer : FpsMeasurerInfo {

    fun onFpsUpdate(fps: Float, timestamp: Long)
    fun onMeasureStart() {}
    fun onMeasureStop(duration: Duration, fpsMin: Float, fpsMax: Float, fpsAvg: Float)
}
