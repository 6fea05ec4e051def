/*
 * Joins one season's episode list with the watch times of those episodes. Each list from the
 * episodes repository goes to emitEpisodes. That method asks the watch-time repository for a flow
 * over the episodes' ids and passes on every combined map until the next list arrives.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.EpisodesRepository
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.WatchTimeRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime

@StabilityInferred(parameters = 0)
class EpisodesInteractor @Inject constructor(
    val episodesRepository: EpisodesRepository,
    val watchTimeRepository: WatchTimeRepository,
) {

    /**
     * watchTime is null when no watch-time item has the episode's id.
     */
    @StabilityInferred(parameters = 0)
    data class EpisodeInfo(val episode: ContentCardEpisode, val watchTime: ContentCardWatchTime?)

    /**
     * Episodes of one season keyed by episode id, each paired with its watch time. A new episode
     * list cancels the watch-time flow of the previous one.
     */
    fun loadEpisodes(compilationId: Int, season: ContentCardSeason): Flow<Map<Int, EpisodeInfo>> =
        episodesRepository.loadEpisodes(compilationId, season).transformLatest { emitEpisodes(it) }

    suspend fun FlowCollector<Map<Int, EpisodeInfo>>.emitEpisodes(
        episodes: List<ContentCardEpisode>
    ) {
        // Inside transformLatest, emitAll keeps collecting the combined flow until a newer episode
        // list cancels it.
        emitAll(
            EpisodesWithWatchTimeFlow(
                watchTimeRepository.getWatchTimeItems(ArrayList(episodes.map { it.id })),
                episodes
            )
        )
    }
}
