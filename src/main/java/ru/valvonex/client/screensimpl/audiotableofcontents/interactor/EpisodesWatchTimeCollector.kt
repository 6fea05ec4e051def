/*
 * Joins each emitted watch-time list with a fixed episode list and sends one map per list
 * downstream. The map is keyed by episode id and follows episode order; an episode without a
 * matching watch time gets null.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime

internal class EpisodesWatchTimeCollector(
    private val downstream: FlowCollector<Map<Int, EpisodesInteractor.EpisodeInfo>>,
    private val episodes: List<ContentCardEpisode>
) : FlowCollector<List<ContentCardWatchTime>> {
    override suspend fun emit(value: List<ContentCardWatchTime>) {
        // If a watch-time id is repeated, the last item for that id is kept.
        val watchTimesMap = value.associateByTo(mutableMapOf()) { it.id }
        downstream.emit(buildMap {
            episodes.forEach { put(it.id, EpisodesInteractor.EpisodeInfo(it, watchTimesMap[it.id])) }
        })
    }
}
