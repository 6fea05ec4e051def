/*
 * Gathers what the episodes block needs for one season: product options, episode watch times and
 * button data. It emits one NewEpisodesBlockModel for each combined update. The invoke operator
 * stores the episodes, options, season and watch times on the shared NewEpisodesBlockInteractor,
 * so readers of those fields see the latest combination. combine waits until every source has
 * emitted once, then emits again whenever any source does.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.EpisodesWatchTimeInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.EpisodesWatchTimeInteractorLoadCombine
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.ContentParams

public class LoadEpisodesFlatMapLambda(
    private val interactor: NewEpisodesBlockInteractor,
    private val contentParams: ContentParams,
    private val currentSeason: ContentCardSeason,
    private val info: ContentCardInfo,
    private val seasons: List<ContentCardSeason>,
) {
    public suspend operator fun invoke(
        collector: FlowCollector<NewEpisodesBlockModel>,
        episodes: List<ContentCardEpisode>,
    ) {
        // This is set before any flow is built, so the interactor holds the episodes even if no
        // combination is ever emitted.
        interactor.episodes = episodes

        // Product options are loaded for the first non-fake episode, falling back to the first one
        val loadProductOptions: Flow<ProductOptions> =
            if (episodes.isNotEmpty())
                interactor.productOptionsInteractor.load(contentParams,
                    episodes.firstOrNull {
                        it.fake == false
                    } ?: episodes.firstOrNull()
                ) else
                flowOf(ProductOptions())
        // With no episodes, the batched load is skipped and one empty list is emitted instead, so
        // combine still gets its first value from this source.
        val episodesWatchTime: Flow<List<ContentCardWatchTime>> =
            if (episodes.isEmpty())
                flowOf(emptyList())
            else interactor.episodesWatchTimeInteractor.load(episodes.map {
                it.id
            })
        var combined: Flow<NewEpisodesBlockModel> = combine(loadProductOptions, episodesWatchTime,
            if (currentSeason.fake && !currentSeason.purchased) flowOf(null)
            else interactor.homerButtonsInteractor.load(info, contentParams,
                HomerButtonsInteractor.ButtonsType.SEASONS, currentSeason.number, episodes)) {
                    options,
                    timeLoad,
                    load ->
                interactor.seasonProductOptions =
                    options
                interactor.currentSeason =
                    currentSeason
                interactor.episodesWatchTime =
                    timeLoad
                // Each combination becomes a one-item flow, and flattenConcat emits them in order.
                flowOf(NewEpisodesBlockModel(info.model, seasons, currentSeason, episodes,
                    load?.episode, load?.homerResponse, options, timeLoad, info.watchTime))
                    }.flattenConcat()
        // This suspends until combined completes, which happens only after all three sources have
        // completed.
        collector.emitAll(combined)
    }
}

/**
 * This is the largest number of ids sent in one watch-time request. For example, 250 ids give
 * batches of 100, 100 and 50.
 */
private const val WATCH_TIME_BATCH = 100

/**
 * The watch times of the given episodes, asked for in batches of at most 100 ids and joined in
 * order by EpisodesWatchTimeInteractorLoadCombine once each batch has answered.
 * EpisodesWatchTimeInteractor is in the gated build, so this stands beside its caller.
 */
internal fun EpisodesWatchTimeInteractor.load(ids: List<Int>): Flow<List<ContentCardWatchTime>> =
    EpisodesWatchTimeInteractorLoadCombine(
        ids.chunked(WATCH_TIME_BATCH)
            .map { batch -> contentInfoRepository.getContentWatchTimes(batch.toIntArray()) }
            .toTypedArray()
    )
