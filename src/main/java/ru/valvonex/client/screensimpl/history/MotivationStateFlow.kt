/*
 * A cold flow that turns upstream motivation blocks into UserlistMotivationState. Each collect
 * call subscribes to the source again with a new MotivationStateCollector wrapping the given
 * collector.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor
import ru.valvonex.models.screen.state.UserlistMotivationState

/**
 * Flow for user motivation state.
 *
 * Produces: UserlistMotivationState (registration visibility, motivation text)
 */
class MotivationStateFlow(
    private val source: Flow<UserlistMotivationInteractor.MotivationBlock?>,
    private val presenter: HistoryScreenPresenter
) : Flow<UserlistMotivationState> {

    override suspend fun collect(collector: FlowCollector<UserlistMotivationState>) {
        // Emissions are mapped one to one, in source order.
        source.collect(MotivationStateCollector(collector, presenter))
    }
}
