package ru.valvonex.client.screensimpl.vibesearch.interactor

import kotlinx.coroutines.flow.FlowCollector

class ChangeFavouriteCollector(
    private val collector: FlowCollector<Boolean>,
    private val isInFavourite: Boolean,
) : FlowCollector<Boolean> {
    // Every upstream value is replaced by the toggled favourite state
    override suspend fun emit(value: Boolean) {
        // Every emission is the same flipped state, fixed at construction.
        collector.emit(!isInFavourite)
    }
}
