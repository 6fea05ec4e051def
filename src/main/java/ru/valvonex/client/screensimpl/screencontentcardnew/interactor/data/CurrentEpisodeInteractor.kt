package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardWatchTime

/**
 * Only the season's first episode is requested (positions 0..0, by season number, as the old
 * card asked for it). firstOrNull turns an empty list into null instead of throwing.
 */
class CurrentEpisodeInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
    private val seasonsInteractor: SeasonsInteractor,
) {
    /**
     * The series' current episode, chosen as the old card chose it: the watched episode when
     * there is a watch time, unless its season is not among the available seasons; otherwise the
     * first episode of the first real (or purchased) season, falling back to the first season.
     * Null when the series has no available season and nothing was watched.
     */
    fun load(model: ContentCardModel, watchTime: ContentCardWatchTime?): Flow<CurrentEpisodeInfo?> {
        val seasons = seasonsInteractor.mapSeasons(model)
        val firstSeason = seasons.firstOrNull { !it.fake || it.purchased } ?: seasons.firstOrNull()
        val firstEpisodeFlow: Flow<CurrentEpisodeInfo?> =
            if (firstSeason != null) load(model.id, firstSeason.season_id, firstSeason.number) else flowOf(null)
        if (watchTime == null || watchTime.id <= 0) return firstEpisodeFlow
        return contentInfoRepository.loadEpisodeInfo(watchTime.id).flatMapConcat { episode ->
            if (seasons.isNotEmpty() && seasons.none { it.number == episode.season }) {
                firstEpisodeFlow
            } else {
                flowOf(CurrentEpisodeInfo(episode, episode.season))
            }
        }
    }

    // Emits the first episode of the season together with the season number
    fun load(contentId: Int, seasonId: Int?, season: Int): Flow<CurrentEpisodeInfo> =
        loadFirstEpisodeInSeason(contentId, season).map { episode ->
            CurrentEpisodeInfo(episode, season)
        }

    // Emits null when the season has no episodes
    fun loadFirstEpisodeInSeason(contentId: Int, season: Int): Flow<ContentCardEpisode?> =
        contentInfoRepository.loadEpisodes(contentId, season, 0, 0).map { it.firstOrNull() }
}
