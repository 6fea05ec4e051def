/*
 * Connects a shared player controller to one player screen's presenter. Player callbacks (stages,
 * loading, progress, ads, subtitles) become state objects fired on the presenter. Most of them run
 * through runIfReady, which launches its handler on the presenter's main scope only when the
 * presenter, controller and both scopes are set, and otherwise logs and drops it. The controller
 * arrives through connect listeners that onEnter registers and onDestroy removes, and an atomic
 * flag pairs each attach with one detach. This delegate owns the settings and marathon controllers
 * and passes each a callback object that reads its fields, so the presenter contract must be set
 * before onEnter and onInited.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.R

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSegmentController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonControllerDelegate
import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent
import ru.valvonex.client.screensimpl.player.marathon.controller.PlayerMarathonController
import ru.valvonex.client.screensimpl.player.settings.ComposePlayerSettingsController
import ru.valvonex.client.screensimpl.player.settings.DelegateForSettingsContract
import ru.valvonex.client.screensimpl.player.settings.PlayerSettingsScreenState
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.content.DescriptorSkipType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.state.player.PlayerModeState
import ru.valvonex.models.screen.state.player.PlayerPlaybackTypeState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsAvailableState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsEnabledState
import ru.valvonex.models.screen.state.player.PlayerSubtitlesState
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.ExternalPlayerDependenciesComponentHolder
import ru.valvonex.player.client.PlayerController
import ru.valvonex.player.controller.EmptyPlayerControllerDelegate
import ru.valvonex.player.controller.IPlayerController
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.player.flow.EpisodesBlockHolder
import ru.valvonex.player.flow.InitializedContentData
import ru.valvonex.player.flow.WatchElseBlockHolder
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.model.VideoSurfaceView
import ru.valvonex.player.service.BasePlayerService
import ru.valvonex.player.service.PlaybackData
import ru.valvonex.player.session.PlaybackInfoProvider
import ru.valvonex.player.session.SessionStage
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.settings.SettingsHandler
import ru.valvonex.player.toInitData
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.storage.BundleArgsLinker
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.soundmanager.SoundManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.log
import ru.valvonex.models.adv.AdvBlockType
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.models.screen.state.player.PlayerBufferingState

/**
 * Subclasses must supply getPrevNextAvailableState and may override the open hooks near the end.
 * The hooks are no-ops here, except onSettingsClose and showReportProblemDialogIfNeeded. The
 * aliveRunner argument is used only to create the settings controller's single-thread scope.
 */
abstract class PlayerScreenControllerDelegate(
    protected val screenResultProvider: ScreenResultProvider,
    internal val subscriptionController: SubscriptionController,
    internal val strings: StringResourceWrapper,
    internal val preferencesManager: PreferencesManager,
    protected val userController: UserController,
    internal val versionProvider: VersionInfoProvider.Runner,
    internal val navigator: Navigator,
    protected val userSegmentController: UserSegmentController,
    protected val abTestsManager: AbTestsManager,
    protected val bundleArgsLinker: dagger.Lazy<BundleArgsLinker>,
    protected val performanceMeter: PerformanceMeter,
    internal val soundManager: SoundManager,
    aliveRunner: AliveRunner,
) : EmptyPlayerControllerDelegate() {
    /**
     * Computed once at construction and filtered to connect listeners only. onEnter attaches the
     * same list and onDestroy detaches it, each alongside this delegate's own
     * controllerConnectedListener.
     */
    private val playerLifecycleBoundControllerListeners = run {
        ExternalPlayerDependenciesComponentHolder.component.playerLifecycleBoundControllerListeners()
            .filterIsInstance<PlayerController.ControllerConnectedListener>()
    }

    /**
     * Flipped false to true only in attachToController and true to false only in
     * onControllerDisconnected. Repeated onEnter or connect calls therefore attach a controller at
     * most once until a disconnect.
     */
    internal val isControllerAttached = AtomicBoolean(false)
    /**
     * Once true, the open-to-ready measurement is never finished. An ad stage sets it, and so does
     * the first CONTENT load after the measurement is finished (see onLoad).
     */
    private val discardPerformanceMetrics = AtomicBoolean(false)

    /**
     * Cleared in onAttached whenever a pin screen result is present.
     */
    internal var hasOpenedPinScreen = false

    /**
     * Set inside the ready block of handleAdvStage and cleared at once in handleContentStage. The
     * marathon delegate's isAdActive and the preroll check in showReportProblemDialogIfNeeded read
     * it.
     */
    internal var currentAdv: Adv? = null
    internal var vhsNextVideoOfCurrentVideo: VhsNextVideo? = null

    internal var splashShowSmokingWarning = false
    internal var splashShowBackgroundAndLogo: Boolean = false

    /**
     * Set through setPlayerPresenterContract. Its mainScope and ioScope decide whether runIfReady
     * runs anything, and onInited needs its ioScope.
     */
    internal var playerPresenterContract: PlayerPresenterContract? = null
    /**
     * Set only by the connect listener and cleared on disconnect and in onDestroy. Most calls
     * below read it through the ready scope rather than directly.
     */
    internal var playerController: IPlayerController? = null
    internal var playerInfrastructureData: PlayerInfrastructureData? = null

    internal var surfaceView: VideoSurfaceView? = null

    internal val localPlayerConfig = PlayerConfig(
        showSeekbar = true,
        showFullScreenButton = true
    )

    /**
     * Defaults to false, and the settings delegate exposes it to the settings controller.
     */
    protected open val isForcedHorizontalPlayerOrientation: Boolean
        get() = false

    /**
     * Updated from the initialized data in onInitialize, before the ready check. The marathon
     * delegate's isTrailer returns it.
     */
    internal var isTrailerMode = false

    internal var episodesBlockHolder: EpisodesBlockHolder? = null

    internal var watchElseBlockHolder: WatchElseBlockHolder? = null

    private var marathonSubscribeJob: Job? = null

    internal var isPlaying = false
    internal var isAutoPaused = false
    internal var isAdvPlaying = false
    internal var isOffline = false
    internal var successfulPinPass: Boolean = false
    /**
     * Built during construction, and its callback object reads this delegate's fields only when
     * called. That includes marathonController, which is declared further down.
     */
    internal val settingsController: ComposePlayerSettingsController = ComposePlayerSettingsController(
        object : DelegateForSettingsContract {
            // Settings count as unrestricted while presenter or controller is missing. Otherwise
            // they are restricted when the user has no active subscription and the current video
            // is not an EST/TVOD purchase. For example, no subscription and no purchase gives
            // true, and either one present gives false.
            override fun shouldRestrictBySubscription(): Boolean {
                val playerPresenterContract = playerPresenterContract
                val playerController = playerController

                if (playerPresenterContract == null || playerController == null) {
                    L.d(playerController, playerPresenterContract)
                    Tracer.log("Trying to run when is not ready")
                    return false
                }

                val showRestrictedView = !subscriptionController.hasAnyActiveSubscription()
                        && !playerController.isCurrentVideoEstTvodPurchased
                return showRestrictedView
            }

            override fun onSubscriptionButtonClick(source: String?) {
                // Like every runIfReady call in this class, this passes null for onNotReady, so
                // the click is only logged when the screen is not ready.
                runIfReady(null) {
                    onSubscriptionButtonClick(this@PlayerScreenControllerDelegate, source)
                }
            }

            override fun onRestrictedSettingsSelected(source: String) {
                runIfReady(null) {
                    this.onRestrictedSettingsSelected(source)
                }
            }

            override fun onSettingsOpen() {
                this@PlayerScreenControllerDelegate.onSettingsOpen()
            }

            override fun onSettingsClose(reason: Int) {
                this@PlayerScreenControllerDelegate.onSettingsClose(reason)
            }

            override fun onSubscriptionButton() {
                runIfReady(null) {
                    onSubscriptionButton(this@PlayerScreenControllerDelegate)
                }
            }

            override fun reportPlaybackSpeedWasUsed() {
                this@PlayerScreenControllerDelegate.reportPlaybackSpeedWasUsed()
            }

            // Reads the outer isOffline field, which this callback object would otherwise hide.
            override fun isOffline(): Boolean = this@PlayerScreenControllerDelegate.isOffline

            override fun isMarathonActive(): Boolean = marathonController.isMarathonActive()

            override fun setMarathonActive(isActive: Boolean) {
                // The second argument is true here, while the MarathonClick UI event passes false.
                marathonController.setMarathonActive(isActive, true)
            }

            override fun setPlaybackSpeed(value: Float, reason: Int) {
                // The speed change goes to the controller captured when the ready check passed.
                runIfReady(null) {
                    controller.setPlaybackSpeed(value, reason)
                }
            }

            override fun setForcedHorizontalOrientation(isForcedByUser: Boolean) {
                this@PlayerScreenControllerDelegate.setForcedHorizontalOrientation(isForcedByUser)
            }

            override fun showReportProblemDialogIfNeeded() {
                this@PlayerScreenControllerDelegate.showReportProblemDialogIfNeeded(false)
            }

            override fun isForcedHorizontalPlayerOrientation(): Boolean =
                this@PlayerScreenControllerDelegate.isForcedHorizontalPlayerOrientation

            override fun fireSettingsState(state: PlayerSettingsScreenState) {
                playerPresenterContract?.fireState(state)
            }

            // Does nothing while playing. Otherwise isAutoPaused is cleared before the controller
            // resumes, and only if the ready check passes.
            override fun resumeFromAutoPause() {
               if (!isPlaying) {
                   runIfReady(null) {
                       isAutoPaused = false
                       controller.resumeIfNotPausedByUser(false)
                   }
               }
            }

            // Always false, the same answer the marathon delegate gives.
            override fun isRemoteConnected(): Boolean {
               return false
            }

        },
        strings = strings,
        preferencesManager = preferencesManager,
        sequentialWorkerScope = aliveRunner.newSingleThreadCoroutineScope()
    )

    /** Подключает контроллер к SurfaceView, если он ещё не подключён. */
    private fun attachToController(plController: IPlayerController?) {
        // только если контроллер есть, можно к нему подключиться
        if (plController != null && isControllerAttached.compareAndSet(false, true)) {
            // The order is attach, then surface, then orientation. Orientation is passed as false
            // when no infrastructure data is set or when it does not report horizontal.
            plController.attach(this)
            plController.setSurfaceView(surfaceView)
            plController.setCurrentOrientation(playerInfrastructureData?.isCurrentOrientationHorizontal == true)
        }
    }

    /**
     * Gives the marathon controller read access to this delegate's state and routes its analytics
     * callbacks through runIfReady.
     */
    private inner class DelegateForMarathonController : MarathonControllerDelegate {
        /**
         * False when there is no controller or no current video.
         */
        override fun isVideoFromCompilation(): Boolean {
            val playerController = playerController
            return if (playerController != null) {
                val currentVideo = playerController.currentVideo
                currentVideo != null && currentVideo.isVideoFromCompilation
            } else {
                false
            }
        }
        override fun isTrailer(): Boolean = isTrailerMode

        override fun isInPIPMode(): Boolean = false

        override fun isAdActive(): Boolean = currentAdv != null

        override fun isRemoteConnected(): Boolean = false

        /**
         * The preference key carries the active profile id, so each profile keeps its own marathon
         * flag. The default is false.
         */
        override fun isMarathonActivated(): Boolean {
            return preferencesManager.get(
                "pref_player_enable_marathon_" + userController.getActiveProfileId(),
                false
            )
        }

        override fun isMarathonForcedByDevOption(): Boolean {
            return GeneralConstants.DevelopOptions.sIsPlayerMarathonActive
        }

        /**
         * Writes the same per-profile key that isMarathonActivated reads, and also overwrites the
         * global dev-option flag. isMarathonForcedByDevOption then reports the last value written
         * by any profile.
         */
        override fun updateMarathonPrefs(isActive: Boolean, isRunFromSettings: Boolean) {
            preferencesManager.put(
                "pref_player_enable_marathon_" + userController.getActiveProfileId(),
                isActive
            )
            GeneralConstants.DevelopOptions.sIsPlayerMarathonActive = isActive
            // The report hook runs only for changes not made from settings, and it is a no-op
            // unless a subclass overrides it.
            if (!isRunFromSettings) {
                reportMarathonIsActive(isActive)
            }
        }

        override fun updateSettingsMarathonToggle() {
            // Skips the refresh when the settings controller has no inner settings controller yet.
            if (settingsController.settingsController == null) {
                return
            }
            // Only the marathon flag is refreshed, from the delegate's current marathon state.
            settingsController.updateSettingsAndFireScreenState { state ->
                state.copy(isMarathonActive = settingsController.delegateForSettings.isMarathonActive())
            }
        }

        /**
         * Dropped with only a log line when the screen is not ready. The same holds for every
         * analytics callback below.
         */
        override fun notifyPlayerControllerMarathonModeEnabled(isEnabled: Boolean) {
            runIfReady(null) {
                controller.setMarathonModeEnabled(isEnabled)
            }
        }

        override fun onMarathonButtonClicked() {
            runIfReady(null) {
                this.onMarathonButtonClicked(true)
            }
        }

        override fun onMarathonButtonShown(isFromPlayButtonClick: Boolean) {
            runIfReady(null) {
                this.onMarathonButtonShown(isFromPlayButtonClick)
            }
        }

        override fun onSkipButtonClicked(subtitle: String) {
            runIfReady(null) {
                this.onSkipButtonClicked(subtitle)
            }
        }

        override fun onSkipButtonShown(subtitle: String) {
            runIfReady(null) {
                this.onSkipButtonShown(subtitle)
            }
        }
    }

    /**
     * Declared after settingsController, so the settings callback object must not reach
     * marathonController during its own construction.
     */
    internal val marathonController: PlayerMarathonController = PlayerMarathonController(strings, DelegateForMarathonController())
    private val controllerConnectedListener = object : PlayerController.ControllerConnectedListener {
        // A repeated connect of the same controller is ignored. A new one is stored first, so the
        // content init below goes to the new controller.
        override fun onControllerConnected(plController: IPlayerController) {
            if (playerController != plController) {
                playerController = plController
                val initData = playerPresenterContract?.initData
                if (initData?.initBundle != null) {
                    val args = initData.initBundle!!
                    args.apply {
                        // When the init bundle marks a player switch, content is re-initialized
                        // from the bundle. Then start_time and continue_watch are removed from it,
                        // so later reads of that bundle see neither key.
                        if (getBoolean("key_is_player_switched")) {
                            playerController?.initContent(
                                args.toInitData(bundleArgsLinker.get()))
                            remove("start_time")
                            remove("continue_watch")
                        }
                    }

                }
                // Attaches only if the flag is false. A new controller that connects while an
                // earlier one is still marked attached is stored but not attached.
                attachToController(plController)
            }
        }

        override fun onControllerDisconnected() {
            // Surface, detach and MRAID player are cleared only when this delegate had attached.
            // The controller reference is dropped in every case.
            if (playerController != null && isControllerAttached.compareAndSet(true, false)) {
                playerController?.setSurfaceView(null)
                playerController?.detach(this@PlayerScreenControllerDelegate)
                playerController?.setMraidPlayer(null)
            }
            playerController = null
        }
    }

    internal var currentLocalizationId = -1

    fun setPlayerPresenterContract(presenter: PlayerPresenterContract?) {
        this.playerPresenterContract = presenter
    }

    fun setPlayerInfrastructureData(playerInfrastructureData: PlayerInfrastructureInteractorContract?) {
        this.playerInfrastructureData = playerInfrastructureData
    }

    /**
     * The non-null snapshot handed to runIfReady handlers, so handler code needs no null checks.
     */
    interface ReadyScope {
        val presenter: PlayerPresenterContract
        val controller: IPlayerController
        val mainScope: CoroutineScope
        val ioScope: CoroutineScope
    }

    /**
     * Runs [handler] on the main scope when presenter, controller and both scopes are available,
     * otherwise runs [onNotReady] on the main scope if there is one.
     */
    internal fun runIfReady(
        onNotReady: (suspend () -> Unit)?,
        handler: suspend ReadyScope.() -> Unit
    ) {
        // Fields are copied to locals once, so the handler sees the presenter and controller as
        // they were at call time, even if a disconnect clears the field before the launched
        // coroutine runs.
        val presenter = playerPresenterContract
        val plController = playerController
        val mainScope = presenter?.mainScope
        val ioScope = playerPresenterContract?.ioScope
        if (presenter == null || plController == null || mainScope == null || ioScope == null) {
            L.d(playerController, mainScope, ioScope)
            Tracer.log("Trying to run when is not ready")
            // onNotReady runs only when a presenter with a main scope exists. Every call in this
            // class passes null, so a not-ready call does nothing beyond the log.
            mainScope?.launch { onNotReady?.invoke() }
            return
        }

        // The handler runs later on the main scope, so the caller returns before its effects, and
        // fields changed synchronously by the caller are already set when it runs.
        mainScope.launch {

            handler(
                object : ReadyScope {
                    override val presenter: PlayerPresenterContract = presenter
                    override val controller: IPlayerController = plController
                    override val mainScope: CoroutineScope = mainScope
                    override val ioScope: CoroutineScope = ioScope
                }
            )
        }
    }

    /**
     * Subscribes once. While the job is active a second call does nothing, and each marathon UI
     * state is fired to the presenter from the io scope.
     */
    internal fun onInited() {
        if (marathonSubscribeJob?.isActive != true) {
            val scope = playerPresenterContract?.ioScope
            if (scope != null) {
                marathonSubscribeJob = marathonController.uiState
                    .onEach { playerPresenterContract?.fireState(it) }
                    .launchIn(scope)
            } else {
                // Without an io scope the job stays null and an assert report is recorded, so a
                // later onInited call can still subscribe.
                val message = Buglytics.concatenateLogMessage { "Ooops! scope is null" }
                val exception = Buglytics.AssertReportException(message)
                if (Buglytics.validateException(exception)) {
                    Buglytics.recordException(exception, 5)
                    Buglytics.showAssertReport(exception)
                }
            }
        }
    }

    /**
     * Teardown order: block listeners go first, then playback is finished (only with
     * infrastructure data), then connect listeners are removed so no controller reconnects.
     * Settings and the marathon subscription follow, and references are cleared last.
     */
    internal fun onDestroy() {
        episodesBlockHolder?.removeListeners()
        watchElseBlockHolder?.removeListeners()
        playerController?.apply {
            if (playerInfrastructureData != null) {
                finishPlayback(false)
            }
        }
        PlayerController.instance.detachController(controllerConnectedListener)
        for (playerLifecycleBoundControllerListener in playerLifecycleBoundControllerListeners) {
            PlayerController.instance.detachController(playerLifecycleBoundControllerListener)
        }

        settingsController.onDestroy()
        marathonSubscribeJob?.cancel()
        marathonSubscribeJob = null
        playerController = null
        episodesBlockHolder = null
        watchElseBlockHolder = null
    }

    /**
     * Resumes any existing controller, then registers the connect listeners before starting and
     * attaching. Starting hands the cached content settings to the delegates, as the older player
     * presenter's start did. If no controller exists after that, the view mode is reset to NONE.
     */
    internal fun onEnter() {
        playerController?.apply {
            if (playerInfrastructureData != null) {
                resumeIfNotPausedByUser(false)
            }
        }
        PlayerController.instance.attachController(controllerConnectedListener)
        for (playerLifecycleBoundControllerListener in playerLifecycleBoundControllerListeners) {
            PlayerController.instance.attachController(playerLifecycleBoundControllerListener)
        }
        // Runs before attachToController, on whatever controller is already stored.
        playerController?.notifyCachedContentSettings()
        attachToController(playerController)
        val presenter = playerPresenterContract
        // A presenter without any controller after the attach gets a NONE view mode, passed with
        // true as the playing flag.
        if (presenter != null && playerController == null) {
            applyViewMode(presenter, IPlayerView.ViewMode.NONE, true)
        }
    }

    /**
     * Leaving the screen pauses playback and detaches this delegate from the player controller
     * (OnLeaveReady), once both are ready.
     */
    open fun onLeave() {
        runIfReady(null) {
            OnLeaveReady(this@PlayerScreenControllerDelegate).invoke(this)
        }
    }

    /**
     * Window resume reaches the controller only when infrastructure data is set. The marathon
     * state is recomputed in every case.
     */
    internal fun onReturned() {
        playerInfrastructureData?.apply {
            playerController?.onWindowResume()
        }
        marathonController.onExternalStateChanged()
    }

    /**
     * The player service's call: actionOnLoad is its first-time flag (content not started yet),
     * and the content is initialized for playback, as the attached block does once access is
     * granted.
     */
    override fun onInitialize(data: InitializedContentData?, actionOnLoad: Boolean) {
        onInitialize(data, actionOnLoad, true)
    }

    /**
     * Null data is ignored. Trailer mode is recorded before the ready check, so it holds even when
     * the initialization block itself is dropped.
     */
    fun onInitialize(data: InitializedContentData?, isFirstTime: Boolean, isPlay: Boolean) {
        if (data == null) {
            return
        }
        isTrailerMode = data.isTrailer()

        runIfReady(null) {
            OnInitializeReady(data, this@PlayerScreenControllerDelegate, isPlay).invoke(this)
        }
    }

    /**
     * Every event ends with publishState, so the marathon UI state is always re-emitted after
     * handling.
     */
    internal fun onMarathonUiEvent(event: MarathonUiEvent) {
        val delegate = marathonController.delegate
        when (event) {
            is MarathonUiEvent.MarathonClick -> {
                // The analytics callback goes through runIfReady and runs later. The
                // setMarathonActive call below therefore takes effect first.
                delegate.onMarathonButtonClicked()
                marathonController.setMarathonActive(true, false)
            }
            is MarathonUiEvent.SkipButtonClick -> {
                // With no subtitle set, the analytics receives an empty string.
                delegate.onSkipButtonClicked(marathonController.skipButtonSubtitle ?: "")
            }
            is MarathonUiEvent.MarathonButtonShown -> {
                // The shown analytics is sent once, until showSkipButton resets its flag. A second
                // MarathonButtonShown only republishes state.
                if (marathonController.canShowMarathonButton() && !marathonController.marathonShownAnalyticsSent) {
                    marathonController.marathonShownAnalyticsSent = true
                    // The argument is true when marathon is not yet active, the same value
                    // showSkipButton names isProlong.
                    delegate.onMarathonButtonShown(!marathonController.isMarathonActive())
                }
            }
            is MarathonUiEvent.MarathonWarningShown -> {
                // Clearing the text after it was shown means the next published state carries no
                // warning.
                marathonController.marathonWarningText = null
            }
        }
        marathonController.publishState()
    }

    internal fun onSettingsEvent(event: SettingsEvent) {
        settingsController.onSettingsEvent(event)
    }

    /**
     * A fast seek steps the controller forward or back; without presenter or controller it is
     * dropped, as runIfReady does for every handler.
     */
    internal fun fastSeekTo(isForward: Boolean) = runIfReady(null) {
        if (isForward) controller.fastForward() else controller.rewind()
    }

    /**
     * Fixed display options. localPlayerConfig above turns both on.
     */
    internal data class PlayerConfig(
        val showSeekbar: Boolean,
        val showFullScreenButton: Boolean
    )

    /** Player Callback Connector */
    override fun showSplash(
        isNeedLookBack: Boolean,
        externalContent: IContent?,
        externalVideo: Video?,
        noLastEnd: Boolean,
        noStartContinue: Boolean,
        skipListener: BasePlaybackFlowController.ContentActionListener?
    ) {
        /**
         * Only isNeedLookBack and skipListener are forwarded. The content, video and the two
         * no-flags are not used here.
         */
        showSplash(isNeedLookBack, skipListener)
    }

    override fun handleAdvStage(adv: Adv?, mode: IPlayerView.ViewMode?, byUser: Boolean) {
        // Set before the ready check, so an ad stage disables the open-to-ready measurement even
        // when the rest of this call is dropped.
        discardPerformanceMetrics.set(true)
        runIfReady(null) {
            currentAdv = adv
            applyViewMode(presenter, mode, byUser)
        }
    }

    override fun handleContentStage(
        video: PlaybackType?,
        mode: IPlayerView.ViewMode?,
        isAfterAdv: Boolean,
        byUser: Boolean
    ) {
        // Cleared synchronously, so isAdActive turns false at once, before the ready block runs.
        currentAdv = null
        runIfReady(null) {
            handleContentStage(this@PlayerScreenControllerDelegate, video, mode, isAfterAdv, byUser)
        }
    }

    override fun onVideoRefresh(
        state: PlaybackInfoProvider.PlaybackState?,
        progress: Int,
        buffered: Int,
        duration: Int,
        mode: IPlayerView.ViewMode?
    ) {
        // Integer division by 1000 truncates, for example progress 65_400 gives 65 and duration
        // 5_400_000 gives 5400. buffered is ignored and 0 is passed as the buffered percent.
        applyCurrentPos(duration / 1000, progress / 1000, 0f)
        // Fired directly, without the ready check, whenever a presenter is set.
        playerPresenterContract?.fireState(getPrevNextEnabledState())
    }

    internal fun applyCurrentPos(durationSeconds: Int, positionSeconds: Int, bufferedPercent: Float) {
        runIfReady(null) {
            // The ready scope's applyCurrentPos takes the delegate, then position before duration
            applyCurrentPos(this@PlayerScreenControllerDelegate, positionSeconds, durationSeconds, bufferedPercent)
        }
    }

    override fun onPlayStateChanged(mode: IPlayerView.ViewMode?, isPlaying: Boolean) {
        // The change is computed before the field is overwritten, so two calls with the same value
        // report changed as false the second time.
        val changed = this.isPlaying != isPlaying
        this.isPlaying = isPlaying
        runIfReady(null) {
            with(PlayStateChangedAction(isPlaying, changed)) { invoke() }
        }
    }

    override fun onLoad(stage: SessionStage?, mode: IPlayerView.ViewMode?, byUser: Boolean, isAfterAdv: Boolean, isBuffering: Boolean) {
        if (stage?.isAdvStage() == true) {
            discardPerformanceMetrics.set(true)
        }

       // The first CONTENT load with no earlier ad stage finishes the measurement and sets the
       // flag. For example, ADV then CONTENT never finishes it, and CONTENT twice finishes it only
       // once.
       if ((stage == SessionStage.CONTENT) && discardPerformanceMetrics.compareAndSet(false, true)) {
            performanceMeter.finishTracking(PerformanceMeter.TrackingObject.FROM_OPEN_PLAYER_TO_PLAYER_READY)
        }

        runIfReady(null) {
            // byUser goes into applyViewMode's third parameter, which is named isPlaying.
            applyViewMode(presenter, mode, byUser)
        }
    }

    /**
     * The block object is passed straight in as the ready handler.
     */
    override fun onContentSettings(
        service: HolderSettingsProvider?,
        settingsController: ContentSettingsController?,
        player: BasePlayerService<*>?
    ) = runIfReady(null, ContentSettingsReadyBlock(this, settingsController, service, player))

    override fun onImageRefresh(video: Video?) = Unit

    override fun onAttached(data: PlaybackData?, handler: SettingsHandler?) {
        data?.apply {
            val initializedContentData = data.mInitializedContentData
            L.l4(initializedContentData)
            // The three screen results are read on every call with data, even when
            // initializedContentData is null and nothing else happens.
            val payment = screenResultProvider.consumeScreenResult<Any?>(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT)
            val successfulPin = screenResultProvider.consumeScreenResult<Boolean?>(ScreenResultKeys.PLAYER_SUCCESSFUL_PIN)
            val successfulAuth = screenResultProvider.consumeScreenResult<Boolean?>(ScreenResultKeys.SUCCESSFUL_AUTH)
            val thisVal = this@PlayerScreenControllerDelegate
            if (initializedContentData != null) {
                // Any non-null pin result, false included, marks the pin as passed and clears
                // hasOpenedPinScreen.
                if (successfulPin != null) {
                    thisVal.successfulPinPass = true
                    thisVal.hasOpenedPinScreen = false
                }
                runIfReady(null, OnAttachedReadyBlock(initializedContentData, payment, thisVal, this, successfulAuth, successfulPin))
            }
        }
    }

    override fun onNothingToPlay() {
        runIfReady(null) {
            OnNothingToPlayReady().invoke(this)
        }
    }

    override fun onTimedText(text: CharSequence?) {
        // A null text is fired as an empty subtitle string.
        playerPresenterContract?.fireState(PlayerSubtitlesState(text?.toString().orEmpty()))
    }

    internal fun applyViewMode(state: PlayerPresenterContract, mode: IPlayerView.ViewMode?, isPlaying: Boolean) {
        // isAdvPlaying follows each mode change. A null mode counts as not an ad.
        isAdvPlaying = mode?.isAdv() == true
        state.fireState(PlayerModeState(mode, isPlaying, true))
    }

    internal fun applyPlaybackType(
        state: PlayerPresenterContract,
        type: PlaybackType?,
        mode: IPlayerView.ViewMode?,
        isAfterAdv: Boolean,
        byUser: Boolean
    ) {
        // Trailers get both flags false. For a non-trailer type, isAfterAdv true gives (true,
        // false), and byUser true without an ad gives (false, true).
        val isNotTrailer = type != PlaybackType.TRAILER
        state.fireState(
            PlayerPlaybackTypeState(type, mode, isAfterAdv && isNotTrailer, isNotTrailer && byUser && !isAfterAdv)
        )
        marathonController.onExternalStateChanged()
    }

    /**
     * Only adult videos qualify, and only when the version's pin-code warning is on and a user
     * segment is known. A blank pin counts as empty.
     */
    internal fun needToShowMotivationPin(video: Video, versionInfo: VersionInfo): Boolean {
        val segment = userSegmentController.segment
        if (video.isAdultOnly() && versionInfo.parameters.set_pincode_warning && segment != null) {
            val pin = userController.getCurrentUserNow()?.pin
            val isPinEmpty = pin.isNullOrBlank()
            val isNoPinAb = !abTestsManager.isPinAb2() && !abTestsManager.isPinAb3()
            val isPinAb2 = abTestsManager.isPinAb2()
            val isPinAb3 = abTestsManager.isPinAb3()
            // Three cases are checked in order. With no pin A/B test, an empty pin with setup
            // needed qualifies. In group 2 a set pin qualifies, and in group 3 an empty pin
            // qualifies, both only in the test group. For example, group 3 only, pin "" and test
            // group give true.
            if (isNoPinAb && isPinEmpty && segment.pin_setup_needed == true) {
                return true
            }
            if (isPinAb2 && !isPinEmpty && segment.pin_test_group == true) {
                return true
            }
            return isPinAb3 && isPinEmpty && segment.pin_test_group == true
        }
        return false
    }

    abstract fun getPrevNextAvailableState(shouldFindPrev: Boolean, shouldFindNext: Boolean): PlayerPrevNextControlsAvailableState

    /**
     * Prev is enabled only when the episodes block reports a previous video, and is false when
     * there is no block. Next is always enabled here.
     */
    protected open fun getPrevNextEnabledState(): PlayerPrevNextControlsEnabledState {
        return PlayerPrevNextControlsEnabledState(
            prevIsEnabled = episodesBlockHolder?.hasPrevVideo() == true,
            nextIsEnabled = true
        )
    }

    override fun hideLoader(mode: IPlayerView.ViewMode?, isAdvEntity: Boolean) {
        runIfReady(null) {
            this.hideLoader(isAdvEntity)
        }
    }

    override fun showLoader() {
        runIfReady(null) {
            // Fires buffering on. Nothing in this class fires it off directly, as hideLoader goes
            // to the ready scope.
            presenter.fireState(PlayerBufferingState(true))
        }
    }

    override fun showHideWatermark(watermark: Watermark?) {
        runIfReady(null) {
            val env = this
            env.mainScope.launch {
                // A null watermark is fired as is inside WatermarkState.
                env.presenter.fireState(WatermarkState(watermark))
            }
        }
    }

    override fun showSkipButton(type: DescriptorSkipType?, isSeveralAdv: Boolean) {
        // Needs only the presenter and its main scope, not a controller.
        playerPresenterContract?.mainScope?.launch {
            val marathonController = marathonController
            val delegate = marathonController.delegate

            // The hide branch also resets the analytics flag, so the next time the button appears
            // the shown event is sent again.
            when {
                marathonController.shouldHideSkipButton() -> {
                    marathonController.skipButtonSubtitle = null
                    marathonController.canShowButtonsWithoutControls = false
                    marathonController.skipButtonAnalyticsSent = false
                }
                else -> {
                    val subtitle = marathonController.strings.getString(
                        when (type) {
                            // INTRO picks the intro label. Any other type, null included, picks
                            // the credits label.
                            DescriptorSkipType.INTRO -> R.string.player_marathon_skip_intro
                            else -> R.string.player_marathon_skip_credits
                        }
                    )
                    marathonController.skipButtonSubtitle = subtitle
                    // Whether the buttons may show without player controls follows isSeveralAdv.
                    marathonController.canShowButtonsWithoutControls = isSeveralAdv
                    if (!marathonController.skipButtonAnalyticsSent) {
                        marathonController.skipButtonAnalyticsSent = true
                        delegate.onSkipButtonShown(subtitle)
                        // The marathon shown event piggybacks on the first skip shown event, and
                        // only if the marathon button can show and was not reported yet.
                        if (marathonController.canShowMarathonButton()) {
                            if (!marathonController.marathonShownAnalyticsSent) {
                                marathonController.marathonShownAnalyticsSent = true
                                val isProlong = !marathonController.isMarathonActive()
                                delegate.onMarathonButtonShown(isProlong)
                            }
                        }
                    }
                }
            }

            // Published in both branches, so hiding and showing both reach the UI.
            marathonController.publishState()
        }
    }

    override fun hideSkipButton() {
        runIfReady(null) {
            this.hideSkipButton(this@PlayerScreenControllerDelegate)
        }
    }

    fun onStartWatchApproved(video: Video?) {
        // The assert only reports. A null video then falls through and nothing runs.
        Assert.assertNotNull("video must be not null", video)

       if (video != null) {
            // The motivation and adult pin checks come first; watching starts when neither
            // screen is needed (StartWatchApprovedAction).
            runIfReady(null) {
                with(StartWatchApprovedAction(this@PlayerScreenControllerDelegate, video)) { invoke() }
            }
        }
    }

    override fun onMarathonSkipped(isAutoSkip: Boolean, isNeedShowApproveDialog: Boolean) {
        runIfReady(null) {
            OnMarathonSkippedReady(this@PlayerScreenControllerDelegate, isAutoSkip, isNeedShowApproveDialog)(this)
        }
    }

    protected open fun onSettingsOpen() = Unit

    protected open fun onSettingsClose(reason: Int) {
        runIfReady(null) {
            with(SettingsCloseAction(reason)) { invoke() }
        }
    }

    protected open fun setForcedHorizontalOrientation(isForcedByUser: Boolean) = Unit

    protected open fun reportPlaybackSpeedWasUsed() = Unit

    protected open fun reportMarathonIsActive(isActive: Boolean) = Unit

    /**
     * The dialog is skipped during a preroll ad, matched case-insensitively on the ad type. With
     * no current ad the comparison is false, so the controller is asked to show it.
     */
    protected open fun showReportProblemDialogIfNeeded(isByUser: Boolean) {
        runIfReady(null) {
            when {
                currentAdv?.type.equals(AdvBlockType.PREROLL.token, true) -> return@runIfReady
                else -> controller.showReportProblemDialogIfNeeded(isByUser)
            }
        }
    }

    companion object
}
