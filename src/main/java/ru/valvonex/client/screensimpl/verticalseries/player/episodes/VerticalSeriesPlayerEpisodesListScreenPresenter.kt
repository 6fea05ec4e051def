/*
 * Shows a modal list of a vertical series' episodes, grouped into season tabs. On init it fires a
 * loading state, then turns the tabs from the data interactor into tab and episode UI states,
 * working out lock, disabled, new, progress and thumbnail values for each episode. Three
 * screen-event flows use the data interactor's tab cache to look up seasons and episodes: a click
 * reports analytics, stores the chosen episode as a screen result and closes; a reload repeats the
 * load; a block-visible event reports the slice of a tab that is on screen. Closing sends a cancel
 * event through the rocket interactor before the navigator closes the screen.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.getDurationSeconds
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.extensions.content.isVirtualSeason
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.modal.ModalPresenter
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.hasAvod
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerEpisodesListInitData
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.getRange

/**
 * initData supplies compilationId and currentEpisodeId, which drive both the episode load and the
 * result passed back on selection.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class VerticalSeriesPlayerEpisodesListScreenPresenter @Inject constructor(
    private val screenResultProvider: ScreenResultProvider,
    private val screenRocketInteractor: VerticalSeriesPlayerEpisodesListRocketInteractor,
    private val dataInteractor: VerticalSeriesPlayerEpisodesListDataInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    private val navigator: Navigator,
    private val stringResourceWrapper: StringResourceWrapper,
) : ModalPresenter<VerticalSeriesPlayerEpisodesListInitData>(screenResultProvider, screenRocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Read once, when the presenter is built, and reused for the loading state and for every
     * loaded state.
     */
    private val title = stringResourceWrapper.getString(2131955541)
    /**
     * Lazy, so the DRM capability check runs once, on the first episode mapped, and is then reused for
     * every tab.
     */
    private val isDrmSupported by lazy { PlayerCapabilitiesChecker.isDrmSupported }

    /**
     * Stored under SELECTED_EPISODE_TO_PLAY: currentEpisodeId is the episode from initData and
     * goToEpisodeId is the clicked one. The type is nullable, but this presenter always fills it.
     */
    @StabilityInferred(parameters = 0)
    data class VerticalSeriesEpisodeSelectResult(
        val currentEpisodeId: Int,
        val goToEpisodeId: Int?,
    )

    /**
     * Hands the session to the public overload, which builds one flow per handled event type.
     */
    override fun SharedFlowsHolder.CollectorSession.enumerateScreenEvents(): Array<Flow<*>> =
        enumerateScreenEvents(this)

    fun enumerateScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType<VerticalSeriesPlayerEpisodesListScreenEvents.EpisodeClickEvent>()
            .onEach { event ->
                val episodeWrapper = dataInteractor.episodeTabsCache
                    ?.find { it.season.season_id == event.seasonId }
                /**
                 * If the cache is null or holds no tab with this season id, both season and
                 * episodeData end up null.
                 */
                val season = episodeWrapper?.season
                val episodeData = episodeWrapper?.episodes?.find { it.episode.id == event.episodeId }
                /**
                 * A missing episode only skips analytics; the result is still stored and the
                 * screen still dismissed.
                 */
                if (episodeData != null) {
                    // Virtual seasons report a null season id, so analytics does not treat them as
                    // real seasons.
                    screenRocketInteractor.onEpisodeSelect(
                        episodeData.episode,
                        initData.compilationId,
                        if (season != null && season.isVirtualSeason()) null else event.seasonId,
                        event.itemIndex,
                        event.tabTitle,
                    )
                }
                /**
                 * Stored before onDismiss, so the result is in place when the screen closes.
                 */
                screenResultProvider.setScreenResult(
                    ScreenResultKeys.SELECTED_EPISODE_TO_PLAY,
                    VerticalSeriesEpisodeSelectResult(
                        currentEpisodeId = initData.currentEpisodeId,
                        goToEpisodeId = event.episodeId,
                    ),
                )
                onDismiss()
            },

        collector.ofType<VerticalSeriesPlayerEpisodesListScreenEvents.ReloadSeasonsEvent>()
            .onEach {
                // Runs the whole load again, including the loading state that replaces any error
                // state.
                loadEpisodesData()
            },

        collector.ofType<VerticalSeriesPlayerEpisodesListScreenEvents.BlockVisibleEvent>()
            .onEach { event ->
                val tabData = dataInteractor.episodeTabsCache
                    ?.find { it.season.season_id == event.seasonId }
                // from..to is an inclusive range of episode indices within the tab's episode list.
                val visibleItems = tabData?.episodes?.getRange(event.from..event.to)
                    ?.map { it.episode }
                    ?.toTypedArray()
                val season = tabData?.season
                // Nothing is reported when the tab is not cached or the range gives no episodes.
                if (!visibleItems.isNullOrEmpty()) {
                    // The starting index goes along with the episodes themselves, so analytics can
                    // place the block in the list.
                    screenRocketInteractor.onEpisodeBlockVisible(
                        event.tabTitle,
                        event.from,
                        season?.number,
                        if (season != null && season.isVirtualSeason()) null else event.seasonId,
                        initData.compilationId,
                        visibleItems,
                    )
                }
            }
    )

    override fun onEnter() {}
    /**
     * The load starts first; the ApiException handler registered afterwards replaces the screen
     * with an error state when that exception is handled.
     */
    override fun onInited() {
        loadEpisodesData()

        mPresenterErrorHandler.mMapiErrorHandlers.put(
            ApiException::class.java,
            object : PresenterErrorHandler.MapiErrorHandler {
                override fun handle(): Boolean {
                    // The error state carries an empty title, unlike the loading and loaded
                    // states, which use the screen title.
                    fireState(VerticalSeriesPlayerEpisodesListScreenState("").apply {
                        isError = true
                    })
                    // Returning true marks the error as handled by this presenter.
                    return true
                }
            }
        )
    }

    override fun onLeave() {}

    /**
     * The loading state is shown until the mapped state from the use case arrives under the
     * "loadVerticalEpisodes" tag.
     */
    fun loadEpisodesData() {
        fireState(VerticalSeriesPlayerEpisodesListScreenState(title))

        tryFireUseCase(
            dataInteractor.loadEpisodes(initData.compilationId, initData.currentEpisodeId)
                .map { tabsList ->
                    VerticalSeriesPlayerEpisodesListScreenState(title).apply {
                        // Tabs keep their load order, and the position becomes seasonIndex; a null
                        // season_id becomes -1.
                        this.tabsWithEpisodes = tabsList
                            .mapIndexed { tabIndex, tabData ->
                                val season = tabData.season
                                EpisodesTabState(
                                    seasonId = season.season_id ?: -1,
                                    seasonIndex = tabIndex,
                                    tabTitle = when {
                                        // A null or empty season title falls back to a formatted
                                        // string with the season number.
                                        season.title.isNullOrEmpty() -> stringResourceWrapper.getString(
                                            2131955552,
                                            season.number,
                                        )
                                        else -> season.title.orEmpty()
                                    },
                                    isSelected = tabData.isSelected,
                                    episodes = tabData.episodes
                                        .mapIndexed { index, episodeWatchTime ->
                                            val episode = episodeWatchTime.episode
                                            val watchTime = episodeWatchTime.watchTime
                                            // The same fallback is used for episodes, formatted
                                            // with the episode number.
                                            val title = when {
                                                episode.title.isNullOrEmpty() -> stringResourceWrapper.getString(
                                                    2131955542,
                                                    episode.episode
                                                )
                                                else -> episode.title
                                            }
                                            // An episode is disabled when it is upcoming, or when
                                            // it is DRM-only and the device lacks DRM support.
                                            val isEpisodeWithUpcomingState = episode.isUpcoming() || episode.drm_only && !isDrmSupported
                                            // Falls back to an empty string when the builder gives
                                            // no upcoming subtitle.
                                            val upcomingText = episode.ivi_release_info.let {
                                                UpcomingStateBuilder(it, stringResourceWrapper, true)
                                            }.buildUpcomingState().mUpcomingSubtitle ?: ""
                                            // Locked means not AVOD, tab not bought and not
                                            // upcoming, or DRM-only without DRM support; a paid,
                                            // upcoming episode in an unbought tab is therefore
                                            // disabled, not locked. The isNew window is 8 × 24 ×
                                            // 60 × 60 × 1000 = 691,200,000 ms; a future date gives
                                            // a negative difference, and an unparsable date or a
                                            // missing watch time gives false. thumbUrl is empty
                                            // when there are no thumbs.
                                            EpisodeState(
                                                episodeId = episode.id,
                                                episodeIndex = index,
                                                title = title,
                                                isCurrent = episodeWatchTime.isCurrent,
                                                isFinished = watchTime?.finished == true,
                                                isLocked = (!episode.content_paid_types.hasAvod() && !tabData.isBought.isBought && !episode.isUpcoming())
                                                        || episode.drm_only && !isDrmSupported,
                                                percentsWatched = getWatchTimePercents(watchTime, getDurationSeconds(episode)),
                                                isDisabled = isEpisodeWithUpcomingState,
                                                upcomingText = upcomingText,
                                                // not started yet and released within the last 8 days
                                                isNew =
                                                    watchTime?.watch_time == 0
                                                            && !episode.isUpcoming()
                                                            && DateUtils.parseShortIviDate(episode.ivi_release_info.date_interval_min)?.time
                                                        ?.let { Calendar.getInstance().timeInMillis - it }
                                                        ?.let { it in 0L until 8L * 24 * 60 * 60 * 1000 }
                                                            ?: false,
                                                thumbUrl = episode.thumbs?.firstOrNull()?.url
                                                    ?.plus("/288x162/")
                                                    ?.plus(PosterUtils.getImageCompressionLevel(true)) ?: ""
                                            )
                                        }.toTypedArray().let { ImmutableArray(it) }
                                )
                            }
                            .toTypedArray().let { ImmutableArray(it) }
                    }
                },
            tag = "loadVerticalEpisodes",
        )
    }

    /**
     * Example: 95 s watched of a 600 s episode gives 15.83, and ceil makes it 16. A finished
     * episode counts as 100 whatever its watch time. A zero or negative duration gives 0, which
     * avoids dividing by zero.
     */
    private fun getWatchTimePercents(watchTime: ContentCardWatchTime?, durationSeconds: Int): Int = when {
        watchTime == null -> 0
        watchTime.finished -> 100
        durationSeconds > 0 -> ceil(watchTime.watch_time.toDouble() / durationSeconds * 100).toInt()
        else -> 0
    }

    /**
     * Goes through onDismiss, so the close button also sends the cancel event.
     */
    override fun onClickClose() {
        onDismiss()
    }

    override fun onDismiss() {
        // Sent on every dismissal, including the one that follows an episode click.
        screenRocketInteractor.sendCancelRocketEvent()
        navigator.closeCurrent()
    }
}
