/*
 * Loads a content card's buttons from HomerRepository and caches the latest result for each
 * ButtonsType, so getData can return it later without another load. For video params the result
 * holds only the buttons. Otherwise load picks a season, chooses an episode from the watch
 * position or the given list, and combines the two flows. The cache fills only while the returned
 * flow is collected, so getData returns null for a type until the first emission.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.HomerRepository
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.homerv2.GetButtonsV2Response
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class HomerButtonsInteractor @Inject constructor(
    val homerRepository: HomerRepository,
    val contentInfoRepository: ContentInfoRepository,
    val seasonsInteractor: SeasonsInteractor,
) {

    enum class ButtonsType {
        MAIN,
        SEASONS
    }

    /**
     * Both keys start as null. Each emission of load for a type overwrites its value.
     */
    val cachedButtonsInfoMap = hashMapOf<ButtonsType, ButtonsInfo?>(
        ButtonsType.MAIN to null,
        ButtonsType.SEASONS to null,
    )

    data class ButtonsInfo(
        val homerResponse: GetButtonsV2Response,
        val episode: ContentCardEpisode?,
    )

    fun getData(type: ButtonsType) = cachedButtonsInfoMap[type]

    fun load(
        info: ContentCardInfo,
        params: ContentParams,
        type: ButtonsType,
        selectedSeason: Int,
        episodes: List<ContentCardEpisode>
    ): Flow<ButtonsInfo?> {
        val model = info.model
        val watchTime = info.watchTime
        val contentId = model.id

        val resultFlow = if (params.isVideo) {
            homerRepository.getButtonsV2(contentId, selectedSeason, type)
                .map { buttons -> ButtonsInfo(buttons, null) }
        } else {
            val seasons = seasonsInteractor.mapSeasons(info.model)
            val seasonNumber = seasons.firstOrNull()?.number

            // Selected season first, then the watched one, then the first known season
            val seasonId = if (selectedSeason > 0) {
                selectedSeason
            } else {
                // A season_number of 0 or less counts as missing. For example, selectedSeason 0,
                // watch season 0 and first mapped season 3 give seasonId 3. With no mapped seasons
                // the result is 1.
                watchTime?.season_number?.takeIf { it > 0 }
                    ?: seasonNumber ?: 1
            }
            val buttonsFlow = homerRepository.getButtonsV2(
                contentId,
                seasonId,
                type
            )

            val wtEpisodeId = watchTime?.id ?: 0
            val wtSeasonId = watchTime?.season_number ?: 0
            val episodeFlow: Flow<ContentCardEpisode?> =
                if (wtEpisodeId > 0 && wtSeasonId > 0 && wtSeasonId == seasonId) {
                    episodes.firstOrNull { it.id == wtEpisodeId }
                        ?.let { flowOf(it) }
                        ?: contentInfoRepository.loadEpisodeInfo(wtEpisodeId)
                } else {
                    // Otherwise the first listed episode is used, or else the first episode the
                    // repository loads for the season, which is null if that list is empty.
                    episodes.firstOrNull()
                        ?.let { flowOf(it) }
                        ?: contentInfoRepository.loadEpisodes(contentId, seasonId, 0, 0)
                            .map {
                                it.firstOrNull()
                            }
                }

            // combine emits nothing until both flows have emitted. After that it emits again
            // whenever either flow emits.
            combine(buttonsFlow, episodeFlow) { buttons, episode ->
                ButtonsInfo(buttons, episode)
            }
        }
        // Caching is a side effect of collection, so a flow that is built but never collected
        // leaves the cache unchanged.
        return resultFlow.onEach {
            cachedButtonsInfoMap[type] = it
        }
    }

}
