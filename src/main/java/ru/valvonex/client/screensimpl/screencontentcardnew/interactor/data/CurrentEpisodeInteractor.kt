package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.models.content.ContentCardEpisode

/**
 * Episodes are requested with until = 1 and only the first is kept. firstOrNull turns an empty
 * list into null instead of throwing. A null seasonId goes to the repository unchanged.
 */
class CurrentEpisodeInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
    private val seasonsInteractor: SeasonsInteractor,
) {
    // Emits the first episode of the season together with the season number
    fun load(contentId: Int, seasonId: Int?, season: Int): Flow<CurrentEpisodeInfo> =
        loadFirstEpisodeInSeason(contentId, seasonId).map { episode ->
            CurrentEpisodeInfo(episode, season)
        }

    // Emits null when the season has no episodes
    fun loadFirstEpisodeInSeason(contentId: Int, seasonId: Int?): Flow<ContentCardEpisode?> =
        contentInfoRepository.getEpisodes(
            id = contentId,
            seasonId = seasonId,
            until = 1,
        ).map { it.firstOrNull() }
}
