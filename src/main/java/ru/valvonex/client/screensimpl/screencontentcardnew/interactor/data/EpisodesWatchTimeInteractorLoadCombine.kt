package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.valvonex.models.content.ContentCardWatchTime

/**
 * Merges several watch-time flows into one list: combine waits until every source has emitted
 * once, then re-emits their concatenation in array order whenever any source updates.
 */
class EpisodesWatchTimeInteractorLoadCombine(
    private val flowArray: Array<Flow<Array<ContentCardWatchTime>>>
) : Flow<List<ContentCardWatchTime>> {
    /**
     * An empty flowArray makes combine complete without emitting anything.
     */
    override suspend fun collect(collector: FlowCollector<List<ContentCardWatchTime>>) =
        combine(*flowArray) { watchTimeArray ->
            watchTimeArray.flatMap { it.asList() }
        }.collect(collector)
}
