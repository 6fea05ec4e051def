package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.EpisodesRepository
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.WatchTimeRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime

@StabilityInferred(parameters = 0)
class EpisodesInteractor @Inject constructor(
    val episodesRepository: EpisodesRepository,
    val watchTimeRepository: WatchTimeRepository,
) {

    @StabilityInferred(parameters = 0)
    data class EpisodeInfo(val episode: ContentCardEpisode, val watchTime: ContentCardWatchTime?)

    /**
     * Extension on FlowCollector so it can run inside a flow builder. Each list from the
     * watch-time repository yields one full episode map. emitAll suspends until that source flow
     * completes.
     */
    suspend fun FlowCollector<Map<Int, EpisodeInfo>>.emitEpisodes(
        episodes: List<ContentCardEpisode>
    ) {
        emitAll(
            EpisodesWithWatchTimeFlow(
                watchTimeRepository.getWatchTimeItems(ArrayList(episodes.map { it.id })),
                episodes
            )
        )
    }
}
