package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.FlowCollector

internal class ToggleFavoriteCollector(
    private val collector: FlowCollector<Boolean>,
    private val isFavorite: Boolean,
) : FlowCollector<Boolean> {
    // A successful change (true) gives the inverted previous state; a failed one keeps it
    override suspend fun emit(value: Boolean) {
        return collector.emit(if (value) !isFavorite else isFavorite)
    }
}
