/*
 * Runs the presenter's broadcast status check for one fixed broadcast id whenever a value is
 * emitted. The emitted number itself is ignored, so every tick causes exactly one check.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.broadcast.BroadcastStatus

//it checks the broadcast status on every tick of the poller
internal class LoadDataBroadcastStatusCollector(
    private val screenPresenter: LiveStreamContentCardScreenPresenter,
    private val broadcastId: Int
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // checkBroadcastStatus is called anew on each tick, and its result is fired as
        // BroadcastStatus.
        screenPresenter.tryFireUseCase(
            screenPresenter.checkBroadcastStatus(broadcastId),
            BroadcastStatus::class.java,
            null
        )
    }
}
