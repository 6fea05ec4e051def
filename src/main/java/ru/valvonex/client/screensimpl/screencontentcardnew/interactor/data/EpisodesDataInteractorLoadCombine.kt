package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.models.content.ContentCardEpisode

class EpisodesDataInteractorLoadCombine(
    private val flowArray: Array<Flow<Array<ContentCardEpisode>>>
) : Flow<List<ContentCardEpisode>> {
    /**
     * Nothing is emitted until every season flow has emitted once. After that, any season's update
     * re-emits all episodes flattened in array order, keeping only those where isAvailable is
     * true.
     */
    override suspend fun collect(collector: FlowCollector<List<ContentCardEpisode>>) =
        combine(*flowArray) { seasonEpisodes ->
            seasonEpisodes
                .asSequence()
                .flatMap { it.asSequence() }
                .filter { it.isAvailable() }
                .toList()
        }.collect(collector)
}
