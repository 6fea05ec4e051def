package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream receives the negated isFavorite for a successful source emission (true) and isFavorite
 * itself for a failed one (false).
 */
internal class ActionsRepositoryToggleFavoriteFlow(
    private val source: Flow<Boolean>,
    private val isFavorite: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ActionsRepositoryToggleFavoriteCollector(collector, isFavorite))
    }
}
