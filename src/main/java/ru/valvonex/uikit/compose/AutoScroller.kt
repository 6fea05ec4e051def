/*
 * Runs the autoscroll routine over a LazyListState inside a coroutine launched on the given scope,
 * passing along the spacing, target offset, pauses and callback; startAutoScroll and
 * stopAutoScroll share the single autoScrollJob handle, so at most one job started here stays
 * live.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.utils.Tracer

class AutoScroller(
    val coroutineScope: CoroutineScope,
    val state: LazyListState,
    val spacedByPx: Float,
    val targetOffset: Float = 100f,
    val interactionPause: Duration = 1000.toDuration(DurationUnit.MILLISECONDS),
    val autoscrollPause: Duration = 1000.toDuration(DurationUnit.MILLISECONDS),
    val onAutoScroll: suspend (index: Int, offset: Float) -> Unit,
) {
    /**
     * Set only by startAutoScroll and cleared only by stopAutoScroll, so it can still point to a
     * job that has already finished.
     */
    var autoScrollJob: Job? = null

    // Cancels any running auto-scroll before launching a new one.
    fun startAutoScroll() {
        stopAutoScroll()
        Tracer.logCallStack("AutoScroller start")
        autoScrollJob = coroutineScope.launchSafe {
            autoscroll(
                state,
                spacedByPx,
                targetOffset,
                interactionPause,
                autoscrollPause,
                onAutoScroll
            )
        }
    }

    fun stopAutoScroll() {
        autoScrollJob?.cancel()
        // Nulling after cancel makes later stop calls do nothing.
        autoScrollJob = null
    }
}
