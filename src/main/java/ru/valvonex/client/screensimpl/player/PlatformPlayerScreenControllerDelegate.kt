/*
 * Connects the shared player screen controller to Android-specific behaviour: tip guide overlays,
 * prev/next episode checks, landscape locking, analytics events and routing to purchase screens.
 * The tipGuideController reads this delegate's current state through lambdas. The init block
 * collects its state and forwards each value to playerPresenterContract. onTipGuideScreenEvent
 * turns UI events into enqueue and dismiss calls on the same controller. Most public actions run
 * inside runIfReady(null) and use presenter and controller from the superclass. showPurchase sends
 * episodes of a compilation on to ShowPurchaseRunnable after loading the compilation.
 */
package ru.valvonex.client.screensimpl.player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSegmentController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.activity.ActivityOrientationController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.VhsPlayNextController
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideController
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideScreenState
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.client.screensimpl.player.tipguide.types.MarathonEnabledTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.types.MarathonExplanationTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.types.PlaybackSpeedTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.types.SeekGesturesTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.types.TrafficEconomyEnabledTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.types.TrafficEconomyTipGuide
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.constants.NavigationContext
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.state.player.PlayerLockLandscapeModeState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsAvailableState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsEnabledState
import ru.valvonex.models.screen.state.player.PlayerSplashState
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.storage.BundleArgsLinker
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.soundmanager.SoundManager
import ru.valvonex.utils.ScreenUtils

/**
 * Only context, activity, vhsPlayNextController and rocket become properties of this class; the
 * other arguments go straight to the superclass constructor.
 */
class PlatformPlayerScreenControllerDelegate @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    subscriptionController: SubscriptionController,
    strings: StringResourceWrapper,
    preferencesManager: PreferencesManager,
    userController: UserController,
    versionProvider: VersionInfoProvider.Runner,
    userSegmentController: UserSegmentController,
    abTestsManager: AbTestsManager,
    navigator: Navigator,
    val context: Context,
    val activity: Activity,
    val vhsPlayNextController: VhsPlayNextController,
    val rocket: Rocket,
    bundleArgsLinker: dagger.Lazy<BundleArgsLinker>,
    performanceMeter: PerformanceMeter,
    aliveRunner: AliveRunner,
    soundManager: SoundManager
) : PlayerScreenControllerDelegate(
    screenResultProvider,
    subscriptionController,
    strings,
    preferencesManager,
    userController,
    versionProvider,
    navigator,
    userSegmentController,
    abTestsManager,
    bundleArgsLinker,
    performanceMeter,
    soundManager,
    aliveRunner
) {

    /**
     * This is a lazy, but tipGuideController reads .value right away during construction, so the
     * scope exists from then on. The init block reads .value again and gets the same instance, so
     * the controller and its state collector share one scope.
     */
    private val tipGuideScope = lazy { aliveRunner.newAliveMainCoroutineScope() }
    /**
     * Every input is a lambda, so values are read at each check, not fixed here.
     */
    private val tipGuideController = PlayerTipGuideController(
        scope = tipGuideScope.value,
        userProvider = userController,
        isAdvPlaying = {
            isAdvPlaying
        },
        isWideScreen = {
            ScreenUtils.smallestSide600dp(context)
        },
        isTrailerMode = {
            isTrailerMode
        },
        screenRotation = {
            ScreenUtils.getScreenRotation(context)
        },
        hasAutoQuality = {
            settingsController.resolutionGroups.any { group -> group.qualities.any { it.contentQuality == ContentQuality.ADAPTIVE } }
        },
        isMarathonActive = { marathonController.isMarathonActive() },
        isMarathonEnabled = {
            val playerPresenterContract = playerPresenterContract
            val playerController = playerController
            // false while the app has no marathon, and while the user has no active subscription
            // and the current EST/TVOD video isn't purchased
            marathonController.isMarathonEnabled() &&
                !(playerPresenterContract != null && playerController != null &&
                    !subscriptionController.hasAnyActiveSubscription() &&
                    !playerController.isCurrentVideoEstTvodPurchased())
        },
        preferencesManager = preferencesManager,
        isPlaybackSpeedAvailable = { settingsController.currentSettingsState.isSpeedSelectionEnabled },
    )

    /**
     * This block must stay below the tipGuideController property, because Kotlin runs initializers
     * in declaration order; if it moved above, tipGuideController would still be null when state
     * is read.
     */
    init {
        tipGuideController
            .state
            .onEach {
                // Only the Showing state keeps the controls up and reports the guide's uiId; other
                // states skip both steps.
                if (it is TipGuideState.Showing) {
                    // user shown tip guide,
                    // disable the auto hide of player control for the moment
                    playerPresenterContract?.setKeepPlayerControlsUp(true)

                    // report to controller that guide was shown
                    playerController?.onTipGuideShown(it.tipGuide.type.uiId)
                }

                // Every state, Showing or not, reaches the presenter wrapped in
                // PlayerTipGuideScreenState; while playerPresenterContract is null the state is
                // dropped.
                playerPresenterContract?.fireState(PlayerTipGuideScreenState(it))
            }.launchIn(tipGuideScope.value)
    }

    /**
     * Previous stays available only if the caller allows it and the episodes block's prevEpisode
     * is available. If episodesBlockHolder is null, the caller's flag is returned unchanged, and
     * the next flag is always passed through. Example: caller says true, holder exists,
     * prevEpisode is null, so the result is false.
     */
    override fun getPrevNextAvailableState(previousEpIsAvailable: Boolean, nextIsAvailable: Boolean): PlayerPrevNextControlsAvailableState {
        var isPrevAvailable = previousEpIsAvailable
        episodesBlockHolder?.apply {
            val prevEpisode = prevEpisode
            isPrevAvailable = isPrevAvailable && (prevEpisode?.isAvailable() == true)
        }
        return PlayerPrevNextControlsAvailableState(isPrevAvailable, nextIsAvailable)
    }

    /**
     * Unlike getPrevNextAvailableState, this returns (false, false) when there is no episodes
     * block.
     */
    override fun getPrevNextEnabledState(): PlayerPrevNextControlsEnabledState {
        val episodesBlockHolder = episodesBlockHolder
        if (episodesBlockHolder == null) {
            return PlayerPrevNextControlsEnabledState(false, false)
        }
        val prevEpisode = episodesBlockHolder.prevEpisode
        // Next is enabled only when the next video belongs to a compilation and its episode with
        // product options is purchased by either flag or has a free paid type; with no next video
        // it is false.
        val nextVideo = this.episodesBlockHolder?.nextVideo
        val nextIsAvailable = nextVideo?.let {
            val nextEpisode = this.episodesBlockHolder?.nextEpisodeWithProductOptions
            it.isVideoFromCompilation() && nextEpisode != null &&
                (nextEpisode.purchased || ContentPaidType.hasFree(nextEpisode.content_paid_types) || nextEpisode.isPurchased())
        } ?: false
        return PlayerPrevNextControlsEnabledState(prevEpisode?.isAvailable() == true, nextIsAvailable)
    }

    /**
     * Hides the splash while keeping the current background/logo and smoking-warning flags; the
     * callback fires only if runIfReady runs the block.
     */
    override fun hideSplash(presenterCallback: PlayerSplashController.OnSplashListener?) {
        runIfReady(null) {
            presenter.fireState(PlayerSplashState(false, splashShowBackgroundAndLogo, splashShowSmokingWarning))
            presenterCallback?.onSplashHid()
        }
    }

    /**
     * Backed by the preference that setForcedHorizontalOrientation writes; defaults to false when
     * it was never set.
     */
    override val isForcedHorizontalPlayerOrientation: Boolean
        get() = preferencesManager.get(PREF_PLAYER_FORCE_HORIZONTAL_ORIENTATION, false)

    override fun onLeave() {
        // Tip guides are dismissed before the superclass handles leaving the screen.
        onTipGuideScreenEvent(TipGuideScreenEvent.TerminateAll)
        super.onLeave()
    }

    /**
     * Pairs with onSettingsOpen: if playback is stopped when settings close, the auto-pause made
     * on opening is resumed before the superclass handles the countdown position.
     */
    override fun onSettingsClose(countdownPosition: Int) {
        if (!isPlaying) settingsController.delegateForSettings.resumeFromAutoPause()
        super.onSettingsClose(countdownPosition)
    }

    /**
     * Opening settings always auto-pauses through runIfReady, and the superclass is not called
     * here.
     */
    override fun onSettingsOpen() {
        runIfReady(null) { autoPause(this@PlatformPlayerScreenControllerDelegate) }
    }

    fun onTipGuideScreenEvent(event: TipGuideScreenEvent) {
        when (event) {
            is TipGuideScreenEvent.SeekStartEvent -> {
                // seek start, terminate all overlays
                tipGuideController.dismissAll()
                // A seek clears every queued and shown guide first, so the seek-gestures guide is
                // the only one left enqueued.
                tipGuideController.enqueue(SeekGesturesTipGuide)
            }
            is TipGuideScreenEvent.TipGuideHidden -> {
                // Tells the controller that the overlay finished hiding.
                tipGuideController.onHidden()
            }
            is TipGuideScreenEvent.TipGuideCloseRequestedByUserEvent -> {
                // Dismisses only the current guide and passes on who closed it.
                tipGuideController.dismissCurrent(event.closedBy)
            }
            is TipGuideScreenEvent.TerminateAll -> {
                tipGuideController.dismissAll()
            }
            is TipGuideScreenEvent.TerminateCurrent -> {
                // An outside request to close the current guide is recorded as
                // TipGuideClosedBy.OTHER.
                tipGuideController.dismissCurrent(TipGuideClosedBy.OTHER)
            }
            is TipGuideScreenEvent.ControlsVisibilityChangedEvent -> {
                if (event.isVisible) {
                    // When the controls become visible, these five guides are enqueued in this
                    // order. Hiding the controls dismisses every guide.
                    tipGuideController.enqueue(TrafficEconomyTipGuide, TrafficEconomyEnabledTipGuide, PlaybackSpeedTipGuide, MarathonExplanationTipGuide, MarathonEnabledTipGuide)
                } else {
                    tipGuideController.dismissAll()
                }
            }
        }
    }

    override fun reportMarathonIsActive(isActive: Boolean) {
        // Stores whether the marathon is active under a fixed preference key.
        preferencesManager.put("key.marathon.was.enabled", isActive)
    }

    override fun reportPlaybackSpeedWasUsed() {
        PlatformUtils.isTv
        // Records under a fixed preference key that playback speed was used.
        preferencesManager.put("_key.playback.speed.was.used", true)
    }

    /**
     * The preference must be stored before the orientation request, so
     * isForcedHorizontalPlayerOrientation already returns the new value when the screen rotates.
     */
    override fun setForcedHorizontalOrientation(isForced: Boolean) {
        runIfReady(null) {
            preferencesManager.put(PREF_PLAYER_FORCE_HORIZONTAL_ORIENTATION, isForced)
            // The static field is set before requestOrientation(activity), which is then called
            // with it. Forced mode uses SENSOR_LANDSCAPE (either landscape side); otherwise the
            // user's orientation setting applies.
            ActivityOrientationController.sCurrentOrientation =
                if (isForced) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                else ActivityInfo.SCREEN_ORIENTATION_USER
            ActivityOrientationController.Companion.requestOrientation(activity)
            // The presenter gets the new lock state, and then the controller is told the button
            // was clicked.
            presenter.fireState(PlayerLockLandscapeModeState(isForced))

            controller.onForceHorizontalClicked()
        }
    }

    /**
     * Whatever the pause argument is, this auto-pauses through runIfReady and then calls the
     * superclass with false.
     */
    override fun showReportProblemDialogIfNeeded(pause: Boolean) {
        runIfReady(null) { autoPause(this@PlatformPlayerScreenControllerDelegate) }
        super.showReportProblemDialogIfNeeded(false)
    }

    /**
     * Routes to controller.onLock or controller.onUnlock; nothing happens when runIfReady skips
     * the block.
     */
    fun lockOrUnlockControls(isLock: Boolean) {
        runIfReady(null) {
            if (isLock) {
                controller.onLock()
            } else {
                controller.onUnlock()
            }
        }
    }

    fun sendBackRocketEvent() {
        runIfReady(null) {
            val currentVideo = controller.currentVideo
            // If the init bundle has no trailer_id, trailerId is -1; if it has no is_introduction,
            // the flag is false.
            val trailerId = presenter.initData.initBundle.getInt("trailer_id", -1)
            val isIntroduction = presenter.initData.initBundle.getBoolean("is_introduction", false)
            // Uses the first additional_data entry; a null or empty list gives null, so data_type
            // is passed as null.
            val data = currentVideo.additional_data?.let { data ->
                if (data.isNotEmpty()) {
                    data[0]
                } else {
                    null
                }
            }
            rocket.back(
                RocketElementsCreator.createPlayerElement(
                    currentVideo, trailerId, data?.data_type, false, isIntroduction
                )
            )
        }
    }

    /**
     * создаем ивент "кнопка cast показана пользователю" с плеером в контекстах "from" и "to"
     */
    fun sendCastBtnShownRocketEvent() {
        runIfReady(null) {
            // A non-null cast device name marks the streaming button as connected in the first
            // argument to createStreamingButton.
            val castName = controller.castDeviceFriendlyName
            val currentVideo = controller.currentVideo
            val trailerId = presenter.initData.initBundle.getInt("trailer_id", -1)
            val data = currentVideo.additional_data?.let { data ->
                if (data.isNotEmpty()) {
                    data[0]
                } else {
                    null
                }
            }
            // The two player elements differ only in the fourth argument (true, then false).
            // Introduction is always passed as false here, while sendBackRocketEvent reads it from
            // the bundle.
            rocket.sectionImpression(
                RocketElementsCreator.createStreamingButton(castName != null, true),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketElementsCreator.createPlayerElement(currentVideo, trailerId, data?.data_type, true, false),
                RocketElementsCreator.createPlayerElement(currentVideo, trailerId, data?.data_type, false, false),
            )
        }
    }

    /**
     * создаем ивент "клик по кнопке cast" с плеером в контекстах "from" и "to"
     */
    fun sendCastClickRocketEvent() {
        runIfReady(null) {
            val castName = controller.castDeviceFriendlyName
            val currentVideo = controller.currentVideo
            val trailerId = presenter.initData.initBundle.getInt("trailer_id", -1)
            val data = currentVideo.additional_data?.let { data ->
                if (data.isNotEmpty()) {
                    data[0]
                } else {
                    null
                }
            }
            // Same arguments as the impression event, but sent as a click without the empty
            // elements and details.
            rocket.click(
                RocketElementsCreator.createStreamingButton(castName != null, true),
                RocketElementsCreator.createPlayerElement(currentVideo, trailerId, data?.data_type, true, false),
                RocketElementsCreator.createPlayerElement(currentVideo, trailerId, data?.data_type, false, false),
            )
        }
    }

    fun sendSwitchOrientationRocketEvent(isLandscape: Boolean) {
        runIfReady(null) {
            val currentVideo = controller.currentVideo
            val trailerId = presenter.initData.initBundle.getInt("trailer_id", -1)
            val isIntroduction = presenter.initData.initBundle.getBoolean("is_introduction", false)
            val data = currentVideo.additional_data?.let { data ->
                if (data.isNotEmpty()) {
                    data[0]
                } else {
                    null
                }
            }
            // A switch to landscape is reported as "make_big" and a switch to portrait as
            // "make_small". Unlike the cast events, this one passes the bundle's introduction
            // flag.
            rocket.click(
                RocketUiFactory.fullscreenButton(if (isLandscape) "make_big" else "make_small"),
                RocketElementsCreator.createPlayerElement(currentVideo, trailerId, data?.data_type, true, isIntroduction),
                RocketElementsCreator.createPlayerElement(currentVideo, trailerId, data?.data_type, false, isIntroduction),
            )
        }
    }

    /**
     * Runs on mainScope after runIfReady. If a VHS next video is set, it takes precedence over
     * every paid-type check.
     */
    fun showPurchase(isDrmSupported: Boolean, video: Video) {
        runIfReady(null) {
            mainScope.launch {
                val vhsNextVideoOfCurrentVideo = vhsNextVideoOfCurrentVideo
                val navigator = navigator
                if (vhsNextVideoOfCurrentVideo != null) {
                    val result = vhsPlayNextController.process(vhsNextVideoOfCurrentVideo)
                    // Watching starts only when the VHS controller returns CAN_PLAY; any other
                    // result ends here with no navigation.
                    if (result.type == VhsPlayNextController.ProcessResultType.CAN_PLAY) {
                        onStartWatchApproved(video)
                    }
                } else {
                    // A purchased video starts at once. Otherwise a subscription (SVOD) type opens
                    // the subscription landing with the video's first subscription id. A rental or
                    // buy-to-own type (TVOD/EST) then opens a quality selection screen.
                    if (video.isPurchased) {
                        onStartWatchApproved(video)
                    } else {
                        if (ContentPaidType.hasSvod(video.content_paid_types)) {
                            val initData = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER)
                            initData.subscriptionId = video.firstOrEmptySubscriptionId
                            navigator.showLanding(initData)
                        } else {
                            if (ContentPaidType.hasTvod(video.content_paid_types) || ContentPaidType.hasEst(video.content_paid_types)) {
                                // For a whole compilation, the first non-null available season is
                                // sold. If no season is available, watching is approved instead.
                                if (video.isCompilation) { // purchase whole compilation
                                    if (video.hasSeasons()) {
                                        var target: SeasonExtraInfo? = null
                                        for (season in video.seasons) {
                                            if (season != null && season.isAvailable) {
                                                target = season
                                                break
                                            }
                                        }

                                        if (target != null) {
                                            val initData = ChooseContentQualityInitData(target.season_id, ChooseContentQualityInitData.ContentType.SEASON, false, NavigationContext.PAYMENT_FROM_PLAYER)
                                            initData.hideNavigation = true
                                            navigator.showChooseContentQualityScreen(initData)
                                        } else {
                                            onStartWatchApproved(video)
                                        }
                                    }
                                } else {
                                    if (video.isVideoFromCompilation) { // purchase compilation section
                                        // Episodes need the parent compilation's seasons, so the
                                        // choice is made in ShowPurchaseRunnable once
                                        // loadCompilation returns. If episodesBlockHolder is null,
                                        // nothing is loaded.
                                        episodesBlockHolder?.loadCompilation(video.compilationId) { compilationInfo ->
                                            ShowPurchaseRunnable(compilationInfo, video, this@PlatformPlayerScreenControllerDelegate).run()
                                        }
                                    } else { // purchase film/cartoon
                                        val initData = ChooseContentQualityInitData(
                                            video.id,
                                            // 17 is the cartoon category
                                            if (video.hasCategory(17)) ChooseContentQualityInitData.ContentType.CARTOON else ChooseContentQualityInitData.ContentType.FILM,
                                            false,
                                            NavigationContext.PAYMENT_FROM_PLAYER
                                        )
                                        // Film and cartoon purchases hide navigation on the
                                        // quality screen, as the season purchases above do.
                                        initData.hideNavigation = true
                                        navigator.showChooseContentQualityScreen(initData)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Preference key shared by the isForcedHorizontalPlayerOrientation getter and
         * setForcedHorizontalOrientation.
         */
        private const val PREF_PLAYER_FORCE_HORIZONTAL_ORIENTATION = "pref_player_force_horizontal_orientation"
    }
}
