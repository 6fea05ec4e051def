package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.billing.extensions.getSvodOptions
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeOptionClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.NewSeasonEpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.NewSeasonEpisodeFocusedEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonOptionClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.NewSeasonsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.screensimpl.contentcard.interactor.SeasonWatchTimeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.EpisodeSortOrder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.models.screen.state.contentcard.NewSeasonsScrollToEpisodeState

@BasePresenterScope
class NewSeasonsBlockInteractor @Inject constructor(
    private val contentCardInfoInteractor: ContentCardInfoInteractor,
    private val seasonDataInteractor: SeasonDataInteractor,
    private val episodesInteractor: EpisodesInteractor,
    private val stateInteractor: NewSeasonsStateInteractor,
    private val episodeProductOptionsInteractor: EpisodeProductOptionsInteractor,
    private val episodeWatchTimeDataInteractor: EpisodeWatchTimeDataInteractor,
    private val seasonWatchTimeDataInteractor: SeasonWatchTimeDataInteractor,
    private val navigationInteractor: EpisodesNavigationInteractor,
    private val homerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    private val rocketInteractor: SeasonsRocketInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<NewSeasonsBlockState>(contentParamsHolder) {

    /**
     * Refreshed on every episodes load in requestStateInner (count and sort order when episodes
     * arrive, page count in its doOnNext). The page and index arithmetic in requestState, the
     * focus handler and handleOptionChange all reads these three fields.
     */
    @Volatile private var episodesCount: Int = 0
    @Volatile private var isReversed: Boolean = false
    @Volatile private var pagesCount: Int = 0

    /**
     * Index into the seasons list, not a season number. The value -1 means no selection yet. When
     * this field, currentEpisodePage and currentEpisodeIndex are all -1, requestState treats the
     * emission as the first request.
     */
    @Volatile private var currentSeason: Int = -1
    /**
     * Seasons-list index of the watch-time season from the previous combined emission.
     * requestState compares against it to tell whether the season has changed.
     */
    @Volatile private var seasonFromWatchLater: Int = -1
    @Volatile private var currentEpisodePage: Int = -1
    @Volatile private var currentEpisodeIndex: Int = -1

    /**
     * Lets only one pre-click request to the homer buttons interactor run at a time. It is
     * released when that request emits or fails.
     */
    private val mIsLocked = AtomicBoolean(false)

    /**
     * Emits the block state, or a single invisible TvSeasons-typed state when the content is a
     * video or the new-navigation toggle is off.
     */
    override fun requestState(params: ContentParams): Observable<NewSeasonsBlockState> {
        // Feature toggle for new navigation
        val requestState = if (params.isVideo || AppConfiguration.FeatureToggles.Toggle.NEW_SERIAL_CC_NAVIGATION.isOff) {
            Observable.just(stateInteractor.createInvisibleState().apply {
                blockType = PapirusBlockType.TvSeasons.blockType
            })
        } else {
            // combineLatest re-runs the flatMap whenever the card, the seasons or the season watch
            // time emits. Because this is flatMap, inner streams started by earlier emissions keep
            // running alongside the new one.
            Observable
                .combineLatest(
                    contentCardInfoInteractor.fireObservable(params, true),
                    seasonDataInteractor.fireObservable(params, true),
                    seasonWatchTimeDataInteractor.fireObservable(params, false),
                    ::Triple
                )
                .flatMap { (model, seasons, watchTime) ->
                    val watchLaterSeason = (seasons.indexOfFirst { it.number == watchTime.season_number }).takeIf { it >= 0 } ?: 0
                    val isFirstRequest = currentSeason == -1 && currentEpisodeIndex == -1 && currentEpisodePage == -1
                    // True unless both the last watch-later index and the current season already
                    // equal the new index. For example, if the user picked season index 2 while
                    // the watch-later index stays 0, this is true and currentSeason is moved back
                    // to 0.
                    val isNewSeason = !(seasonFromWatchLater == watchLaterSeason && currentSeason == watchLaterSeason)

                    // Stored before the check below, so the next emission compares against this
                    // one.
                    seasonFromWatchLater = watchLaterSeason
                    if (isFirstRequest || isNewSeason) {
                        currentSeason = watchLaterSeason
                    }

                    // requestStateInner has already set episodesCount, isReversed and pagesCount
                    // (its doOnNext runs upstream of this map), so the arithmetic below uses
                    // values from the current season.
                    requestStateInner(model, seasons, isFirstRequest, isNewSeason, watchTime)
                        .map { state ->
                            if (state.isVisible) {
                                (episodesInteractor.data as List<ContentCardEpisode>?)?.getOrNull(if (isReversed) episodesCount - watchTime.episode else watchTime.episode - 1)?.let { episode ->
                                    var episodeToScroll = watchTime.episode - (if (episode.isUpcoming()) 1 else 0)
                                    // Target is the one-based watch-time episode, stepped back one
                                    // if that episode is upcoming, then clamped at 0.
                                    if (episodeToScroll < 0) {
                                        episodeToScroll = 0
                                    }
                                    // Converts to a list index. Reversed with 10 episodes and
                                    // episode 3 gives 10 - 3 = 7. In forward order, 3 becomes
                                    // index 2.
                                    if (isReversed) {
                                        episodeToScroll = episodesCount - episodeToScroll
                                        if (episodeToScroll < 0) {
                                            episodeToScroll = 0
                                        }
                                    } else {
                                        episodeToScroll--
                                        if (episodeToScroll < 0) {
                                            episodeToScroll = 0
                                        }
                                    }
                                    // Scrolls only when the target moves or the season changes, so
                                    // re-emissions for the same episode do not keep firing scroll
                                    // states.
                                    if (currentEpisodeIndex != episodeToScroll || isNewSeason) {
                                        currentEpisodeIndex = episodeToScroll
                                        fireScrollToEpisode(currentEpisodeIndex)
                                    }
                                }

                                if (isFirstRequest || isNewSeason) {
                                    // Forward order: index 45 with PAGE_SIZE 20 gives page 2.
                                    // Reversed order with 45 episodes and 3 pages: index 4 gives
                                    // 45 - 5 = 40, and 3 - 40/20 - 1 = page 0. If no episode
                                    // matched the watch time above, currentEpisodeIndex keeps its
                                    // previous value.
                                    currentEpisodePage = currentEpisodeIndex.plus(1).let {
                                        if (isReversed) {
                                            val episode = episodesCount - it
                                            pagesCount - (episode / PAGE_SIZE) - 1
                                        } else {
                                            currentEpisodeIndex / PAGE_SIZE
                                        }
                                    }

                                    // The value returned here is emitted in place of the incoming
                                    // state.
                                    stateInteractor.updateSelectedOptions(
                                        currentSeason = currentSeason,
                                        currentEpisodePage = currentEpisodePage,
                                        isFromWatchLater = false,
                                    )
                                } else {
                                    state
                                }
                            } else {
                                state
                            }
                        }
                }
                .startWithItem(stateInteractor.createVisibleState())
        }

        return requestState
    }

    /**
     * Loads the episodes of the season at currentSeason and builds the visible state from them. An
     * index outside the list goes straight to the invisible state at the end.
     */
    private fun requestStateInner(
        model: ContentCardModel,
        seasons: List<ContentCardSeason>,
        isFirstRequest: Boolean,
        isNewSeason: Boolean,
        watchTime: ContentCardWatchTime?,
    ): Observable<NewSeasonsBlockState> {
        seasons.getOrNull(currentSeason)?.let { season ->
            if (isFirstRequest) {
                // On the first request, episodes cannot take focus until data is loaded. They are
                // re-enabled once the combined options arrive.
                fireState(stateInteractor.setCanFocusEpisodes(canFocusEpisodes = false))
            }
            if (isNewSeason) {
                // Pushed immediately, before the episodes load, with isFromWatchLater set to true.
                fireState(stateInteractor.updateSelectedOptions(currentSeason = currentSeason, currentEpisodePage = currentEpisodePage, isFromWatchLater = true))
            }

            return episodesInteractor
                .fireObservable(
                    params = EpisodesInteractor.EpisodesParams(mContentParamsHolder.contentParams, season),
                    reloadIfParamsNotChange = true,
                )
                .flatMap { episodes ->
                    val episodesIds = episodes.map { it.id }
                    // Id of the first non-fake episode, or else the first id. It is null only for
                    // an empty list, and that case never reaches the options request.
                    val episodeId = episodes
                        .indexOfFirst { !it.fake }
                        .let { index -> if (index != -1) episodesIds[index] else episodesIds.firstOrNull() }

                    episodesCount = episodes.size
                    // Both stored for the scroll and page arithmetic used outside this pipeline.
                    isReversed = model.episode_sort_order == EpisodeSortOrder.REVERSED

                    if (episodes.isNotEmpty()) {
                        // Pairs the product options of that one episode with watch times for all
                        // episode ids. A new state is emitted when either source emits.
                        Observable
                            .combineLatest(
                                episodeProductOptionsInteractor.fireObservable(params = EpisodeProductOptionsInteractor.EpisodeParams(episodeId), reloadIfParamsNotChange = true),
                                episodeWatchTimeDataInteractor.fireObservable(params = EpisodeWatchTimeDataInteractor.Params(episodesIds.toIntArray()), reloadIfParamsNotChange = true),
                            ) { options, watchTimes ->
                                stateInteractor.updateEpisodes(
                                    model,
                                    season,
                                    options,
                                    episodes,
                                    watchTimes,
                                    watchTime,
                                )
                                    .let {
                                        // Each let ignores its argument. updateEpisodes,
                                        // updateOptions and setCanFocusEpisodes run in that order,
                                        // and only the last one's return value is emitted.
                                        stateInteractor.updateOptions(
                                            seasons,
                                            episodesCount = episodes.size,
                                            isReversed,
                                            currentSeason = currentSeason,
                                            currentEpisodePage = currentEpisodePage,
                                        )
                                    }
                                    .let {
                                        stateInteractor.setCanFocusEpisodes(canFocusEpisodes = true)
                                    }
                            }
                            .doOnNext { state ->
                                pagesCount = state.episodeOptions.size
                            }

                    } else {
                        // A season without episodes hides the block.
                        Observable.just(
                            stateInteractor.createInvisibleState().apply {
                                blockType = PapirusBlockType.TvSeasons.blockType
                            }
                        )
                    }
                }
        }

        // Reached when currentSeason does not index a season.
        return Observable.just(
            stateInteractor.createInvisibleState().apply {
                blockType = PapirusBlockType.TvSeasons.blockType
            }
        )
    }

    /**
     * Clears the cached data of six of the injected interactors. The selection fields of this
     * class are left as they are.
     */
    override fun clearData() {
        contentCardInfoInteractor.clearData()
        episodeWatchTimeDataInteractor.clearData()
        episodeProductOptionsInteractor.clearData()
        seasonDataInteractor.clearData()
        homerContentCardButtonsInteractor.clearData()
        seasonWatchTimeDataInteractor.clearData()
    }

    override fun createLoadingState(): NewSeasonsBlockState {
        return stateInteractor.createLoadingBlockState()
    }

    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // A season click keeps the current page. handleOptionChange still resets the page to 0
        // when the season differs.
        val seasonOptionClickEvent = collector.ofType<SeasonOptionClickEvent>()
            .onEach { event ->
                handleOptionChange(event.seasonIndex, currentEpisodePage)
            }

        val episodeOptionClickEvent = collector.ofType<EpisodeOptionClickEvent>()
            .onEach { event ->
                handleOptionChange(currentSeason, event.episodePageIndex)
            }

        // Negative indices are dropped before any lookup.
        val newSeasonEpisodeClickFlow = collector.ofType<NewSeasonEpisodeClickEvent>()
            .filter { event -> event.episodeIndex >= 0 }
            .onEach { event ->
                // Seasons
                val seasons = seasonDataInteractor.data as List<ContentCardSeason>? ?: return@onEach

                // Episodes
                val episodes = episodesInteractor.data as List<ContentCardEpisode>? ?: return@onEach

                // Current season
                val season = seasons.getOrNull(currentSeason) ?: return@onEach

                // Selected episode
                val episode = episodes.getOrNull(event.episodeIndex) ?: return@onEach

                // Falls back to an empty model and empty options when nothing is cached.
                val contentCard = navigationInteractor.contentCardInfoInteractor.data as ContentCardModel? ?: ContentCardModel()

                val episodeOptions = episodeProductOptionsInteractor.data as ProductOptions? ?: ProductOptions()

                // Watch time of the selected episode
                val episodeWatchTime = (episodeWatchTimeDataInteractor.data as List<ContentCardWatchTime>?)
                    ?.firstOrNull { it.id == episode.id }

                // With SVOD options and no minimum user price, navigation happens at once.
                // Otherwise the homer buttons are requested for this card and season first, and
                // navigation runs when that request emits.
                if (episodeOptions.getSvodOptions() != null && episodeOptions.findMinimumUserPrice() == null) {
                    navigationInteractor.onEpisodeClick(season, episode, contentCard, episodeOptions, episodeWatchTime)
                } else {
                    // A click arriving while a request is in flight is ignored, because
                    // compareAndSet fails until the lock is released.
                    if (mIsLocked.compareAndSet(false, true)) {
                        fireUseCase(
                            homerContentCardButtonsInteractor.fireObservable(HomerParams(contentCard.id, season.number), true)
                                .map { ScreenState() }
                                .doOnError { mIsLocked.set(false) }
                                .doOnNext {
                                    navigationInteractor.onEpisodeClick(season, episode, contentCard, episodeOptions, episodeWatchTime)
                                    mIsLocked.set(false)
                                },
                            "request_to_homer_before_click"
                        )
                    }
                }

                // Reported for every click that passes the checks, in either branch, and before
                // any homer request completes.
                rocketInteractor.onItemClick(event.episodeIndex, season, episode)
            }

        // Maps a focused episode index to its page, using the same arithmetic as requestState. For
        // example, forward index 25 is page 1. Reversed with 45 episodes and 3 pages, index 30
        // gives 45 - 31 = 14, and 3 - 14/20 - 1 = page 2.
        val newSeasonEpisodeFocusedFlow = collector.ofType<NewSeasonEpisodeFocusedEvent>()
            .onEach { event ->
                val episodePageToScroll = (event.episodeIndex + 1).let { position ->
                    if (isReversed) {
                        val episodesCountWithInversion = episodesCount - position
                        pagesCount - (episodesCountWithInversion / PAGE_SIZE) - 1
                    } else {
                        event.episodeIndex / PAGE_SIZE
                    }
                }

                // Fires only when focus crosses into another page.
                if (currentEpisodePage != episodePageToScroll) {
                    currentEpisodePage = episodePageToScroll
                    fireState(
                        stateInteractor.updateSelectedOptions(
                            currentSeason = currentSeason,
                            currentEpisodePage = currentEpisodePage,
                            isFromWatchLater = false,
                        )
                    )
                }
            }

        // Passes the visible index range and the row position to the rocket interactor for the
        // currently selected season.
        val onSeriesVisibleEventFlow = collector.ofType<NewSeasonsVisibleEvent>()
            .onEach { event ->
                // Seasons
                val season = (seasonDataInteractor.data as List<ContentCardSeason>?)
                    ?.getOrNull(currentSeason) ?: return@onEach

                rocketInteractor.onSection(
                    range = event.firstVisible..event.lastVisible,
                    position = event.rowPos,
                    season = season,
                )
            }

        return arrayOf(
            seasonOptionClickEvent,
            episodeOptionClickEvent,
            newSeasonEpisodeClickFlow,
            newSeasonEpisodeFocusedFlow,
            onSeriesVisibleEventFlow,
        )
    }

    /**
     * The parameters shadow the fields of the same names, so "this." marks the stored values.
     */
    private fun handleOptionChange(currentSeason: Int, currentEpisodePage: Int) {
        // Content card
        val contentCard = contentCardInfoInteractor.data as ContentCardModel? ?: return
        // Seasons
        val seasons = seasonDataInteractor.data as List<ContentCardSeason>? ?: return
        // Watch time of the season
        val watchTime = seasonWatchTimeDataInteractor.data as ContentCardWatchTime?

        if (currentSeason != this.currentSeason) {
            // A season change always restarts at page 0.
            this.currentSeason = currentSeason
            this.currentEpisodePage = 0

            // Disposes use cases under the inherited tag and under the state class key, then
            // restarts the season pipeline under that class key. Passing true and true applies
            // both first-request and new-season handling.
            disposeUseCase(tag)
            disposeUseCase(NewSeasonsBlockState::class.java)

            fireUseCase(
                obs = requestStateInner(contentCard, seasons, true, true, watchTime)
                    .doOnNext {
                        // Every emission of the restarted pipeline scrolls to the top.
                        fireScrollToEpisode(0)
                    },
                tag = NewSeasonsBlockState::class.java
            )

        } else if (currentEpisodePage != this.currentEpisodePage) {
            this.currentEpisodePage = currentEpisodePage

            fireState(
                stateInteractor.updateSelectedOptions(
                    currentSeason = this.currentSeason,
                    currentEpisodePage = this.currentEpisodePage,
                    isFromWatchLater = false,
                )
            )

            // Reversed order: the list index is episodesCount minus the episodes counted from the
            // end. With 45 episodes and 3 pages, page 1 gives 45 - 40 = 5, and page 0 gives 60,
            // which is more than 45, so the index is 0. In forward order, page 2 gives index 40.
            val episodePageToScroll = if (isReversed) {
                val episodesCountWithInversion = (pagesCount - this.currentEpisodePage) * PAGE_SIZE
                if (episodesCountWithInversion <= episodesCount) episodesCount - episodesCountWithInversion else 0
            } else {
                this.currentEpisodePage * PAGE_SIZE
            }

            fireScrollToEpisode(episodePageToScroll)
        }
    }

    private fun fireScrollToEpisode(episodeIndex: Int) {
        fireState(
            NewSeasonsScrollToEpisodeState().apply {
                this.episode = episodeIndex
                // A fresh key on every call makes repeated scrolls to the same index produce
                // distinct states.
                this.recomposeKey = System.nanoTime().toString()
            }
        )
    }

    companion object {
        // Episodes per page
        private const val PAGE_SIZE = 20
    }

}
