/*
 * A cold flow that rebuilds and re-emits the whole episode map on every watch-time emission, so
 * one changed watch time republishes every episode.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime

// Pairs every episode with its watch time, keyed by episode id
internal class EpisodesWithWatchTimeFlow(
    private val watchTimeFlow: Flow<List<ContentCardWatchTime>>,
    private val episodes: List<ContentCardEpisode>,
) : Flow<Map<Int, EpisodesInteractor.EpisodeInfo>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, EpisodesInteractor.EpisodeInfo>>) {
        watchTimeFlow.collect { watchTimeItems ->
            val watchTimeItemsMap = watchTimeItems.associateBy { it.id }
            // With repeated ids, the last watch time and the last episode win. For example,
            // episodes 5 and 6 with a watch time only for 6 give {5 to (ep5, null), 6 to (ep6,
            // wt6)}.
            collector.emit(episodes.associate {
                it.id to EpisodesInteractor.EpisodeInfo(it, watchTimeItemsMap[it.id])
            })
        }
    }
}
