/*
 * Suspends while the ticker flow is collected, and LoadDataBroadcastStatusCollector runs a status
 * check for this broadcast on each tick.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlin.time.Duration.Companion.seconds

import ru.valvonex.mapi.FlowUtils

//it polls the broadcast status every 60 seconds
internal class LoadDataBroadcastStatusPoller(
    private val screenPresenter: LiveStreamContentCardScreenPresenter,
    private val broadcastId: Int
) {
    suspend operator fun invoke() {
        FlowUtils
            .flowTicker(60.seconds, 60.seconds)
            .collect(LoadDataBroadcastStatusCollector(screenPresenter, broadcastId))
    }
}
