/*
 * Wraps a ScreenState collector so each Boolean from upstream becomes one new ScreenState,
 * whatever the Boolean's value.
 */
package ru.valvonex.billing.interactors

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ScreenState

internal class SendPollResultMapCollector(
    private val collector: FlowCollector<ScreenState>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(ScreenState())
    }
}
