/*
 * A Choreographer frame callback that publishes time to initial display into AppStartTracker's
 * flow once per tracker reset. On a hot start it then triggers the full-drawn report, and it
 * always runs the supplied action. It depends on the tracker's timestamps and start flag being set
 * first.
 */
package ru.valvonex.appcore.performance

import android.os.SystemClock
import android.view.Choreographer

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.valvonex.logging.L
import ru.valvonex.utils.ThreadUtils

/**
 * Колбэк кадра для [Choreographer].
 *
 * Фиксирует время до первого кадра, при горячем запуске также фиксирует полную отрисовку,
 * после чего выполняет действие [doOnFrame].
 */
class FirstFrameUpdateListener(
    val choreographer: Choreographer,
    val doOnFrame: () -> Unit = {},
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        ThreadUtils.assertMainThread()
        if (!AppStartTracker.isTimeToInitialDisplayCalculated) {
            // Set before measuring, so later calls skip this block until the tracker is reset.
            AppStartTracker.isTimeToInitialDisplayCalculated = true

            if (AppStartLogger.isLoggingEnabled) L.d(
                "AppStartTracker",
                "APP_START_TRACKER",
                "TRACKER_STATE_CHANGE",
                "timeToInitialDisplay",
                " | ${AppStartTracker.timestampsToLog()}, ${AppStartTracker.trackedMethodsToLog()}",
            )

            // With first block 100 to 300, second block at 1000 and now 1500, this gives
            // 1500-1000+300-100 = 700 ms.
            AppStartTracker.getStartupType().onSuccess { startupType ->
                val totalDuration = (SystemClock.uptimeMillis() - AppStartTracker.secondCodeBlockBeginTime + AppStartTracker.firstCodeBlockEndTime - AppStartTracker.firstCodeBlockBeginTime).toDuration(DurationUnit.MILLISECONDS)
                AppStartTracker._timeToInitialDisplayUpdated.value = MeasureResult.Success(totalDuration, startupType)
            }.onFailure { exception ->
                AppStartTracker._timeToInitialDisplayUpdated.value = MeasureResult.Error(exception)
            }
        }

        // Runs on each call, but reportFullyDrawn publishes only once per reset.
        AppStartTracker.getStartupType().onSuccess { startupType ->
            if (startupType == StartupType.HOT) AppStartTracker.reportFullyDrawn()
        }

        doOnFrame()
    }
}
