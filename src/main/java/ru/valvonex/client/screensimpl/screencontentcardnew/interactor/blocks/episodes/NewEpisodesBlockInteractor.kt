/*
 * Builds the episodes block of the content card. For a single video it emits a hidden state;
 * otherwise it maps the card's seasons, picks the season to start from, and streams that season's
 * episodes as NewEpisodesBlockModel objects that are turned into NewEpisodesBlockState. Each
 * emitted state also re-fires the subscribe button use case. The @Volatile fields hold the latest
 * seasons, episodes, watch times, product options and current season. The event handlers get the
 * interactor itself, so they can reach these fields and the cached state.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons.HomerButtonsNavigator
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.EpisodesDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.EpisodesWatchTimeInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ProductOptionsInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.SeasonsInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.load
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Being scoped, one instance serves a whole presenter scope, so the fields below keep their values
 * between loads.
 */
@BasePresenterScope
class NewEpisodesBlockInteractor @Inject constructor(
    internal val stateInteractor: NewEpisodesStateInteractor,
    internal val navigationInteractor: NewEpisodesNavigationInteractor,
    internal val rocketInteractor: NewEpisodesRocketInteractor,
    internal val homerButtonsNavigator: HomerButtonsNavigator,
    internal val homerButtonsInteractor: HomerButtonsInteractor,
    private val seasonsInteractor: SeasonsInteractor,
    private val episodesDataInteractor: EpisodesDataInteractor,
    internal val productOptionsInteractor: ProductOptionsInteractor,
    internal val contentParamsHolder: ContentParamsHolder,
    internal val subscribeDataInteractor: SubscribeDataInteractor,
    internal val episodesWatchTimeInteractor: EpisodesWatchTimeInteractor,
    private val prefetcher: Prefetcher,
) : ContentCardBlockInteractor<NewEpisodesBlockState>(
) {

    @Volatile
    internal var seasons: List<ContentCardSeason>? = null

    @Volatile
    internal var episodes: List<ContentCardEpisode>? = null

    @Volatile
    internal var episodesWatchTime: List<ContentCardWatchTime>? = null

    @Volatile
    internal var seasonProductOptions: ProductOptions? = null

    /**
     * Null when the card has no seasons, and in that case the block is hidden.
     */
    @Volatile
    internal var currentSeason: ContentCardSeason? = null

    companion object {
        /**
         * Sign id for the subscribe button use case, so each call of updateSubscribeState fires
         * under the same id.
         */
        private const val BUTTON_VIEW_SIGN_ID_SUBSCRIBE: String = "subscribe"
    }


    /**
     * Returns a single hidden state for a video or for a card without seasons; otherwise returns
     * one state per model from loadEpisodes.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<NewEpisodesBlockState> {
        // A single video has no episodes, the block stays hidden
        if (contentParamsHolder.contentParams.isVideo) {
            // The hidden state still gets the card's position and becomes the cached state, so
            // later updateCachedState calls start from it.
            val state = NewEpisodesBlockState()
            state.index = stateInteractor.contentParamsHolder.mCurrentPosition
            state.isVisible = false
            stateInteractor.cachedState = state

            return flowOf(state)
        }

        // Stored before currentSeason is chosen, so the field and the local list hold the same
        // seasons.
        val seasons = seasonsInteractor.mapSeasons(info.model)

        this.seasons = seasons
        val watchTime = info.watchTime
        // Start from the season being watched, otherwise from the first one
        currentSeason = if (watchTime != null) {
            // With seasons numbered 1, 2, 3: season_number 2 picks season 2, while 0 (dropped by
            // takeIf) or 5 (not found) both fall back to season 1.
            watchTime.season_number.takeIf { it > 0 }
                ?.let { number -> seasons.find { it.number == number } }
                ?: seasons.firstOrNull()
        } else {
            seasons.firstOrNull()
        }

        // A local copy of the volatile field, so the null check smart-casts and a concurrent write
        // cannot change the value between the check and loadEpisodes.
        val currentSeason = currentSeason

        return if (currentSeason != null) {
            loadEpisodes(currentSeason, seasons, info)
                .map { model -> stateInteractor.createEpisodesState(model) }
        } else {
            // An empty season list gives the same hidden state as the video path.
            val state = NewEpisodesBlockState()
            state.index = stateInteractor.contentParamsHolder.mCurrentPosition
            state.isVisible = false
            stateInteractor.cachedState = state

            flowOf(state)
        }.onEach {
            updateSubscribeState(info)
        }
    }

    private fun updateSubscribeState(info: ContentCardInfo) {
        // With upcoming episodes, the button follows the subscription observable. Without them,
        // the cached state's subscribeButton is cleared and that one state is emitted.
        val flow = if (info.model.has_upcoming_episodes) {
            // The subscribed flag picks the unsubscribe or subscribe button (SubscribeButtonStateFlow).
            SubscribeButtonStateFlow(
                subscribeDataInteractor.fireObservable(contentParamsHolder.contentParams, true).asFlow(),
                this
            )
        } else {
            flowOf(stateInteractor.updateCachedState { it.subscribeButton = null })
        }

        // Every state from either branch is pushed through fireState.
        fireUseCase(flow.onEach { fireState(it) }, BUTTON_VIEW_SIGN_ID_SUBSCRIBE)
    }

    /**
     * The season's episodes with their watch times, product options and homer buttons, one model
     * per update of any of them (LoadEpisodesFlatMapLambda also stores them in the fields).
     */
    fun loadEpisodes(
        season: ContentCardSeason,
        seasons: List<ContentCardSeason>,
        info: ContentCardInfo,
    ): Flow<NewEpisodesBlockModel> {
        // Read once here, so the season is loaded with the params current at call time even if
        // the holder changes later.
        val currentContentParams = contentParamsHolder.contentParams

        // flatMapLatest cancels the work for the previous episodes list as soon as a new list
        // arrives, so only the latest list produces models.
        return episodesDataInteractor.load(season)
            .flatMapLatest { episodes ->
                flow<NewEpisodesBlockModel> {
                    LoadEpisodesFlatMapLambda(this@NewEpisodesBlockInteractor, currentContentParams, season, info, seasons)(this, episodes)
                }
            }
    }

    override fun prefetchImages(state: NewEpisodesBlockState) {
        // All episode image URLs of the state are registered as one batch, keyed by this class's
        // name.
        prefetcher.registerBatch(NewEpisodesBlockInteractor::class.java.name, state.episodes.map { it.imageUrl }.toTypedArray())
    }

    /**
     * Only the subscription data is cleared; the volatile fields keep their values.
     */
    override fun clearData() {
        subscribeDataInteractor.clearData()
    }

    /**
     * Each event type gets its own flow that applies that event's handler as events pass through.
     */
    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf<Flow<*>>(
        collector.ofType(SeasonTabClickEvent::class.java)
            .onEach(SeasonTabClickHandler(this)::invoke),
        SubscribeScreenEventsFilterFlow(collector.ofType(EpisodeClickEvent::class.java))
            .filter { (stateInteractor.cachedState as? NewEpisodesBlockState)?.episodes?.getOrNull(it.position)?.isLocked != true }
            .onEach(EpisodeClickSubscriber(this)::invoke),
        collector.ofType(AllEpisodesClickEvent::class.java)
            .onEach(AllEpisodesClickSubscriber(this)::invoke),
        collector.ofType(SubscribeUpcomingSeriesButtonClickEvent::class.java)
            .onEach { onSubscribeUpcomingSeriesButtonClick(it) },
        collector.ofType(SeasonFirstPaidButtonClickEvent::class.java)
            .onEach {

            },
        collector.ofType(SeasonSecondPaidButtonClickEvent::class.java)
            .onEach {

            },
        collector.ofType(SeasonFirstPaidButtonVisibleEvent::class.java)
            .onEach { onSeasonFirstPaidButtonVisible(it) },
        collector.ofType(SeasonSecondPaidButtonVisibleEvent::class.java)
            .onEach(SeasonSecondPaidButtonVisibleHandler(this)),
        collector.ofType(EpisodeItemsVisibleEvent::class.java)
            .onEach(EpisodeItemsVisibleHandler(this)::invoke),
    )
}

/**
 * The visible episodes block of one loaded season: the season tabs by title, the season's episode
 * items (EpisodesStateFactory through createEpisodeItemStates) and the current season and episode.
 * The all-episodes button shows as the old card shows it: more than one season or more than three
 * episodes.
 */
@Suppress("UNCHECKED_CAST")
fun NewEpisodesStateInteractor.createEpisodesState(model: NewEpisodesBlockModel): NewEpisodesBlockState =
    createVisibleState {
        // A built state always ends both the block's loading and the season's loading.
        isLoading = false
        isCurrentSeasonLoading = false
        // One tab per season, in the model's order, each titled by SeasonItemsStateFactory.
        seasons = model.seasons.map { season ->
            SeasonItemState().apply { title = SeasonItemsStateFactory.createSeasonTitle(model.content, season, resources) }
        }
        currentSeasonIndex = model.currentSeasonIndex()
        currentEpisodeIndex = model.currentEpisodeIndex()
        // One season with three episodes hides the button; one season with four episodes, or two
        // seasons of any size, shows it.
        isAllEpisodesButtonVisible = model.seasons.size > 1 || model.content.episode_count > 3
        // The cast is unchecked, hence the @Suppress on this function.
        episodes = createEpisodeItemStates(model, model.episodes) as List<EpisodesBlockItemState>
    }
