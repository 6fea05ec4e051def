/*
 * After each render, ends the infinity load-and-show measurement when its start timestamp is
 * positive and the state holds at least one block not loading; null or empty blocks wait.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.entity.PerformanceMeter.TrackingObject

@SuppressWarnings("unused")
internal suspend fun InfinityScreenPresenter.handleRenderFinished(
    event: RenderFinishedEvent,
) {
    if (canTrackPerformance) {
        val isPerformanceMeterStarted =
            performanceMeter.trackStartsTs[TrackingObject.INFINITY_LOAD_AND_SHOW_SOMETHING.ordinal].get() > 0

        if (isPerformanceMeterStarted) {
            val data = event.state
            val isNotLoading = data.blocks?.any { !it.isLoading } == true
            // getAndSet(false) lets only one render finish tracking, and canTrackPerformance then
            // stops later checks.
            if (isNotLoading && PerformanceMeter.trackMainPageLoad.getAndSet(false)) {
                canTrackPerformance = false
                performanceMeter.finishTracking(TrackingObject.INFINITY_LOAD_AND_SHOW_SOMETHING)
            }
        }
    }
}
