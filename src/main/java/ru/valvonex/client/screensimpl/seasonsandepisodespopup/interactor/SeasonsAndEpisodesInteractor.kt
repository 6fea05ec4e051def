/*
 * Builds the state of the seasons-and-episodes popup for one compilation. It chains compilation
 * info, the episodes of the chosen season, and then subscription state, homer buttons and product
 * options into a stream of SeasonModel values. Every model that loadSeason emits is also written
 * to cache. The flow from updateNotification overwrites the same field, so cache holds whichever
 * of the two emitted last.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.CompilationInfoRepository
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.FavouriteRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.flow.HomerRepository
import ru.valvonex.models.FavouriteType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.EpisodeSortOrder
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.homerv2.PositionV2
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType

@BasePresenterScope
class SeasonsAndEpisodesInteractor @Inject constructor(
    val compilationInfoRepository: CompilationInfoRepository,
    val episodesInteractor: EpisodesInteractor,
    val favouriteRepository: FavouriteRepository,
    val homerRepository: HomerRepository,
    val productOptionsInteractor: ProductOptionsInteractor,
) {
    /**
     * Volatile, so that a write from a collector on one thread is seen by readers on another
     * thread. It stays null until loadSeason or updateNotification emits.
     */
    @Volatile
    var cache: SeasonModel? = null

    /**
     * The seasons field is null when the compilation info has no seasons list. The isSubscribed
     * field is null when the compilation has no upcoming episodes.
     */
    data class SeasonModel(
        val cardModel: ContentCardModel,
        val seasons: List<ContentCardSeason>?,
        val productOptions: ProductOptions,

        val homerSeason: ButtonV2?,
        val homerMain: ButtonV2?,
        val isSubscribed: Boolean?,

        val episodesMap: Map<Int, EpisodesInteractor.EpisodeInfo>,
    )

    /**
     * Because of transformLatest, new compilation info cancels episode loading that is still
     * running for the previous info, so no stale season is emitted.
     */
    fun loadSeason(id: Int, seasonNumber: Int): Flow<SeasonModel> {
        return compilationInfoRepository.getCompilationInfo(id)
            .transformLatest { model ->
                val seasons = model.seasons?.filter { it.isAvailable() }
                    ?.let { if (model.episode_sort_order == EpisodeSortOrder.REVERSED) it.reversed() else it }
                // Only available seasons are searched, in display order. For example, available
                // seasons 1, 2 and 3 under REVERSED order become 3, 2, 1. A request for season 5
                // then picks season 3. With no seasons at all, a default ContentCardSeason is
                // used.
                val selectedSeason = seasons?.find { it.number == seasonNumber }
                    ?: seasons?.firstOrNull() ?: ContentCardSeason()

                // flatMapLatest restarts the whole combine each time the episode map changes, so
                // product options follow the current episodes.
                emitAll(episodesInteractor.loadEpisodes(id, selectedSeason).flatMapLatest { info ->
                    // Product options are taken from the first real episode, falling back to any episode
                    val episode = info.values.firstOrNull { !it.episode.fake }?.episode
                        ?: info.values.firstOrNull()?.episode
                    // This is null when the episode map is empty, and then the default
                    // ProductOptions branch is taken.
                    val episodeId = episode?.id
                    // combine emits nothing until each of its three flows has emitted once. After
                    // that it emits again on any change from any of them.
                    combine(
                        favouriteRepository.notificationsRepository.checkNotification(SystemListType.SUBSCRIBE, id),
                        homerRepository.getButtonsV2(id, selectedSeason.number),
                        if (episodeId != null && episodeId > 0) {
                            // The billing call returns an Rx source, which is turned into a Flow
                            // here. It is made only for a positive episode id.
                            FlowUtils.betterErrorStackTrace(
                                productOptionsInteractor.billingRepository.getContentProductOptions(episodeId).asFlow()
                            )
                        } else {
                            // This emits a single default value, so the combine is not held
                            // waiting when there is no usable episode.
                            flowOf(ProductOptions())
                        }
                    ) { isSubscribed, buttons, productOptions ->
                        SeasonModel(
                            cardModel = model,
                            seasons = seasons,
                            productOptions = productOptions,
                            // First button of the SEASONS block, and the first MAIN button
                            homerSeason = buttons.blocks.find { it.position == PositionV2.SEASONS }?.buttons?.firstOrNull(),
                            homerMain = buttons.getMainButton(),
                            // Subscription state is only relevant when upcoming episodes exist
                            isSubscribed = isSubscribed.takeIf { model.has_upcoming_episodes },
                            episodesMap = info,
                        )
                    }
                })
            }
            .onEach { cache = it }
    }

    /**
     * Adds the compilation to the SUBSCRIBE list when it is not subscribed and removes it when it
     * is. A successful change emits cachedState with the flag flipped, a failed one re-emits it
     * unchanged.
     */
    fun updateNotification(cachedState: SeasonModel, isSubscribed: Boolean): Flow<SeasonModel> =
        UpdateNotificationFlow(
            favouriteRepository.notificationsRepository.changeNotification(
                !isSubscribed,
                FavouriteType.SUBSCRIBE,
                cachedState.cardModel.id,
                false
            ),
            cachedState,
            isSubscribed,
            this
        )
}
