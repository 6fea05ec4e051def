/*
 * Measures FPS on every frame while enabled and passes each value to an FpsMeasurer. onEnabled
 * resets the counters and starts the measurer. onActualFrameUpdate turns the gap since the base
 * class's previousFrameTimeNanos into FPS and updates count, sum, min and max. onDisabled reports
 * elapsed time and those totals.
 */
package ru.valvonex.appcore.benchmark.callbacks

import android.view.Choreographer
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.valvonex.appcore.benchmark.callbacks.common.BaseFrameCallback
import ru.valvonex.appcore.benchmark.measurers.common.FpsMeasurer

class EveryFrameCallback(
    choreographer: Choreographer,
    val measurer: FpsMeasurer
) : BaseFrameCallback(choreographer) {
    var fpsCount = 0
    var fpsSum = 0F
    var minFps = 0F
    var maxFps = 0F

    var startTimeNanos = 0L

    override fun onEnabled(startTimeNanos: Long) {
        this.startTimeNanos = startTimeNanos
        this.fpsCount = 0
        this.fpsSum = 0F
        // Extreme seeds let the first frame set both min and max.
        this.minFps = Float.MAX_VALUE
        this.maxFps = Float.MIN_VALUE
        measurer.onMeasureStart()
    }


    override fun onActualFrameUpdate(frameTimeNanos: Long) {
        val lastFpsTime = previousFrameTimeNanos
        val deltaTimeNanos = frameTimeNanos - lastFpsTime
        // A gap of 16,666,667 ns gives about 60 FPS.
        val fps = 1_000_000_000F / deltaTimeNanos
        fpsCount++
        fpsSum += fps

        if (fps < minFps)
            minFps = fps

        if (fps > maxFps)
            maxFps = fps

        measurer.onFpsUpdate(
            fps = fps,
            timestamp = frameTimeNanos
        )
    }

    override fun onDisabled(timeNanos: Long) {
        measurer.onMeasureStop(
            duration = (timeNanos - startTimeNanos).toDuration(DurationUnit.NANOSECONDS),
            fpsMin = minFps,
            fpsMax = maxFps,
            fpsAvg = fpsSum / fpsCount
        )
    }
}
