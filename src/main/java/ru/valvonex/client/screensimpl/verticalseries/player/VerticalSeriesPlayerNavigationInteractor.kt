/*
 * Routes the vertical series player's screen events to navigator calls: share, the language
 * picker, a subscription landing, the series card, favorites, or a return to the verticals main
 * page. setCurrentContentParams caches the content on screen as a Video, along with its page
 * index, watch id and playback-speed flag. The share, language, landing and series handlers read
 * that cache and do nothing while it is empty, so the player must call it before those events can
 * act. Landing data also takes the title, ids, position and orientation from the rocket
 * interactor. Back and main-page navigation run on the UI thread.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.GoToMainPageFromLanding
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.GoToMainVerticalsPage
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.SeriesClickEvent
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.ShareClickEvent
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.ShowFavoritesEvent
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents.WatchWithSubscriptionClickEvent
import ru.valvonex.client.screensimpl.verticalseries.player.data.FlowLocalizationSelectionData
import ru.valvonex.constants.NavigationContext
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Video
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.VerticalSeriesData
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerLanguageInitData
import ru.valvonex.utils.ThreadUtils

/**
 * All handlers are registered once in init and share the cached fields below, which only
 * setCurrentContentParams writes.
 */
@BasePresenterScope
class VerticalSeriesPlayerNavigationInteractor @Inject constructor(
    navigator: Navigator,
    mConnectionController: ConnectionController,
    private val mDialogsController: DialogsController,
    mAppStatesGraph: AppStatesGraph,
    private val rocketInteractor: VerticalSeriesPlayerRocketInteractor,
    private val versionRunner: VersionInfoProvider.Runner,
) : BaseNavigationInteractor(navigator) {
    /**
     * The raw item on screen, kept so its paid types can go into the language and landing data.
     */
    private var currentItem: VerticalSeriesResponseItem? = null
    private var currentWatchId: String? = null
    /**
     * Null until the first setCurrentContentParams call, and every handler that reads it skips
     * while it is null.
     */
    internal var currentVideo: Video? = null

    /**
     * Zero-based position of the current page, which the language picker receives one-based.
     */
    private var currentPageIndex: Int? = null
    private var playbackSpeedEnabled = false

    init {
        // On the first root, back goes to the verticals main page instead of closing the current
        // screen.
        registerInputHandler(BackEvent::class.java) { backEvent ->
            ThreadUtils.runOnUiThread {
                if (mNavigator.isCurrentFirstRoot()) {
                    navigateToVerticalsMainPage()
                } else {
                    mNavigator.closeCurrent()
                }
            }
        }

        registerInputHandler(ShareClickEvent::class.java) {
            currentVideo?.let {
                mNavigator.shareContent(it, false)
            }
        }

        registerInputHandler(FlowLocalizationSelectionData::class.java) { selectionData ->
            currentVideo?.let {
                // The page number is sent one-based, so index 2 becomes 3 and a missing index
                // becomes 1. Localization and subtitle go as type ids, and the speed goes as its
                // enum ordinal.
                mNavigator.showVerticalSeriesLanguageSelect(
                    VerticalSeriesPlayerLanguageInitData(
                        it.id,
                        it.compilationId,
                        currentVideo?.title,
                        1 + (currentPageIndex ?: 0),
                        selectionData.currentSelection.localization?.localization_type?.id,
                        selectionData.currentSelection.subtitle?.subtitle_type?.id,
                        currentItem?.content_info?.content_paid_types?.filterNotNull()?.toTypedArray(),
                        selectionData.currentPlayerSpeed?.ordinal,
                        playbackSpeedEnabled,
                        currentWatchId,
                        selectionData.allLocalizations,
                    )
                )
            }
        }

        registerInputHandler(GoToMainVerticalsPage::class.java) { event -> navigateToVerticalsMainPage() }

        registerInputHandler(GoToMainPageFromLanding::class.java) { event ->
            navigateToVerticalsMainPage()
        }

        registerInputHandler(WatchWithSubscriptionClickEvent::class.java) { clickEvent ->
            if (currentVideo != null) {
                val landingInitData =
                    LandingInitData.create(NavigationContext.LANDING_FROM_VERTICAL_SERIES_PLAYER)
                // A subscription id missing from the event is stored as -1.
                landingInitData.subscriptionId = clickEvent.subsciptionId?.toInt() ?: -1
                // The endscreen type is fixed to content_endscreen, and its title comes from the
                // click event.
                landingInitData.verticalSeriesData = VerticalSeriesData().apply {
                    withUiType()
                    withUiTitle(rocketInteractor.currentTitle)
                    withContentId(rocketInteractor.contentId)
                    withCompilationId(rocketInteractor.compilationId)
                    withUiPosition(rocketInteractor.currentPosition)
                    withEndscreenUiType("content_endscreen")
                    withEndscreenUiTitle(clickEvent.title)
                    withEndscreenUiId()
                    // Null entries are dropped from the paid types before they are passed on.
                    withContentPaidTypes(currentItem?.content_info?.content_paid_types?.filterNotNull()?.toTypedArray())
                    isPortraitNow(rocketInteractor.isPortraitNow)
                }

                mNavigator.showLanding(landingInitData)
            }
        }

        // The landing's series button opens the content card of the series on screen.
        registerInputHandler(SeriesClickEvent::class.java) {
            currentVideo?.let { mNavigator.showFilmSerialPage(it) }
        }

        registerInputHandler(ShowFavoritesEvent::class.java) {
            navigator.showFavourite()
        }
    }

    /**
     * Posted to the UI thread, it clears the navigator's current stack before showing the
     * verticals page, so the verticals page does not open on top of that stack's screens.
     */
    fun navigateToVerticalsMainPage() {
        ThreadUtils.runOnUiThread {
            mNavigator.clearStack(mNavigator.getCurrentStackIndex())
            mNavigator.showVerticalSeries()
        }
    }

    /**
     * Rebuilds the cache only when the item's content id differs from the current video's id. The
     * first call always stores, since a null id never equals a number. An item without
     * content_info compares as -1, so it is skipped when the cached video also has id -1.
     */
    fun setCurrentContentParams(
        index: Int,
        item: VerticalSeriesResponseItem,
        playbackSpeedEnabled: Boolean,
    ) {
        // Nothing to update when the same content is already current
        if (currentVideo?.id != (item.content_info?.id ?: -1)) {
            this.playbackSpeedEnabled = playbackSpeedEnabled
            currentPageIndex = index
            currentItem = item
            currentWatchId = item.video?.watchid
            currentItem?.homer
                ?.blocks
                ?.getOrNull(0)
                ?.buttons
                ?.getOrNull(0)
                ?.action
                ?.user_subscription
            // Each missing number defaults to -1, and missing paid types become an empty array.
            currentVideo = Video().apply {
                share_link = item.content_info?.share_link
                // The series' compilation title wins over the single episode's title.
                title = item.content_info?.compilation?.title ?: item.content_info?.title
                id = item.content_info?.id ?: -1
                kind = item.content_info?.kind ?: -1
                episode = item.content_info?.episode ?: -1
                season = item.content_info?.season ?: -1
                content_paid_types = ContentPaidType.fromTokens(item.content_info?.content_paid_types ?: arrayOf())
                compilation = Compilation().apply {
                    id = item.content_info?.compilation?.id ?: -1
                }
            }
        }
    }
}
