package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import kotlinx.coroutines.flow.FlowCollector

internal class ActionsRepositoryToggleFavoriteCollector(
    private val collector: FlowCollector<Boolean>,
    private val isFavorite: Boolean,
) : FlowCollector<Boolean> {
    // A successful change (true) gives the inverted previous state; a failed one keeps it
    override suspend fun emit(value: Boolean) {
        collector.emit(if (value) !isFavorite else isFavorite)
    }
}
