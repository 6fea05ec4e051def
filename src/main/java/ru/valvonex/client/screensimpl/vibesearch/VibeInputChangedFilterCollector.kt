/*
 * Passes an input-change event on only when its query differs from the controller's stored query.
 * For example, "rock" arriving while the query is already "rock" is dropped.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.FlowCollector

internal class VibeInputChangedFilterCollector(
    private val collector: FlowCollector<VibeSearchScreenEvents.InputChanged>,
    private val presenter: VibeSearchScreenPresenter
) :
    FlowCollector<VibeSearchScreenEvents.InputChanged> {
    override suspend fun emit(value: VibeSearchScreenEvents.InputChanged) {
        if (value.query != presenter.vibeStateController.query) collector.emit(
            value
        )
    }
}
