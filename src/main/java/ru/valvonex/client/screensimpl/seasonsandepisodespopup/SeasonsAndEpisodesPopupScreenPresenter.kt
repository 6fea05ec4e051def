/*
 * Loads one season of a compilation, shows its episodes as a popup, and turns the popup's clicks
 * into analytics, reloads or navigation. Each load goes from the interactor's season flow through
 * the state factory into `tryFireUseCase`. The last built state is kept so that click positions
 * and visible ranges can be mapped back to episodes. `seasonPosition` is shared by every handler
 * and load, and `onEnter` reads it after `onInited` has copied it from init data. The rocket
 * interactor is handed to the base presenter and also holds the current season model and number
 * for later analytics.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.hasAvod
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isAudio
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.extensions.content.isVertical
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.event.SeasonsAndEpisodesPopupScreenEvents
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.factory.SeasonsAndEpisodesStateFactory
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesInteractor
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesPopupRocketInteractor
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.initdata.AudioPlayerInitData
import ru.valvonex.models.screen.initdata.SeasonsAndEpisodesPopupInitData
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.models.screen.state.SeasonsAndEpisodesScreenState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils

/**
 * The same `rocketInteractor` goes to the base presenter and is used here directly, so the season
 * model and number it stores are also visible to the base class's reporting.
 */
@BasePresenterScope
class SeasonsAndEpisodesPopupScreenPresenter @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    private val prefetcher: Prefetcher,
    private val seasonsAndEpisodesInteractor: SeasonsAndEpisodesInteractor,
    private val resources: ResourcesWrapper,
    private val rocketInteractor: SeasonsAndEpisodesPopupRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SeasonsAndEpisodesPopupInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Holds the current season number, which cache lookups match against `number`. It stays at -1
     * until `onInited` runs. It is volatile because event handlers write it and flow lambdas read
     * it, possibly on different threads.
     */
    @Volatile
    private var seasonPosition = -1

    /**
     * Holds the last state built from a successful load. Episode clicks and visible ranges index
     * into its `episodes`. It starts empty, and the error path never replaces it, so after a
     * failed load it still holds the previous season's episodes.
     */
    @Volatile
    private var savedState: SeasonsAndEpisodesScreenState = SeasonsAndEpisodesScreenState()

    /**
     * Reloads on every entry, using the season last selected or the one from init data.
     */
    override fun onEnter() {
        loadEpisodes(seasonPosition)
    }

    /**
     * Must run before the first `onEnter`, otherwise the load would request season -1.
     */
    override fun onInited() {
        seasonPosition = initData.seasonPosition
    }

    override fun onLeave() {}

    /**
     * Records the requested season before building the flow, so the mapping lambda and later event
     * handlers all see the new value.
     */
    fun loadEpisodes(position: Int) {
        seasonPosition = position
        tryFireUseCase(
            useCase = seasonsAndEpisodesInteractor.loadSeason(initData.compilationId, seasonPosition)
                .map { episodes ->
                    rocketInteractor.seasonModel = episodes
                    // Stores the loaded model and season number on the rocket interactor so later
                    // `seasonSection()`, subscribe and homer analytics describe the season now
                    // shown.
                    rocketInteractor.seasonNum = seasonPosition
                    SeasonsAndEpisodesStateFactory.create(episodes, seasonPosition, initData.episodeId, resources)
                }
                .onEach { state ->
                    savedState = state
                    // Queues every episode image URL under one named batch, so the images can be
                    // fetched ahead of scrolling.
                    prefetcher.registerBatch(
                        PREFETCH_BATCH_NAME,
                        state.episodes.map { it.url }.toTypedArray()
                    )
                }
                .catch {

                    // A failed load is first reported as an error impression of the season
                    // collection, with no child elements.
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.create("season_collection", "error"),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        *rocketInteractor.buildParents(),
                        rocketInteractor.seasonSection()
                    )

                    // The error state shows the error title and subtitle. Its first button is
                    // labelled with the try-later text and its second with the back text.
                    val errorState = SeasonsAndEpisodesScreenState().apply {
                        isError = true
                        errorTitle = resources.getString(R.string.showcase_error_title)
                        errorSubtitle = resources.getString(R.string.showcase_error)
                        firstButton = ButtonItemState().apply {
                            title = resources.getString(R.string.all_try_later)
                        }
                        secondButton = ButtonItemState().apply {
                            title = resources.getString(R.string.tv_iv_back_title)
                        }
                    }
                    // Fired directly from `catch`, because the failed flow produces no state for
                    // `tryFireUseCase` to fire.
                    fireState(errorState, SeasonsAndEpisodesScreenState::class.java)
                },
            stateClass = SeasonsAndEpisodesScreenState::class
        )
    }


    /**
     * Returns one flow per event type. Each `onEach` reports analytics before acting, so the
     * events are logged even when the action later does nothing.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>?> {
        return arrayOf(
            collector.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    // A toolbar back press cancels the season section in analytics, then closes
                    // the popup.
                    rocketInteractor.rocket.cancel(
                        rocketInteractor.seasonSection(),
                        *rocketInteractor.buildParents()
                    )
                    navigator.closeCurrent()
                },
            collector.ofType(SeasonsAndEpisodesPopupScreenEvents.CloseButtonClick::class.java)
                .onEach {
                    // The close button behaves exactly like toolbar back.
                    rocketInteractor.rocket.cancel(
                        rocketInteractor.seasonSection(),
                        *rocketInteractor.buildParents()
                    )
                    navigator.closeCurrent()
                },
            collector.ofType(SeasonsAndEpisodesPopupScreenEvents.RetryButtonClick::class.java)
                .onEach {
                    // Despite its name, this state only sets `isLoading`, so the error view is
                    // replaced by a spinner before the same season is requested again.
                    val errorState = SeasonsAndEpisodesScreenState().apply {
                        isLoading = true
                    }
                    fireState(errorState, SeasonsAndEpisodesScreenState::class.java)
                    loadEpisodes(seasonPosition)
                },

            collector.ofType(SeasonsAndEpisodesPopupScreenEvents.SeasonClick::class.java)
                .onEach { event -> loadEpisodes(event.seasonNum) },

            collector.ofType(SeasonsAndEpisodesPopupScreenEvents.EpisodeClick::class.java)
                .onEach { event ->
                    val episode = savedState.episodes[event.pos]
                    // The cache may be null, and then every option below is null and playback is
                    // skipped.
                    val cache = seasonsAndEpisodesInteractor.cache
                    val productOptions = cache?.productOptions
                    // Finds the season by number, not by list index, to get its `season_id` for
                    // analytics.
                    val seasonOptions = cache?.seasons?.firstOrNull { it.number == seasonPosition }

                    // Analytics positions are 1-based, so a click at `pos` 0 is reported as poster
                    // 1.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.episodePoster(
                            event.pos + 1,
                            initData.compilationId,
                            episode.id,
                            episode.title,
                            seasonOptions?.season_id
                        ),
                        *rocketInteractor.buildParents(), rocketInteractor.seasonSection()
                    )

                    // Looks up full episode data by id. Only an entry found here can start
                    // playback.
                    val episodeInfo = cache?.episodesMap?.get(episode.id)
                    val episodeModel = episodeInfo?.episode
                    // Purchases count only when the list exists and is not empty.
                    val hasPurchases = productOptions != null && ArrayUtils.notEmpty(productOptions.purchases)
                    // Only a fake episode without purchases is unavailable. A fake episode with
                    // purchases, a real one, or an unknown one counts as available, but an unknown
                    // one then fails the null check below.
                    val isAvailable = !(episodeModel?.fake == true && !hasPurchases)
                    // Upcoming, unavailable or unknown episodes end the click after analytics, and
                    // the popup stays open.
                    if (episodeModel != null && !episodeModel.isUpcoming() && isAvailable) {
                        // Plays directly when the episode has ad-supported access or the user has
                        // purchases. Otherwise it falls back to the homer action.
                        if (episodeModel.content_paid_types.hasAvod() || hasPurchases) {
                            // `cache` cannot be null here, because `episodeModel` was read from
                            // it.
                            val cardModel = cache!!.cardModel
                            val episodeVideo = episodeModel.toVideo(cardModel.id).apply {
                                this.productOptions = productOptions
                            }
                            // Resume point: a finished watch starts from 0, while an unfinished
                            // one with `watch_time` 120 starts at 120.
                            var watchTime = 0
                            episodeInfo?.watchTime?.let {
                                if (!it.finished) {
                                    watchTime = it.watch_time
                                }
                            }

                            // Picks the player from card properties: vertical first, then audio,
                            // then the regular video player. Each closes the popup and opens the
                            // player in one navigator transaction.
                            if (cardModel.extra_properties.isVertical()) {
                                navigator.doInOneTransaction { nav ->
                                    nav.closeCurrent()
                                    nav.showVerticalSeriesPlayer(VerticalSeriesPlayerInitData(episodeVideo.compilationId, episodeVideo.id, watchTime))
                                }
                            } else if (cardModel.extra_properties.isAudio()) {
                                navigator.doInOneTransaction { nav ->
                                    nav.closeCurrent()
                                    nav.showAudioPlayer(AudioPlayerInitData(cardModel.id, episodeModel.id, watchTime, cardModel.title))
                                }
                            } else {
                                navigator.doInOneTransaction { nav ->
                                    nav.closeCurrent()
                                    nav.playVideo(watchTime, episodeVideo)
                                }
                            }

                        } else {
                            // Prefers the season-level homer button over the main one. If neither
                            // has an action, nothing happens and the popup stays open.
                            val homerButton = cache?.homerSeason ?: cache?.homerMain
                            homerButton?.action?.let {
                                navigator.closeCurrent()

                                appStatesGraph.notifyEvent(
                                    MapiActionEvent(
                                        MapiActionEventData(
                                            it.action,
                                            it.params ?: ActionParams()
                                        )
                                    )
                                )
                            }
                        }
                    }
                },

            collector.ofType(SeasonsAndEpisodesPopupScreenEvents.SubscribeUpcomingSeriesButtonClick::class.java)
                .onEach {
                    // The reported title describes the action being taken: a subscribed season
                    // reports the unsubscribe label.
                    rocketInteractor.seasonModel?.isSubscribed?.let { isSubscribed ->
                        val title = rocketInteractor.strings.getString(
                            if (isSubscribed) R.string.content_card_unsubscribe
                            else R.string.content_card_subscribe
                        )
                        rocketInteractor.rocket.click(
                            RocketUiFactory.notifyButton(title, isSubscribed),
                            *rocketInteractor.buildParents(), rocketInteractor.seasonSection()
                        )
                    }

                    // The toggle is sent with the current subscription flag. If the cache or the
                    // flag is missing, an empty flow is used, so no state is fired.
                    val cache = seasonsAndEpisodesInteractor.cache
                    val previousSubscribed = cache?.isSubscribed
                    tryFireUseCase(
                        useCase =
                            (if (cache != null && previousSubscribed != null) {
                                seasonsAndEpisodesInteractor.updateNotification(cache, previousSubscribed)
                            } else {
                                emptyFlow<SeasonsAndEpisodesInteractor.SeasonModel>()
                            })
                                .map { episodes ->
                                    rocketInteractor.seasonModel = episodes
                                    rocketInteractor.seasonNum = seasonPosition
                                    SeasonsAndEpisodesStateFactory.create(episodes, seasonPosition, initData.episodeId, resources)
                                },
                        stateClass = SeasonsAndEpisodesScreenState::class
                    )
                },

            collector.ofType(SeasonsAndEpisodesPopupScreenEvents.HomerButtonClick::class.java)
                .onEach {
                    // Reads the button from `savedState`, so the label is the one currently shown.
                    val button = savedState.firstButton
                    rocketInteractor.rocket.click(
                        rocketInteractor.seasonModel?.homerSeason?.groot_params?.let {
                            // The label is the title alone when the subtitle is null or empty.
                            // Otherwise it joins them: "Watch" and "S2" give "Watch S2".
                            val buttonTitle =
                                if (button?.subtitle.isNullOrEmpty() || button == null) {
                                    button?.title
                                } else {
                                    "${button.title} ${button.subtitle}"
                                }
                            RocketUiFactory.create(it.ui_type, it.ui_id, buttonTitle)
                        } ?: RocketUIElement.EMPTY,
                        *rocketInteractor.buildParents(), rocketInteractor.seasonSection()
                    )
                    // Navigation uses the interactor cache's season homer action, not the model on
                    // the rocket interactor. The popup closes only when an action exists.
                    seasonsAndEpisodesInteractor.cache?.homerSeason?.action?.let {
                        navigator.closeCurrent()

                        appStatesGraph.notifyEvent(
                            MapiActionEvent(
                                MapiActionEventData(
                                    it.action,
                                    it.params ?: ActionParams()
                                )
                            )
                        )
                    }
                },

            collector.ofType(SeasonsAndEpisodesPopupScreenEvents.VisibleItems::class.java)
                .onEach { event ->
                    val visibleEpisodes = savedState.episodes.slice(event.range)
                    val cache = seasonsAndEpisodesInteractor.cache
                    // Finds the season by number to tag each visible poster with its `season_id`.
                    val season = cache?.seasons?.firstOrNull { it.number == seasonPosition }

                    // Visible episodes are sliced from `savedState` by the reported range. Each
                    // poster gets its absolute 1-based position, so range 3..5 reports positions
                    // 4, 5 and 6.
                    rocketInteractor.rocket.sectionImpression(
                        rocketInteractor.seasonSection(),
                        visibleEpisodes
                            .mapIndexed { index, episode ->
                                RocketUiFactory.episodePoster(
                                    event.range.toList()[index] + 1,
                                    initData.compilationId,
                                    episode.id,
                                    episode.title,
                                    season?.season_id
                                )
                            }
                            .toTypedArray(),
                        RocketBaseEvent.Details.EMPTY,
                        *rocketInteractor.buildParents()
                    )
                },
        )
    }

    companion object {
        /**
         * Names the prefetch batch every load registers its episode images under.
         */
        const val PREFETCH_BATCH_NAME = "SeasonsAndEpisodesImages"
    }
}
