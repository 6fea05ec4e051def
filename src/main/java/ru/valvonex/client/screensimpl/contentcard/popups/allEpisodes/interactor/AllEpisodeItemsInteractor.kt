/*
 * Builds the all-episodes popup state for one season of a content card. The season list picks a
 * season, and that season's episodes start a combineLatest over four sources: content info,
 * product options for the first episode, watch times for every episode, and the season list again.
 * Each combined emission produces a new AllEpisodesPageState. The state holds season tabs, an
 * optional header row of watch or buy buttons chosen by the compilation button type, and one item
 * per episode. After each state is emitted, the image URL of every episode block item is queued
 * for prefetching.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.extensions.getSvodOptions
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.factory.AllEpisodesStateFactory
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.AllEpisodesButtonsItemState
import ru.valvonex.models.screen.state.contentcard.AllEpisodesPageState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ScreenUtils

/**
 * Has no mutable fields of its own. Each doBusinessLogic call builds a new reactive chain from the
 * injected data interactors, and the Params select the content and the season.
 */
@StabilityInferred(parameters = 1)
class AllEpisodeItemsInteractor @Inject constructor(
    private val mSeasonsDataInteractor: SeasonDataInteractor,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mResources: ResourcesWrapper,
    private val mEpisodesDataInteractor: EpisodesDataInteractor,
    internal val mEpisodeProductOptionsInteractor: EpisodeProductOptionsInteractor,
    internal val mEpisodeWatchTimeDataInteractor: EpisodeWatchTimeDataInteractor,
    private val mPrefetcher: Prefetcher,
    private val mSubscriptionController: SubscriptionController,
) : Interactor<AllEpisodesPageState, AllEpisodeItemsInteractor.Params> {

    /**
     * If the season list is empty, the filter drops it and nothing is emitted for it. Each new
     * non-empty season list starts another inner chain through flatMap, which does not cancel the
     * chains already running.
     */
    override fun doBusinessLogic(params: Params): Observable<AllEpisodesPageState> {
        val contentParams = params.contentParams
        return mSeasonsDataInteractor.fireObservable(contentParams, true)
            .filter { it.isNotEmpty() }
            .map {
                // getOrNull returns null for any out-of-range index, including negative ones, so
                // the first season is used instead. For example, position 5 with three seasons
                // selects season 0.
                it.getOrNull(params.seasonPosition) ?: it.first()
            }
            .flatMap { season ->
                mEpisodesDataInteractor.fireObservable(
                    EpisodesDataInteractor.Params(
                        contentParams,
                        listOf(season),
                    ),
                    true
                )
                    .flatMap { episodes ->
                        val launcherId = episodes.first().id
                        // The episode list must not be empty. first() throws on an empty list, and
                        // the stream would then end with an error. The array keeps the episodes'
                        // order, so the watch-time request covers every episode of the season.
                        val contentIds = IntArray(episodes.size) { episodes[it].id }
                        // combineLatest emits nothing until all four sources have emitted at least
                        // once. After that, it rebuilds the whole page state whenever any one
                        // source emits again.
                        Observable.combineLatest(
                            mContentCardInfoInteractor.fireObservable(contentParams, true),
                            mEpisodeProductOptionsInteractor.fireObservable(
                                EpisodeProductOptionsInteractor.EpisodeParams(launcherId),
                                true
                            ),
                            mEpisodeWatchTimeDataInteractor.fireObservable(
                                EpisodeWatchTimeDataInteractor.Params(
                                    contentIds
                                ), true
                            ),
                            mSeasonsDataInteractor.fireObservable(contentParams, true),
                        ) { contentModel, episodeProductOptions, watchTime, seasons ->
                            // Заполнение плашек сезонов
                            val state = AllEpisodesPageState()
                            state.seasonPosition = params.seasonPosition
                            // Builds one tab for every season in the latest season list, not only
                            // for the selected season. Each tab is built with the same content
                            // model and the same product options.
                            state.seasons = Array(seasons.size) {
                                SeasonItemsStateFactory.createSeasonItemState(
                                    contentModel,
                                    seasons[it],
                                    mResources,
                                    episodeProductOptions,
                                    mSubscriptionController
                                )
                            }
                            // The button type comes from the content, the first episode and the
                            // first episode's product options. It decides whether a header row
                            // exists and which buttons it can hold.
                            val buttonType = ButtonsTypeDataInteractor.createForCompilation(
                                contentModel,
                                episodes.first(),
                                episodeProductOptions
                            )

                            // If the factory reports no buttons for this type, seasonButtons stays
                            // null. The list then holds only episode items and has no header row.
                            val seasonButtons = if (SeasonButtonItemStateFactory.isHasButtonsWithType(buttonType)) {
                                val firstSeasonButton: ButtonItemState? = when (buttonType) {
                                    ButtonsType.BUY_SVOD_ONLY,
                                    ButtonsType.BUY_SVOD_TVOD_EST,
                                    ButtonsType.WATCH_SVOD_AVOD -> {
                                        // If there is no SVOD option, the first button is null.
                                        // The header row is still created, and may end up holding
                                        // only the second button or no buttons.
                                        val svodBiennial = episodeProductOptions.getSvodOptions()

                                        when {
                                            svodBiennial == null -> null
                                            // Wide windows, 600dp and above, put the combined SVOD
                                            // text in a single title. Narrower windows split the
                                            // same information into a generic title and a subtitle
                                            // that names the subscription.
                                            ScreenUtils.isWindowWidth600dp(mResources) -> ButtonItemState()
                                                .apply {
                                                    title = mResources.getString(
                                                        R.string.cc_adds_complication,
                                                        mResources.getString(
                                                            R.string.svod_name_complication,
                                                            svodBiennial.object_title,
                                                        )
                                                    )
                                                }

                                            else -> ButtonItemState()
                                                .apply {
                                                    title = mResources.getString(R.string.watch_with_svod)
                                                    subtitle = mResources.getString(
                                                        R.string.svod_name_complication,
                                                        svodBiennial.object_title,
                                                    )
                                                }
                                        }
                                    }

                                    // BUY_TVOD_EST_ONLY offers the season at the lowest user price. With no
                                    // such option there is no button.
                                    ButtonsType.BUY_TVOD_EST_ONLY -> {
                                        // Only the cheapest option by user price is considered.
                                        // The season button is built from that option by the
                                        // shared factory.
                                        val option: PaymentOption? =
                                            episodeProductOptions.findMinimumUserPrice()

                                        if (option == null) {
                                            null
                                        } else {
                                            ButtonItemStateFactory.buySeason(mResources, option)
                                        }
                                    }

                                    else -> null
                                }

                                // A second button exists only for BUY_SVOD_TVOD_EST,
                                // offering to buy the season next to the SVOD button.
                                val secondSeasonButton: ButtonItemState? = when (buttonType) {
                                    // Works like the buy-only case, except on narrow windows.
                                    // There the button is built here, with a short title and a
                                    // price subtitle, instead of by the factory.
                                    ButtonsType.BUY_SVOD_TVOD_EST -> {
                                        val option: PaymentOption? =
                                            episodeProductOptions.findMinimumUserPrice()

                                        when {
                                            option == null -> null
                                            ScreenUtils.isWindowWidth600dp(mResources) ->
                                                ButtonItemStateFactory.buySeason(mResources, option)

                                            else -> ButtonItemState()
                                                .apply {
                                                    title = mResources.getString(R.string.buy)
                                                    subtitle = mResources.getString(
                                                        R.string.buy_season_complication,
                                                        ButtonItemStateFactory.generatePrice(option)
                                                    )
                                                    // discountPrice is filled only when the option
                                                    // reports a discount, and holds option.price in that
                                                    // case. Without a discount it stays null, so no
                                                    // discounted price is shown.
                                                    discountPrice = when {
                                                        option.isDiscountPresent -> option.price
                                                        else -> null
                                                    }
                                                }
                                        }
                                    }
                                    else -> null
                                }

                                AllEpisodesButtonsItemState().apply {
                                    // The row id is the hash code of the product options. It
                                    // changes whenever the options object hashes differently, so
                                    // the list can treat the header as a different item.
                                    id = episodeProductOptions.hashCode()
                                    // The view type tells the list which layout renders this
                                    // header row, separate from the episode rows.
                                    viewType = RecyclerViewTypeImpl.CONTENT_CARD_ALL_EPISODES_BUTTONS_ITEM.getViewType()
                                    episodesFirstButton = firstSeasonButton
                                    episodesSecondButton = secondSeasonButton
                                }
                            } else {
                                null
                            }

                            // With a header row, the array is one item longer. Index 0 holds the
                            // header, and index i holds episode i-1; for example, three episodes
                            // produce four items. Without a header, indexes match the episodes one
                            // to one.
                            state.items =
                                seasonButtons?.let { buttonsItemState ->
                                    Array(episodes.size + 1) { index ->
                                        if (index == 0) {
                                            buttonsItemState
                                        } else {
                                            // Every episode item receives the full episode list
                                            // and the watch times along with its own episode. The
                                            // factory can therefore use data about neighbouring
                                            // episodes.
                                            AllEpisodesStateFactory.createEpisodeItemState(
                                                contentModel,
                                                season,
                                                episodes[index - 1],
                                                episodes,
                                                episodeProductOptions,
                                                watchTime,
                                                mResources
                                            )
                                        }
                                    }
                                } ?: Array(episodes.size) { index ->
                                    AllEpisodesStateFactory.createEpisodeItemState(
                                        contentModel,
                                        season,
                                        episodes[index],
                                        episodes,
                                        episodeProductOptions,
                                        watchTime,
                                        mResources
                                    )
                                }

                            // A new state object is created for each combined emission. Earlier
                            // states are not modified.
                            state
                        }
                    }.doOnNext { state ->
                        state.items.mapNotNull { (it as? EpisodesBlockItemState)?.imageUrl }
                            .forEach {
                            // This runs for every emitted state, so the same URLs are queued again
                            // whenever any source re-emits. Only items that are
                            // EpisodesBlockItemState and have a non-null imageUrl are passed to
                            // the prefetcher.
                            mPrefetcher.enque(it)
                            }
                        }
                    }
    }

    /**
     * contentParams is used for every data request in the chain. seasonPosition is an index into
     * the season list, with a fallback to the first season when it is out of range.
     */
    @StabilityInferred(parameters = 1)
    class Params(
        val contentParams: ContentParams,
        val seasonPosition: Int
    )
}
