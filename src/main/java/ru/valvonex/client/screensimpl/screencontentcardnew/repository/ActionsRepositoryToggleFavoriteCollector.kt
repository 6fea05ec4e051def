package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import kotlinx.coroutines.flow.FlowCollector

internal class ActionsRepositoryToggleFavoriteCollector(
    private val collector: FlowCollector<Boolean>,
    private val isFavorite: Boolean,
) : FlowCollector<Boolean> {
    // Each source result is replaced by the inverted previous favourite state
    override suspend fun emit(value: Boolean) {
        // isFavorite is fixed at construction, so every emission carries the same value.
        collector.emit(!isFavorite)
    }
}
