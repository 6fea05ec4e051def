package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.EpisodesRepository
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.WatchTimeRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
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

    /**
     * Episodes of one season keyed by episode id, each paired with its watch time, as the seasons
     * popup's interactor loads them. The whole map is rebuilt on every watch-time list, and a new
     * episode list cancels the watch-time flow of the previous one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun loadEpisodes(compilationId: Int, season: ContentCardSeason): Flow<Map<Int, EpisodeInfo>> =
        episodesRepository.loadEpisodes(compilationId, season).transformLatest { episodes ->
            emitAll(
                watchTimeRepository.getWatchTimeItems(ArrayList(episodes.map { it.id }))
                    .map { watchTimeItems ->
                        val watchTimeItemsMap = watchTimeItems.associateBy { it.id }
                        episodes.associate { it.id to EpisodeInfo(it, watchTimeItemsMap[it.id]) }
                    }
            )
        }
}
