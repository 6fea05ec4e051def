/*
 * Builds the seasons block of a content card and handles its clicks and visibility events.
 * requestState joins the card, its seasons and the compilation watch time, then loads episodes per
 * season, and then per-season product options and episode watch times. Those go into per-season
 * caches indexed by the unfiltered season position. Seasons with only hidden episodes are then
 * dropped before the block state is built. The click handler repeats the same filtering so that
 * the indices from the UI point at the same season and episode objects, and it reads the caches
 * that requestState filled.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.screensimpl.contentcard.extensions.svodOptions
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isNotShowed
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonEpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.SeasonsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsProductOptionsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.SeasonsWatchTimeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.Assert

/**
 * Scoped to one presenter, so the caches and the lock below live as long as that scope and are
 * shared by requestState and the event handlers.
 */
@BasePresenterScope
class SeasonsBlockInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mEpisodeWatchTimeDataInteractor: EpisodeWatchTimeDataInteractor,
    private val mEpisodesBySeasonsProductOptionsInteractor: EpisodesBySeasonsProductOptionsInteractor,
    private val mEpisodesBySeasonsInteractor: EpisodesBySeasonsInteractor,
    private val mNavigationInteractor: EpisodesNavigationInteractor,
    private val mPrefetcher: Prefetcher,
    private val mRocketInteractor: SeasonsRocketInteractor,
    private val mSeasonsDataInteractor: SeasonDataInteractor,
    private val mSeasonsStateInteractor: SeasonsStateInteractor,
    private val mSeasonsWatchTimeDataInteractor: SeasonsWatchTimeDataInteractor,
    private val mSubscribeDataInteractor: SubscribeDataInteractor,
    private val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    private val mWatchTimeInteractor: WatchTimeInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<SeasonsBlockState>(contentParamsHolder) {

    /**
     * Set while the pre-click request to the buttons interactor is in flight. Further clicks on
     * the paid path are dropped until that request emits or fails.
     */
    private val mIsLocked = AtomicBoolean()
    /**
     * Product options per season, indexed by the unfiltered season position. Entries stay
     * ProductOptions.EMPTY until a non-empty result for that season arrives.
     */
    private val mProductOptionsCache = AtomicReference<MutableList<ProductOptions>>(mutableListOf())
    /**
     * For each season, the episode count already sent for a product options request, or -1 if none
     * was sent. An entry equal to the current count means the season is skipped on the next
     * emission.
     */
    private val mProductOptionsRequested = AtomicReference<MutableList<Int?>>(mutableListOf())
    /**
     * Watch times per season, indexed like mProductOptionsCache. An empty list means nothing was
     * loaded for that season yet.
     */
    private val mWatchTimesCache = AtomicReference<MutableList<List<ContentCardWatchTime>>>(mutableListOf())
    /**
     * Same bookkeeping as mProductOptionsRequested, applied to the watch time requests.
     */
    private val mWatchTimesRequested = AtomicReference<MutableList<Int>>(mutableListOf())

    /**
     * Keeps a season's episode list when it is empty or has at least one shown episode. It keeps
     * the same positions as filterValidSeasons, so both results stay index-aligned when the two
     * inputs have equal size.
     */
    private fun filterValidEpisodes(episodesBySeasons: List<List<ContentCardEpisode>>): List<List<ContentCardEpisode>> {
        return episodesBySeasons.filter { episodes -> episodes.isEmpty() || episodes.any { !it.isNotShowed() } }
    }

    /**
     * Walks seasons by index against the episode lists. A season with no list at its index
     * (getOrNull returns null) is dropped, and so is one whose episodes are all hidden.
     */
    private fun filterValidSeasons(seasons: List<ContentCardSeason>, episodesBySeasons: List<List<ContentCardEpisode>>): List<ContentCardSeason> {
        val validSeasons = mutableListOf<ContentCardSeason>()
        seasons.forEachIndexed { seasonIndex, season ->
            val episodes = episodesBySeasons.getOrNull(seasonIndex)
            // Example: episodes [hidden, shown] keep the season, [hidden, hidden] drop it, and []
            // keeps it through the else branch below.
            if (episodes != null && episodes.filter { !it.isNotShowed() }.isNotEmpty()) {
                validSeasons.add(season)
                // seasons with an empty episode list are kept as well
            } else episodes?.ifEmpty { validSeasons.add(season) }
        }
        return validSeasons
    }

    /**
     * Drops the cached options and watch times and clears every data interactor that this block
     * reads. The rocket's visible ranges are emptied so they are reported again.
     */
    override fun clearData() {
        mWatchTimesCache.set(mutableListOf())
        mProductOptionsCache.set(mutableListOf())
        mContentCardInfoInteractor.clearData()
        mEpisodeWatchTimeDataInteractor.clearData()
        mEpisodesBySeasonsProductOptionsInteractor.clearData()
        mEpisodesBySeasonsInteractor.clearData()
        mSeasonsDataInteractor.clearData()
        mSeasonsWatchTimeDataInteractor.clearData()
        mSubscribeDataInteractor.clearData()
        mHomerContentCardButtonsInteractor.clearData()
        mRocketInteractor.mItemsVisibleRange.clear()
    }

    /**
     * Only the rocket's visible-range bookkeeping is reset here; the loaded data is kept.
     */
    override fun clearRocket() {
        mRocketInteractor.mItemsVisibleRange.clear()
    }

    /**
     * The state interactor returns a generic ScreenState; the cast assumes it is the seasons block
     * state.
     */
    override fun createLoadingState(): ScreenState {
        return mSeasonsStateInteractor.createLoadingState(mSeasonsStateInteractor.createLoadingBlockState()) as SeasonsBlockState
    }

    /**
     * Two flows: episode clicks, which lead to navigation and a rocket click, and visibility of
     * season rows, which leads to rocket section reporting.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType(SeasonEpisodeClickEvent::class.java)
            // skip clicks with a negative season or episode index
            .filter { it.seasonIndex >= 0 && it.episodeIndex >= 0 }
            .onEach { event ->
                val seasons = mSeasonsDataInteractor.data as? List<ContentCardSeason> ?: return@onEach
                // Ignores the click until both the seasons and the episodes have been loaded.
                val episodesBySeasons = mEpisodesBySeasonsInteractor.data as? List<List<ContentCardEpisode>> ?: return@onEach

                // The UI indices refer to the filtered lists, so the filtering must match the one
                // in requestState, or the click resolves to a different episode.
                val validEpisodes = filterValidEpisodes(episodesBySeasons)
                val validSeasons = filterValidSeasons(seasons, episodesBySeasons)

                // A stale index that is out of range for the current data ends the handler
                // silently.
                val season = validSeasons.getOrNull(event.seasonIndex) ?: return@onEach
                val episode = validEpisodes.getOrNull(event.seasonIndex)?.getOrNull(event.episodeIndex) ?: return@onEach

                // Falls back to an empty ContentCardModel, so navigation still gets a model when
                // the card is not loaded.
                val contentCard = mNavigationInteractor.contentCardInfoInteractor.data as? ContentCardModel ?: ContentCardModel()
                // The caches are kept by original season position.
                val originalSeasonIndex = seasons.indexOfFirst { it === season }
                // A season without cached options falls back to a default ProductOptions.
                val productOptions = mProductOptionsCache.get().getOrNull(originalSeasonIndex) ?: ProductOptions()
                // Matches the clicked episode's watch time by id within its season's cached list;
                // null when none was loaded.
                val watchTime = mWatchTimesCache.get().getOrNull(originalSeasonIndex)?.firstOrNull { it.id == episode.id }

                // The buttons request runs before navigation when the options have no svod part or
                // expose a minimum user price. Otherwise navigation happens right away.
                if (productOptions.svodOptions == null || productOptions.findMinimumUserPrice() != null) {
                    // compareAndSet lets only one click at a time start the request; a concurrent
                    // click does nothing on this path.
                    if (mIsLocked.compareAndSet(false, true)) {
                        val homerParams = HomerParams(contentCard.id, season.number)

                        fireUseCase(
                            mHomerContentCardButtonsInteractor
                                .fireObservable(homerParams, true)
                                .map { ScreenState() }
                                .doOnError { mIsLocked.set(false) }
                                .doOnNext {
                                    // Navigation runs only after the request has emitted. The lock
                                    // is then released, and on error it is released without
                                    // navigating.
                                    mNavigationInteractor.onEpisodeClick(season, episode, contentCard, productOptions, watchTime)
                                    mIsLocked.set(false)
                                },
                            "request_to_homer_before_click",
                        )
                    }
                } else {
                    // Direct path: no request and no lock.
                    mNavigationInteractor.onEpisodeClick(season, episode, contentCard, productOptions, watchTime)
                }

                // Reported for every click that got this far, even when the lock dropped the
                // navigation.
                mRocketInteractor.onItemClick(event.episodeIndex, season, episode)
            },

        collector.ofType(SeasonsVisibleEvent::class.java)
            .onEach { event ->
                if (mSeasonsDataInteractor.hasData(event.rowPos)) {
                    // hasData guards the row, and getData may still return null, which ends the
                    // handler.
                    val season: ContentCardSeason = mSeasonsDataInteractor.getData(event.rowPos) ?: return@onEach
                    // The visible range is inclusive. For example, firstVisible 2 and lastVisible
                    // 5 report items 2 through 5 of that row.
                    mRocketInteractor.onSection(
                        range = (event.firstVisible..event.lastVisible),
                        position = event.rowPos,
                        season = season,
                    )
                }
            },
    )

    /**
     * A loading placeholder is shown only for non-video content while the new serial navigation
     * toggle is off, the same case in which requestState builds a real block.
     */
    override fun isNeedLoadingState(): Boolean {
        return !mContentParamsHolder.contentParams.isVideo &&
                AppConfiguration.FeatureToggles.Toggle.NEW_SERIAL_CC_NAVIGATION.isOff
    }

    /**
     * Emits a new seasons block state on each upstream change, then prefetches episode images and
     * starts the subscribe-state request.
     */
    override fun requestState(params: ContentParams): Observable<*> {
        // Video content and the new navigation both get an invisible block, with no data loaded.
        return if (params.isVideo || AppConfiguration.FeatureToggles.Toggle.NEW_SERIAL_CC_NAVIGATION.isOn) {
            Observable.just(mSeasonsStateInteractor.createInvisibleState())
        } else {
            // With combineLatest, a new emission from any of the three sources rebuilds the whole
            // block.
            Observable.combineLatest(
                mContentCardInfoInteractor.fireObservable(params, true),
                mSeasonsDataInteractor.fireObservable(params, true),
                mWatchTimeInteractor.fireObservable(params, true),
            ) { contentCard, seasons, watchTimes -> Triple(contentCard, seasons, watchTimes) }
                .flatMap { (contentCard, seasons, compilationWatchTime) ->
                    if (seasons.isEmpty()) {
                        // With no seasons, the block is still visible. It carries only the card
                        // and the compilation watch time.
                        Observable.just(
                            mSeasonsStateInteractor.createVisibleState(
                                mSeasonsStateInteractor.createBlockState(emptyList(), emptyList(), emptyList(), emptyList(), contentCard, contentCardWatchTime = compilationWatchTime),
                            ) as SeasonsBlockState,
                        )
                    } else {
                        // All request bookkeeping and caches are reset before each new seasons
                        // list, so nothing from an earlier list leaks into the new one.
                        mProductOptionsRequested.set(mutableListOf())
                        mWatchTimesRequested.set(mutableListOf())
                        mProductOptionsCache.set(mutableListOf())
                        mWatchTimesCache.set(mutableListOf())

                        val paramsSeasons = EpisodesBySeasonsInteractor.SeasonsEpisodesParams(mContentParamsHolder.contentParams, seasons)

                        // concatMap processes each episodes emission in order, so the request
                        // lists and caches are updated by one emission at a time.
                        mEpisodesBySeasonsInteractor.fireObservable(paramsSeasons, true)
                            .concatMap { episodesBySeasons ->
                                Assert.assertEquals("episodes lists count must be equal to seasons count", episodesBySeasons.size, seasons.size)

                                // Episode ids per season, used for the product options requests.
                                val idsBySeasons = episodesBySeasons.map { episodes -> episodes.map { it.id } }

                                // Caches are rebuilt only when the season count changes. They are
                                // synchronized lists because results are written into them from
                                // the combine below.
                                var timesCache = mWatchTimesCache.get()
                                if (timesCache.size != episodesBySeasons.size) {
                                    timesCache = Collections.synchronizedList(MutableList(episodesBySeasons.size) { emptyList<ContentCardWatchTime>() })
                                    mWatchTimesCache.set(timesCache)
                                }
                                var timesRequested = mWatchTimesRequested.get()
                                if (timesRequested.size != episodesBySeasons.size) {
                                    timesRequested = Collections.synchronizedList(MutableList(episodesBySeasons.size) { -1 })
                                    mWatchTimesRequested.set(timesRequested)
                                }

                                // For each season, the index of the first non-fake episode, or -1
                                // when every episode is fake or the list is empty.
                                val productOptionsParamsToLoad = episodesBySeasons.map { episodes -> episodes.indexOfFirst { !it.fake } }

                                var optionsCache = mProductOptionsCache.get()
                                if (optionsCache.size != productOptionsParamsToLoad.size) {
                                    optionsCache = Collections.synchronizedList(MutableList(productOptionsParamsToLoad.size) { ProductOptions.EMPTY })
                                    mProductOptionsCache.set(optionsCache)
                                }
                                var productOptionsRequested = mProductOptionsRequested.get()

                                if (productOptionsRequested.size != productOptionsParamsToLoad.size) {
                                    productOptionsRequested =
                                        Collections.synchronizedList(MutableList<Int?>(productOptionsParamsToLoad.size) { -1 })
                                    mProductOptionsRequested.set(productOptionsRequested)
                                }
                                // One entry per season: null skips the season, otherwise it is the
                                // episode id whose product options are requested.
                                val filteredOptions = productOptionsParamsToLoad.mapIndexed { seasonIndex, currentIndex  ->
                                    val episodes = idsBySeasons[seasonIndex]
                                    // The same episode count was already requested, so the season
                                    // is skipped. For example, 4 episodes requested earlier and 4
                                    // now gives null.
                                    if (productOptionsRequested[seasonIndex] == episodes.size) {
                                        null
                                    } else {
                                        // Example: ids [10, 11, 12] with the first two fake gives
                                        // index 2 and id 12. With all fake it uses 10, and an
                                        // empty season yields null.
                                        val episodeId = if (currentIndex != -1) episodes[currentIndex] else episodes.firstOrNull()
                                        // The count is recorded only for a non-empty season, so an
                                        // empty season is requested again on the next emission.
                                        if (episodes.isNotEmpty()) productOptionsRequested[seasonIndex] = episodes.size
                                        episodeId
                                    }
                                }
                                Assert.assertEquals("optionsCache size must be equal to productOptionsParamsToLoad size", optionsCache.size, filteredOptions.size)

                                // Requests watch times for all episode ids of a season whose count
                                // changed, and an empty list for seasons already requested.
                                val filteredTimes = episodesBySeasons.mapIndexed { seasonIndex, episodes ->
                                    if (timesRequested[seasonIndex] == episodes.size) {
                                        emptyList<Int>()
                                    } else {
                                        val mappedEpisodes = episodes.map { it.id }
                                        if (episodes.isNotEmpty()) timesRequested[seasonIndex] = episodes.size
                                        mappedEpisodes
                                    }
                                }
                                Assert.assertEquals("timesCache size must be equal watch times to load size", timesCache.size, filteredTimes.size)

                                // Both results must have one entry per season, as the asserts
                                // check, so they can be written back by position.
                                Observable.combineLatest(
                                    mEpisodesBySeasonsProductOptionsInteractor.fireObservable(EpisodesBySeasonsProductOptionsInteractor.EpisodesParams(filteredOptions), true),
                                    mSeasonsWatchTimeDataInteractor.fireObservable(SeasonsWatchTimeDataInteractor.Params(filteredTimes), true),
                                ) { productOptions, watchTimes ->
                                    Assert.assertEquals("productOptions size must be equal to optionsCache size", productOptions.size, optionsCache.size)

                                    // EMPTY results come from skipped seasons and must not
                                    // overwrite options that were cached earlier.
                                    productOptions.forEachIndexed { seasonIndex, seasonOptions ->
                                        if (seasonOptions != ProductOptions.EMPTY) {
                                            optionsCache[seasonIndex] = seasonOptions
                                        }
                                    }
                                    Assert.assertEquals("watchTimes size must be equal timesCache size", watchTimes.size, timesCache.size)
                                    // An empty watch-time list likewise leaves the season's
                                    // earlier cached list in place.
                                    watchTimes.forEachIndexed { seasonIndex, seasonTimes ->  if (seasonTimes.isNotEmpty()) timesCache[seasonIndex] = seasonTimes }
                                    // The caches themselves are emitted, so later writes are also
                                    // seen by the click handler.
                                    Triple(optionsCache, episodesBySeasons, timesCache)
                                }
                            }
                            .run {
                                // Seasons and episodes are filtered here; product options and
                                // watch times, kept by original season position, follow them.
                                map { (productOptions, episodesBySeasons, watchTimes) ->
                                    val validEpisodes = filterValidEpisodes(episodesBySeasons)
                                    // The filtering runs on each emission, so seasons whose
                                    // episodes have become hidden leave the block.
                                    val validSeasons = filterValidSeasons(seasons, episodesBySeasons)
                                    // Maps each kept season back to its unfiltered position by
                                    // identity, which is the index used in both caches.
                                    val originalSeasonIndices = validSeasons.map { season -> seasons.indexOfFirst { it === season } }

                                    mSeasonsStateInteractor.createVisibleState(
                                        mSeasonsStateInteractor.createBlockState(
                                            seasonsList = validSeasons,
                                            episodesBySeasons = validEpisodes,
                                            productOptionsBySeason = originalSeasonIndices.map { productOptions[it] },
                                            contentCardWatchTime = compilationWatchTime,
                                            contentCard = contentCard,
                                            watchTimes = originalSeasonIndices.map { watchTimes[it] },
                                        ),
                                    ) as SeasonsBlockState
                                }
                            }
                    }
                }
                .doOnNext { state -> state.episodes.forEach { season -> season.seasonsEpisodes.forEach { episode -> mPrefetcher.enque(episode.imageUrl) } } }
                .doOnNext {
                    // Read when each state emits, so it uses the current params rather than the
                    // params passed to requestState.
                    val contentParams = mContentParamsHolder.contentParams
                    fireUseCase(
                        mContentCardInfoInteractor.fireObservable(contentParams, true)
                            .flatMap { contentCard ->
                                if (contentCard.has_upcoming_episodes) {
                                    // The subscribe state is loaded only for cards with upcoming
                                    // episodes. Otherwise the request completes empty and leaves
                                    // the block unchanged.
                                    mSubscribeDataInteractor
                                        .fireObservable(contentParams, true)
                                        .map { subscribed ->
                                            mSeasonsStateInteractor.updateVisibleState(
                                                mSeasonsStateInteractor.updateSubscribeState(subscribed),
                                            ) as SeasonsBlockState
                                        }
                                } else ObservableEmpty.INSTANCE
                            },
                        "subscribe",
                    )
                }
        }
    }
}
