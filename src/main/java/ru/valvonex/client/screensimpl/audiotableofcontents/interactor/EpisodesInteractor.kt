package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.EpisodesRepository
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.WatchTimeRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime

class EpisodesInteractor @Inject constructor(
    val episodesRepository: EpisodesRepository,
    val watchTimeRepository: WatchTimeRepository,
) {
    /**
     * Joins an episode with its watch time; watchTime is null when no entry matched the episode
     * id.
     */
    data class EpisodeInfo(val episode: ContentCardEpisode, val watchTime: ContentCardWatchTime?)
}
