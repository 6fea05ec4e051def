package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.FlowCollector

internal class ToggleFavoriteCollector(
    private val collector: FlowCollector<Boolean>,
    private val isFavorite: Boolean,
) : FlowCollector<Boolean> {
    // The upstream value is ignored; the inverted previous state is emitted instead
    override suspend fun emit(value: Boolean) {
        // Every upstream emission gives the same value, e.g. isFavorite = false emits true each
        // time.
        return collector.emit(!isFavorite)
    }
}
