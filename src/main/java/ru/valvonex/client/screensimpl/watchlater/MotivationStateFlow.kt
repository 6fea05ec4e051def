/*
 * Turns a stream of nullable motivation blocks into motivation screen states. Each collection of
 * this flow wraps the caller's collector in a MotivationStateMapCollector, which maps every block
 * as it arrives.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor.MotivationBlock
import ru.valvonex.models.screen.state.UserlistMotivationState

class MotivationStateFlow(
    private val source: Flow<MotivationBlock?>,
    private val presenter: WatchLaterScreenPresenter,
) : Flow<UserlistMotivationState> {

    override suspend fun collect(collector: FlowCollector<UserlistMotivationState>) {
        // Every collect call subscribes to source anew, so separate collectors share only the
        // presenter.
        source.collect(MotivationStateMapCollector(collector, presenter))
    }
}
