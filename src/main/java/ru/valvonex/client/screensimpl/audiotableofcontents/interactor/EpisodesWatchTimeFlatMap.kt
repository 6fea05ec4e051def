package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.valvonex.models.content.ContentCardEpisode

// Switches the episode list to a flow of episode infos joined with their watch times
internal class EpisodesWatchTimeFlatMap(private val interactor: EpisodesInteractor) {
    /**
     * Requests watch times for all episode ids in one call and suspends until that flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Map<Int, EpisodesInteractor.EpisodeInfo>>,
        episodes: List<ContentCardEpisode>
    ) =
        collector.emitAll(
            EpisodesWatchTimeMap(
                interactor.watchTimeRepository.getWatchTimeItems(ArrayList(episodes.map { it.id })),
                episodes
            )
        )
}
