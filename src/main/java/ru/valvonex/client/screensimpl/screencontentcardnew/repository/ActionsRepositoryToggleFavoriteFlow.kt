package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream receives the negated isFavorite for every source emission; source values are dropped.
 */
internal class ActionsRepositoryToggleFavoriteFlow(
    private val source: Flow<Boolean>,
    private val isFavorite: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ActionsRepositoryToggleFavoriteCollector(collector, isFavorite))
    }
}
