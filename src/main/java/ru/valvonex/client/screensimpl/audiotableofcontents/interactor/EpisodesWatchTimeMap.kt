/*
 * A cold flow. On each collect, it collects the watch-time flow through an
 * EpisodesWatchTimeCollector, which turns every watch-time list into one episode-info map for the
 * given episodes.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime

internal class EpisodesWatchTimeMap(
    private val watchTimeFlow: Flow<List<ContentCardWatchTime>>,
    private val episodes: List<ContentCardEpisode>,
) : Flow<Map<Int, EpisodesInteractor.EpisodeInfo>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, EpisodesInteractor.EpisodeInfo>>) {
        watchTimeFlow.collect(EpisodesWatchTimeCollector(collector, episodes))
    }
}
