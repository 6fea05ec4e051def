/*
 * Builds the episodes block of a live stream content card as Kotlin flows of block states.
 * requestState loads one episode, picks its season among the content's available seasons, and
 * hands the block model to getEpisodes. getEpisodes loads the season's episodes in packs of at
 * most 100, then joins product options, watch times and Homer buttons into the same model.
 * seasonCLickEventIndependent reuses the model stored in episodesBlockModel by an earlier
 * requestState to reload another season. Both public flows emit a button placeholder state first
 * and queue episode images for prefetching.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor

import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockModel
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesStateInteractor
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardRocketInteractor
import ru.valvonex.mapi.FlowUtils.startsWith
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.EpisodeSortOrder
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class EpisodesBlockInteractor @Inject constructor(
    private val prefetcher: Prefetcher,
    private val stateInteractor: EpisodesStateInteractor,
    private val contentInfoRepository: ContentInfoRepository,
    private val billingRepository: BillingRepository,
    internal val episodesNavigationInteractor: EpisodesNavigationInteractor,
    internal val rocketInteractor: LiveStreamContentCardRocketInteractor,
    private val homerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
) {

    /**
     * The three volatile fields are shared between requestState and season clicks, which may run
     * on different threads; volatile makes each write visible to the other flow.
     */
    @Volatile
    internal var seasonTitle: String? = null
    /**
     * Set in requestState so the current episode's position can be found in each emitted episode
     * list.
     */
    @Volatile
    private var currentEpisode: ContentCardEpisode? = null
    /**
     * The live block model that season clicks mutate and pass back into getEpisodes.
     */
    @Volatile
    internal var episodesBlockModel: EpisodesBlockModel? = null

    /**
     * Requires block.currentSeason and block.seasons to be set. The same block instance is filled
     * and emitted on every update, not a fresh copy.
     */
    private fun getEpisodes(block: EpisodesBlockModel, contentId: Int): Flow<EpisodesBlockModel> {
        // Episode ranges come from the season's episode_count; for 250 episodes the packs are
        // 0..99, 100..199 and 200..249.
        val packs = createPackCollection(block.currentSeason!!.episode_count)
        val requests = mutableListOf<Flow<Array<ContentCardEpisode>>>()
        for (pack in packs) {
            requests.add(
                contentInfoRepository.loadEpisodes(
                    contentId,
                    block.seasons!![block.currentSeasonIndex()].number,
                    pack.first,
                    pack.last
                )
            )
        }
        // With no packs, combine would have nothing to wait for, so an empty list is emitted
        // instead. Otherwise combine emits once every pack has answered and flattens them in pack
        // order.
        return (if (requests.isEmpty()) flowOf(emptyList<ContentCardEpisode>()) else combine(requests) {
            it.flatMap { array -> array.toList() }
        }).flatMapMerge { episodes ->
            val allEpisodesCount = episodes.size
            val allEpisodesIds = IntArray(allEpisodesCount) { episodes[it].id }
            // Product options are looked up by the first non-fake episode; if all are fake, the
            // first episode's id is used.
            val firstPublishedIndex = episodes.indexOfFirst { !it.fake }
            // Set before the slower lookups finish, so block.episodes already holds the list while
            // allEpisodes is still being filled.
            block.episodes = episodes
            val productsOptionsFlow = if (allEpisodesCount == 0) {
                flowOf(ProductOptions.EMPTY)
            } else {
                billingRepository.getContentProductOptions(
                    if (firstPublishedIndex != -1) {
                        allEpisodesIds[firstPublishedIndex]
                    } else {
                        allEpisodesIds.first()
                    },
                    true
                ).asFlow()
            }
            val watchTimesFlow = if (allEpisodesCount == 0) {
                flowOf(emptyList<ContentCardWatchTime>())
            } else {
                // These packs cover the loaded episode ids. Each slice of ids is looked up
                // separately.
                val watchTimesPacks = createPackCollection(allEpisodesCount)
                val watchTimesRequests =
                    watchTimesPacks.map { pack ->
                        contentInfoRepository.getContentWatchTimes(allEpisodesIds.slice(pack).toIntArray())
                    }
                combine(watchTimesRequests) {
                    it.flatMap { list -> list.toList() }
                }
            }
            // An error from the buttons request is replaced by an empty GetButtonsV1Response, so a
            // failure there does not end the combined flow.
            val homerButtonsFlow = homerContentCardButtonsInteractor
                .fireObservable(
                    HomerParams(
                        contentId,
                        block.currentSeason!!.number
                    ),
                    true
                )
                .onErrorReturn { GetButtonsV1Response() }
                .asFlow()
            // Emits only after all three sources have emitted at least once, then again on each
            // later emission from any of them.
            combine(
                productsOptionsFlow,
                watchTimesFlow,
                homerButtonsFlow
            ) { options, watchTimes, response ->
                block.apply {
                    this.allEpisodes = episodes
                    this.productOptions = options
                    this.watchTimes = watchTimes
                    this.homerButtonsResponse = response
                }
            }
        }
    }

    /**
     * The flow first emits the placeholder from updateStateWithButtons(-1), then the full state
     * for the episode's season.
     */
    fun requestState(contentId: Int, episodeId: Int, content: ContentCardModel) =
        contentInfoRepository
            .loadEpisodeInfo(episodeId)
            .map { episode ->
                val seasons = content
                    .seasons
                    ?.filter { it.isAvailable() }
                    ?: emptyList()
                // Available seasons are reversed for REVERSED sort order, so indexes into seasons
                // follow display order.
                val resultSeasons =
                    if (content.episode_sort_order == EpisodeSortOrder.REVERSED) {
                        seasons.reversed()
                    } else {
                        seasons
                    }
                currentEpisode = episode
                EpisodesBlockModel().apply {
                    // If the episode's season is not among the available ones, an empty
                    // ContentCardSeason is used.
                    currentSeason = resultSeasons.firstOrNull { it.number == episode.season }
                        ?: ContentCardSeason()

                    this.seasons = resultSeasons
                    this.content = content
                }
            }
            .flatMapMerge { blockModel ->
                episodesBlockModel = blockModel
                getEpisodes(
                    blockModel,
                    contentId
                ).map {
                    episodesBlockModel = it
                    stateInteractor.createBlockState(
                        it,
                        it.allEpisodes,
                        it.productOptions
                    ).apply {
                        seasonTitle = seasons?.getOrNull(currentSeasonIndex)?.title
                        indexOfSeason = currentSeasonIndex
                        // Gives -1 when the current episode is not in the loaded list, and null
                        // when the state has no episodes.
                        indexOfEpisodeInSeason = episodes?.indexOfFirst {
                            it.id == currentEpisode?.id
                        }
                        isLoading = false
                    }
                }
            }
            .onEach { state ->
                state.episodes?.forEach { prefetcher.enque(it.imageUrl) }
            }
            .startsWith(stateInteractor.updateStateWithButtons(-1))

    /**
     * index must lie within the stored model's seasons, since get throws out of range. The stored
     * model's currentSeason is changed in place before loading.
     */
    fun seasonCLickEventIndependent(index: Int) =
        getEpisodes(
            run {
                episodesBlockModel?.apply {
                    currentSeason = seasons?.get(index) ?: ContentCardSeason()
                }
                return@run (episodesBlockModel ?: EpisodesBlockModel())
            },
            episodesBlockModel?.content?.id ?: -1
        )
            .map {
                // Seasons are rebuilt from the stored content with the same filter and order as
                // requestState, overwriting what getEpisodes left.
                val resultSeasons =
                    if (episodesBlockModel?.content?.episode_sort_order == EpisodeSortOrder.REVERSED) {
                        episodesBlockModel?.content?.seasons?.filter { it.isAvailable() }?.reversed()
                            ?: emptyList()
                    } else {
                        episodesBlockModel?.content?.seasons?.filter { it.isAvailable() }
                            ?: emptyList()
                    }
                it.apply {
                    this.content = episodesBlockModel?.content ?: ContentCardModel()
                    this.seasons = resultSeasons
                }
                episodesBlockModel = it
                stateInteractor.updateStateWithEpisodes(it, it.allEpisodes)
                    .apply {
                        seasonTitle = seasons?.getOrNull(currentSeasonIndex)?.title
                        // Cleared here after being set to true in the initial state, so the UI can
                        // tell loading from loaded.
                        waitingForData = false
                    }
            }
            .onEach { state ->
                state.episodes?.forEach { prefetcher.enque(it.imageUrl) }
            }
            .startsWith(
                stateInteractor
                    .updateStateWithButtons(index)
                    .apply {
                        // The first emission marks the block as waiting while the new season
                        // loads.
                        waitingForData = true
                    }
            )

    companion object {

        private val itemsPackSize = 100

        // Splits indexes 0 until canonicalSize into consecutive ranges of at most itemsPackSize items
        fun createPackCollection(canonicalSize: Int): Array<IntRange> {
            val packSize = MathUtils.divideAndCeil(canonicalSize, itemsPackSize)
            return Array(packSize) { index ->
                val firstPackIndex = index * itemsPackSize
                // The last pack is clamped to the final index; for 250 items the pack at index 2
                // runs from 200 to min(299, 249) = 249.
                val lastPackIndex = min(
                    firstPackIndex + itemsPackSize - 1,
                    canonicalSize - 1
                )
                IntRange(firstPackIndex, lastPackIndex)
            }
        }
    }
}
