/*
 * Builds an audio table of contents for a compilation by joining its card data, per-season episode
 * maps and per-season product options into one stream of models. Each card emitted by the
 * repository becomes one flow per available season. Each season flow loads its episodes, picks a
 * representative episode and fetches product options for it. The season flows are then combined
 * into an AudioContentsModel, and every emitted model is stored in cache.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CompilationInfoRepository
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.EpisodeSortOrder

@BasePresenterScope
class AudioContentsInteractor @Inject constructor(
    private val compilationInfoRepository: CompilationInfoRepository,
    private val episodesInteractor: EpisodesInteractor,
    private val productOptionsInteractor: ProductOptionsInteractor,
) {

    /**
     * Holds the last model emitted by loadData and stays null until the first emission; volatile
     * so that readers on other threads see the latest write.
     */
    @Volatile
    var cache: AudioContentsModel? = null
        private set

    fun loadData(compilationId: Int): Flow<AudioContentsModel> {
        // transformLatest cancels the previous season pipelines whenever the repository emits a
        // new card, so seasons from an older card never mix with a newer one.
        return compilationInfoRepository.getCompilationInfo(compilationId)
            .transformLatest { cardModel ->
                val seasonsFlows = (cardModel.seasons
                    ?.filter { it.isAvailable() }
                    ?.let { if (cardModel.episode_sort_order == EpisodeSortOrder.REVERSED) it.reversed() else it }
                    ?: emptyList())
                    .map { season ->
                        episodesInteractor
                            .loadEpisodes(compilationId, season)
                            .transformLatest { episodesMap ->
                                // Prefer a real episode, otherwise take the first one
                                val episodeInfo = episodesMap.values
                                    .firstOrNull { !it.episode.fake }
                                    ?: episodesMap.values.firstOrNull()
                                val episode = episodeInfo?.episode
                                // Options are fetched only for an episode with a positive id; an
                                // empty episodes map or a non-positive id yields default
                                // ProductOptions instead.
                                val productOptionsFlow = if (episode != null && episode.id > 0) {
                                    FlowUtils.betterErrorStackTrace(
                                        productOptionsInteractor.billingRepository.getContentProductOptions(episode.id).asFlow()
                                    )
                                } else {
                                    flowOf(ProductOptions())
                                }

                                // Each options emission produces a SeasonModel; a new episodes map
                                // restarts this inner step through transformLatest.
                                emitAll(productOptionsFlow
                                    .map { productOptions ->
                                        SeasonModel(
                                            season = season,
                                            productOptions = productOptions,
                                            episodesMap = episodesMap
                                        )
                                    }
                                )
                            }
                    }

                // combine emits only once every season flow has emitted, and it keeps the seasons
                // in list order, so the reversed order for REVERSED sort order is preserved.
                emitAll(
                    combine(seasonsFlows) { seasonModels ->
                        AudioContentsModel(
                            cardModel = cardModel,
                            seasons = seasonModels.toList()
                        )
                    }
                )
            }
            .onEach { cache = it }
    }

    data class AudioContentsModel(
        val cardModel: ContentCardModel,
        val seasons: List<SeasonModel>,
    )

    data class SeasonModel(
        val season: ContentCardSeason,
        val productOptions: ProductOptions,
        val episodesMap: Map<Int, EpisodesInteractor.EpisodeInfo>,
    )
}
