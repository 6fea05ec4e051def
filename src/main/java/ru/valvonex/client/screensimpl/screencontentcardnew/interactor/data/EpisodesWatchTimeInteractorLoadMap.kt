package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import ru.valvonex.models.content.ContentCardWatchTime

/**
 * Adapts one watch-time flow to a List-typed Flow by turning each emitted array into a list;
 * completion and errors pass straight through from the source.
 */
class EpisodesWatchTimeInteractorLoadMap(
    private val source: Flow<Array<ContentCardWatchTime>>
) : Flow<List<ContentCardWatchTime>> {
    /**
     * Each call to collect starts a new collection of the cold source.
     */
    override suspend fun collect(collector: FlowCollector<List<ContentCardWatchTime>>) =
        source.map { it.toList() }.collect(collector)
}
