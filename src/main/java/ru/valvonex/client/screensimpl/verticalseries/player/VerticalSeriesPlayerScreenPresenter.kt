/*
 * Runs the vertical-series player screen by pairing screen lifecycle callbacks and UI events with
 * one embedded player. The lifecycle callbacks set things up in order: onInited attaches the
 * player listener, the seconds consumer and the version callback, then starts the error and item
 * loads. onEnter and onLeave register and unregister the activity listener, and onDestroy detaches
 * the player listener. Player callbacks update the volatile flags below and fire UI states, each
 * tagged with currentIndex so the UI can match them to a page. Screen events are collected as
 * flows and handed to new handler objects, and most player work is launched as suspend blocks on
 * mainScope. The flags are shared between the listener, the handlers and those blocks, so each of
 * them reads whatever the others last wrote.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import androidx.media3.ui.PlayerView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.verticalseries.player.data.PlayerSpeed
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesInformerProcessor
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesLocalizationSelector
import ru.valvonex.client.screensimpl.verticalseries.player.data.VerticalSeriesPlayerDataInteractor
import ru.valvonex.client.screensimpl.verticalseries.player.episodes.VerticalSeriesPlayerEpisodesListScreenPresenter
import ru.valvonex.client.screensimpl.verticalseries.player.settings.VerticalSeriesPlayerLanguageScreenPresenter
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.entity.AliveRunner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesVideoType
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesCurrentItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPipState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.SystemVolumeChangedObserver
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener

/**
 * Drives the vertical-series player: loads the compilation's episodes, ties the one embedded player
 * to the page the pager shows, and hands the player's work to the action classes beside it through
 * [runInMainScopeWithPlayer].
 */
@BasePresenterScope
class VerticalSeriesPlayerScreenPresenter @Inject constructor(
    internal val rocketInteractor: VerticalSeriesPlayerRocketInteractor,
    internal val dataInteractor: VerticalSeriesPlayerDataInteractor,
    internal val navigationInteractor: VerticalSeriesPlayerNavigationInteractor,
    internal val embeddedPlayer: EmbeddedPlayer,
    private val subscriptionController: SubscriptionController,
    private val activityCallbacksProvider: ActivityCallbacksProvider,
    private val keepScreenController: KeepScreenController,
    internal val resourcesWrapper: ResourcesWrapper,
    internal val versionRunner: VersionInfoProvider.Runner,
    private val screenResultProvider: ScreenResultProvider,
    private val informerController: UiKitInformerController,
    internal val appStatesGraph: AppStatesGraph,
    private val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
    internal val localizationSelector: VerticalSeriesLocalizationSelector,
    internal val playerInformerProcessor: VerticalSeriesInformerProcessor,
    private val soleaPrefetcher: SoleaPrefetcher,
    aliveRunner: AliveRunner,
    pixelStatistics: PixelStatistics,
    liveStatistics: LiveStatistics,
    context: Context,
    navigator: Navigator,
    rocket: Rocket,
    deviceIdProvider: DeviceIdProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<VerticalSeriesPlayerInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /** What the player actions run against: the one embedded player and its position. */
    inner class PlayerScope {
        /**
         * A getter, not a stored copy, so every action run through the scope sees the same
         * injected player.
         */
        val player: EmbeddedPlayer
            get() = embeddedPlayer

        /**
         * Integer division truncates: 2999 ms gives 2 seconds, and 999 ms gives 0.
         */
        val currentPositionSec: Long
            get() = embeddedPlayer.currentPlayingMs / 1000

        /**
         * Nothing is fetched here; this returns the value last stored by the version callback in
         * onInited or by handlePageSelected, and null before either has run.
         */
        suspend fun getVersionInfo(): VersionInfo? = lastVersionInfo

        /** Stops playback and its statistics; stop-watching is reported unless told otherwise. */
        fun stopPlayer(sendStopWatching: Boolean) {
            // The watched position is reported before embeddedPlayer.stop is called, so the report
            // uses the position at which playback is being halted.
            sendContentTime()
            if (sendStopWatching) {
                // When sendStopWatching is false, the statistics controller gets no stop call, but
                // the player itself is still stopped.
                embeddedPlayerStatisticsController.stop(true)
            }
            embeddedPlayer.stop(true)
            // isPlaying is cleared directly here instead of waiting for a pause callback from the
            // player.
            isPlaying = false
            keepScreenController.stop()
        }

        /** Reports the watched second to the pixel statistics of the current video. */
        fun sendContentTime(seconds: Int = currentPositionSec.toInt()) {
            // Seconds are turned back into milliseconds, so any part of a second is lost: a
            // position of 12.7 s reaches the default argument as 12 and is sent as 12000.
            verticalSeriesPlayerPixelStatistics.pixelStatistics.consumeSeconds(seconds * 1000L)
        }
    }

    // Every block from runInMainScopeWithPlayer and the timer job is launched in this one scope.
    private val mainScope: CoroutineScope = aliveRunner.newAliveMainCoroutineScope()

    // A single PlayerScope is created per presenter and is the receiver for every player block.
    internal val playerScopeImpl = PlayerScope()

    // Built on the same embeddedPlayer; playerEventsListener feeds it play, pause, buffering,
    // error and source notifications.
    val embeddedPlayerStatisticsController =
        EmbeddedPlayerStatisticsController(rocket, deviceIdProvider, embeddedPlayer, true)

    // sendContentTime reports watched time through the pixel statistics held here.
    internal val verticalSeriesPlayerPixelStatistics =
        VerticalSeriesPlayerPixelStatistics(pixelStatistics, liveStatistics)

    // The audio service is cast to AudioManager; this fails at construction if the service is
    // missing or of another type.
    internal val mediaManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // activityLifecycleListener updates this observer when a volume key is pressed.
    internal val systemVolumeChangedObserver = SystemVolumeChangedObserver(context)

    // Written by the version callback in onInited and by handlePageSelected; read through
    // PlayerScope.getVersionInfo.
    @Volatile
    private var lastVersionInfo: VersionInfo? = null

    // -1 means no item is current.
    @Volatile
    var currentIndex = -1

    // Set true in onPlay; set false in onPause, onVideoEnded and stopPlayer.
    @Volatile
    var isPlaying = false

    // Read in onPlay to report a play after a user pause and as wasPausedByUser, then cleared
    // there; reloadVideoWithCurrentIdx also clears it.
    @Volatile
    var isPausedByUser = false

    @Volatile
    var initialLoadEnded = false

    @Volatile
    var isReloadAfterAuthOrPurchase = false

    // onPlay runs OnPlayPlayerAction only while this is above 0.
    @Volatile
    var savedLastPositionSec = 0L

    // Set when a language result comes back in onReturned; cleared by
    // updateCurrentPlayerModelBlock once the new model has been applied.
    @Volatile
    var isLanguageChanged = false

    // Taken from the language result, or set true by fireItemsInteractor when
    // isAfterLandingAutoPlay is given.
    @Volatile
    var isLanguageChangedAfterLanding = false

    // Set when an episode result comes back; cleared, like isLanguageChanged, after the player
    // model update.
    @Volatile
    var anotherEpisodePicked = false

    // When true, a finished video triggers the next-video block from onVideoEnded.
    @Volatile
    var isInPictureInPicture = false

    // Set true by updateIsInFavoriteState before the check is launched, so it stays true even if
    // that check fails.
    @Volatile
    var isCompilationFavoriteChecked = false

    @Volatile
    var currentPlayerView: PlayerView? = null

    // Set to null in onErrorExit after an unrecoverable player error.
    @Volatile
    var cachedEmbeddedPlayerModel: EmbeddedPlayerModel? = null

    // Set true in onErrorExit.
    @Volatile
    var hasPlayerError = false

    // Reset to 0 whenever the player reaches the ready state.
    @Volatile
    var errorsCount = 0

    // Consumed once in onEnter: it is reset to false there before playOnActivityResult is
    // launched.
    @Volatile
    var needToPlayAfterResume = false

    // Cleared in onStateReady.
    @Volatile
    var isBufferingInProcess = false

    // Lets OnStateReadyPlayerAction run only on the first ready state until the flag is reset.
    @Volatile
    var playerStartedSent = false

    // Null means no speed was chosen; openSettings treats null as SPEED_1_0. It is set from the
    // language screen's result.
    @Volatile
    var currentPlaybackSpeed: PlayerSpeed? = null

    // True from onVideoEnded until the next onPlay; returnToMainVerticalPageIfItIsTheEnd reads it.
    @Volatile
    private var isVideoEnded = false

    // Replaced by updateTimer; cancelled in onLeave and onDestroy.
    var timerJob: Job? = null

    // Attached in onInited and detached in onDestroy; every UI state it fires carries currentIndex
    // as it is at the time of the callback.
    private val playerEventsListener = object : EmbeddedPlayerEventsListener {
        override fun onPlay() {
            // This must be checked before the flag is cleared a few lines below, or a resume after
            // a user pause would never be reported.
            if (isPausedByUser) {
                embeddedPlayerStatisticsController.notifyPlayAfterPause()
            }
            embeddedPlayerStatisticsController.notifyPlayStarted(false)
            isPlaying = true
            isVideoEnded = false
            // wasPausedByUser is read before isPausedByUser is reset, so the UI can tell whether
            // this play resumes a pause the user made.
            fireState(PlayPauseState().apply {
                isPlaying = true
                wasPausedByUser = isPausedByUser
                index = currentIndex
            }, PlayPauseState::class.java)
            isPausedByUser = false
            keepScreenController.start()
            // With a saved position above 0, the play is followed by OnPlayPlayerAction; with 0,
            // nothing more is launched here.
            if (savedLastPositionSec > 0) {
                runInMainScopeWithPlayer(OnPlayPlayerAction(this@VerticalSeriesPlayerScreenPresenter))
            }
        }

        // Unlike onVideoEnded, a pause leaves isVideoEnded unchanged.
        override fun onPause() {
            isPlaying = false
            fireState(PlayPauseState().apply {
                isPlaying = false
                wasPausedByUser = isPausedByUser
                index = currentIndex
            }, PlayPauseState::class.java)
            keepScreenController.stop()
            embeddedPlayerStatisticsController.pause()
        }

        // A stop releases the screen and pauses statistics but leaves isPlaying and the UI state
        // as they are.
        override fun onStop() {
            keepScreenController.stop()
            embeddedPlayerStatisticsController.pause()
        }

        override fun onStart() {
            embeddedPlayerStatisticsController.start()
        }

        override fun onStateReady() {
            // Reaching the ready state means playback recovered, so the error counter starts again
            // from 0.
            errorsCount = 0
            isBufferingInProcess = false
            embeddedPlayerStatisticsController.notifyStartBufferingEnded()
            // The flag is set before the action is launched, so a second ready callback arriving
            // before the action runs does not launch it again.
            if (!playerStartedSent) {
                playerStartedSent = true
                runInMainScopeWithPlayer(OnStateReadyPlayerAction(this@VerticalSeriesPlayerScreenPresenter))
            }
            // Ending buffering is reported on every ready state, not only the first.
            fireState(BufferingState(false, currentIndex), BufferingState::class.java)
        }

        override fun onBufferingState() {
            fireState(BufferingState(true, currentIndex), BufferingState::class.java)
            embeddedPlayerStatisticsController.notifyBuffering(false)
        }

        override fun onRenderedFirstFrame() {
            fireState(FlowRenderedFrameState(true, currentIndex), FlowRenderedFrameState::class.java)
        }

        // Only statistics hear about this error; the UI error state is fired from onErrorExit.
        override fun onError(error: EmbeddedPlayerError) {
            embeddedPlayerStatisticsController.notifyError(error, null)
        }

        override fun onErrorExit() {
            // The error action is launched but not awaited, so the buffering and error states
            // below are fired before it finishes, and the cached model is cleared after both.
            hasPlayerError = true
            runInMainScopeWithPlayer(OnErrorPlayerAction(this@VerticalSeriesPlayerScreenPresenter))
            fireState(BufferingState(false, currentIndex), BufferingState::class.java)
            fireState(ErrorState().apply {
                isError = true
                index = currentIndex
            }, ErrorState::class.java)
            cachedEmbeddedPlayerModel = null
        }

        override fun onVideoEnded() {
            // isVideoEnded and isPlaying are updated before the end state is fired, so anything
            // reacting to that state sees them already changed.
            isVideoEnded = true
            isPlaying = false
            keepScreenController.stop()
            fireState(FlowVideoEndState(true, currentIndex), FlowVideoEndState::class.java)
            runInMainScopeWithPlayer(OnVideoEndedPlayerAction(this@VerticalSeriesPlayerScreenPresenter))
            // In picture-in-picture, the next video is started from here after the end action has
            // been launched; the two blocks are launched in that order.
            if (isInPictureInPicture) {
                runInMainScopeWithPlayer(startNextVideoFromBackgroundPlaybackBlock())
            }
        }

        // The size is forwarded as is, tagged with the current page.
        override fun onVideoSizeChanged(width: Int, height: Int) {
            fireState(FlowVideoSizeState(width, height, currentIndex), FlowVideoSizeState::class.java)
        }

        override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
            embeddedPlayerStatisticsController.notifyNewSource(stream)
        }

        // Subtitle cues go to the UI as a state for the current page; nothing else is done with
        // them.
        override fun onCues(cueGroup: androidx.media3.common.text.CueGroup) {
            fireState(FlowVideoCuesState(cueGroup, currentIndex), FlowVideoCuesState::class.java)
        }
    }

    // Registered in onEnter and unregistered in onLeave, and also in its own onDestroy when the
    // activity is destroyed.
    private val activityLifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onKeyDown(keyCode: Int, notTouch: KeyEvent): Boolean {
            // Any key other than volume up or down returns false at once, so the activity handles
            // it as usual.
            val keyType = when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_UP
                KeyEvent.KEYCODE_VOLUME_DOWN -> SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_DOWN
                else -> return false
            }
            // The key is mapped to the observer's own type: KEYCODE_VOLUME_UP becomes VOLUME_UP
            // and KEYCODE_VOLUME_DOWN becomes VOLUME_DOWN.
            systemVolumeChangedObserver.changeFromKeyEvent(keyType)
            // The VOLUME_ON screen result is set on both volume keys, not only on volume up.
            screenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, true)
            runInMainScopeWithPlayer { OnVolumeKeyPressedAction().invoke(this) }
            // Returning true consumes the volume key, so the activity does not handle it in its
            // own way as well.
            return true
        }

        override fun onDestroy() {
            activityCallbacksProvider.unregister(this)
            // The player is stopped in a launched block, after the listener has already been
            // unregistered.
            runInMainScopeWithPlayer { stopPlayerOnTerminate() }
        }
    }

    /** Runs [block] on the main thread against the player scope. */
    fun runInMainScopeWithPlayer(block: suspend PlayerScope.() -> Unit): Job =
        mainScope.launch(block = runInMainScopeWithPlayerBlock(block))

    // The listener is attached before any loading starts, so player events raised by the first
    // load are not missed.
    override fun onInited() {
        embeddedPlayer.setPlayerEventsListener(playerEventsListener)
        // Each watched second the statistics controller counts is reported through the player scope.
        embeddedPlayerStatisticsController.setSecondsConsumer(StatisticsSecondsConsumer(this))
        // The version is stored before the version lambda runs, so code reached from it can
        // already read it through getVersionInfo.
        versionRunner.withVersion { _, versionInfo ->
            lastVersionInfo = versionInfo
            VersionInfoLambda(this, 0).invoke(null, versionInfo)
        }
        fireErrorsInteractor()
        // The episode id from the init data is the item the first load opens on; the cast fails if
        // initData is missing or of another type.
        fireItemsInteractor((initData as VerticalSeriesPlayerInitData).episodeId)
    }

    override fun onEnter() {
        activityCallbacksProvider.register(activityLifecycleListener)
        // OnEnterAction is launched before playOnActivityResult, so with the same dispatcher it
        // starts first.
        runInMainScopeWithPlayer { OnEnterAction(this@VerticalSeriesPlayerScreenPresenter).invoke(this) }
        if (needToPlayAfterResume) {
            needToPlayAfterResume = false
            runInMainScopeWithPlayer { playOnActivityResult() }
        }
    }

    // The timer is cancelled right away, while OnLeaveAction only runs later in its launched
    // block.
    override fun onLeave() {
        activityCallbacksProvider.unregister(activityLifecycleListener)
        timerJob?.cancel()
        runInMainScopeWithPlayer { OnLeaveAction(this@VerticalSeriesPlayerScreenPresenter).invoke(this) }
    }

    override fun onReturned() {
        // Consuming a result removes it, so each episode or language choice is handled once; both
        // can be handled in the same return.
        val episodeResult = screenResultProvider.consumeScreenResult(ScreenResultKeys.SELECTED_EPISODE_TO_PLAY)
            as? VerticalSeriesPlayerEpisodesListScreenPresenter.VerticalSeriesEpisodeSelectResult
        if (episodeResult != null) {
            anotherEpisodePicked = true
            runInMainScopeWithPlayer(SelectedEpisodeAction(this, episodeResult))
        }
        val languageResult = screenResultProvider.consumeScreenResult(ScreenResultKeys.VERTICAL_SERIES_SELECTED_LANGUAGE_SETTINGS)
            as? VerticalSeriesPlayerLanguageScreenPresenter.VerticalSeriesLanguageSelectResult
        if (languageResult != null) {
            // The flags, saved preferences and speed are set before the two blocks are launched,
            // so those blocks see the new values.
            isLanguageChanged = true
            isLanguageChangedAfterLanding = languageResult.isAfterLanding
            localizationSelector.saveLanguagePreferences(languageResult.localizationTypeId, languageResult.subtitleTypeId)
            currentPlaybackSpeed = languageResult.playerSpeed
            runInMainScopeWithPlayer(SelectedLanguageAction(languageResult, this))
            runInMainScopeWithPlayer(readScreenResultsLanguageSelectBlock(languageResult))
        }
    }

    // The listener is detached first, so no further player callbacks fire states during teardown.
    override fun onDestroy() {
        timerJob?.cancel()
        embeddedPlayer.setPlayerEventsListener(null)
        runInMainScopeWithPlayer { OnDestroyAction(this@VerticalSeriesPlayerScreenPresenter).invoke(this) }
    }

    // Each event type gets its own flow; most branches build a fresh handler per event and keep no
    // state between events.
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType(FlowSurfaceEvent::class.java).onEach {
                // A surface event runs its block first and then FlowSurfaceEventHandler, in that
                // order.
                subscribeToScreenEventsBlock().invoke(it)
                FlowSurfaceEventHandler(this).handle(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.PlayerSeekToEvent::class.java).onEach {
                subscribeToScreenEventsSeekBlock().invoke(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.PictureInPictureEvent::class.java).onEach {
                PictureInPictureHandler(this).handle(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.OnPageSelected::class.java).onEach {
                OnPageSelectedHandler(this).invoke(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.ShowOverlayEvent::class.java).onEach {
                onShowOverlay(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.ShowFavoritesEvent::class.java).onEach {
                onShowFavorites(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.AddRemoveFavouritesClickEvent::class.java).onEach {
                onAddRemoveFavouritesClick(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.ShareClickEvent::class.java).onEach {
                onShareClick(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.SettingsClickEvent::class.java).onEach {
                SettingsClickHandler(this).handle(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.SeriesClickEvent::class.java).onEach {
                SeriesClickHandler(this).handle(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.FastSeekEvent::class.java).onEach {
                handleFastSeekEvent(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.GoToMainVerticalsPage::class.java).onEach {
                GoToMainVerticalsPageHandler(this).invoke(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.GoToMainPageFromLanding::class.java).onEach {
                GoToMainPageFromLandingHandler(this).invoke(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.WatchWithSubscriptionClickEvent::class.java).onEach {
                WatchWithSubscriptionClickHandler(this).invoke(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.PipInformerTryClickEvent::class.java).onEach {
                // The event is passed as the object itself rather than the emitted value; both
                // refer to the same object.
                PipInformerTryClickHandler(this).handle(VerticalSeriesPlayerScreenEvents.PipInformerTryClickEvent)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.SettingsSpeedInformerOpenClickEvent::class.java).onEach {
                SettingsSpeedInformerOpenClickHandler(this).handle(VerticalSeriesPlayerScreenEvents.SettingsSpeedInformerOpenClickEvent)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.InformerShown::class.java).onEach {
                InformerShownHandler(this).handle(it)
            },
            session.ofType(VerticalSeriesPlayerScreenEvents.InformerClose::class.java).onEach {
                InformerCloseHandler(this).handle(it)
            },
            session.ofType(BackEvent::class.java).onEach {
                handleBackEvent(it)
            },
            session.ofType(PlayPauseClickEvent::class.java).onEach {
                handlePlayPauseClick(it)
            },
            session.ofType(RetryOnVideoErrorEvent::class.java).onEach {
                onRetryOnVideoError(it)
            },
            session.ofType(ContentInfoExpandEvent::class.java).onEach {
                onContentInfoExpand(it)
            },
        )

    /** Loads the compilation's items, opening on [filmIdToLoad] when it is given. */
    fun fireItemsInteractor(
        filmIdToLoad: Int?,
        currentEpisodeId: Int? = null,
        isAfterLandingAutoPlay: Boolean = false,
        shouldClearCache: Boolean = false,
    ) {
        // The landing flag is set synchronously, before the load block is launched.
        if (isAfterLandingAutoPlay) {
            isLanguageChangedAfterLanding = true
        }
        val presenter = this
        runInMainScopeWithPlayer {
            // This calls the top-level fireItemsInteractor taking the presenter; the member with
            // the same name would not accept these arguments.
            fireItemsInteractor(presenter, filmIdToLoad, currentEpisodeId, shouldClearCache, null)
        }
    }

    fun fireErrorsInteractor() {
        // Each error from the data interactor is reported to statistics as it passes through the
        // flow.
        tryFireUseCase(
            FireErrorsFlow(
                dataInteractor.subscribeOnErrors().onEach { FireErrorsStatisticsNotifier(this).invoke(it) },
                this
            ),
            "fireErrorsInteractor",
            null
        )
    }

    // An item has an overlay exactly when it carries unavailability parameters; such items are not
    // played by reloadVideoWithCurrentIdx.
    fun needShowOverlay(item: VerticalSeriesResponseItem): Boolean = item.unavailability_params != null

    /** The subscription the item's first button offers, or null when it offers none. */
    fun getSubscriptionId(item: VerticalSeriesResponseItem): Int? =
        item.homer?.getMainFirstButtonGrootParams()
            ?.takeIf { it.object_type == ObjectType.SUBSCRIPTION.token }
            ?.object_id

    fun setRocketData(item: VerticalSeriesResponseItem?, index: Int) {
        val contentInfo = item?.content_info
        // Missing values fall back: the compilation title, else the content title; -1 for a
        // missing object or content id; 0 for a missing compilation id. An item of type TRAILER is
        // flagged as a trailer.
        rocketInteractor.setCurrentPositionPayload(
            index,
            contentInfo?.compilation?.title ?: contentInfo?.title,
            item?.objectId ?: -1,
            contentInfo?.id ?: -1,
            contentInfo?.compilation?.id ?: 0,
            item?.watchId,
            item?.video_type == VerticalSeriesVideoType.TRAILER,
            contentInfo?.content_paid_types?.filterNotNull()?.toTypedArray(),
        )
    }

    fun updateIsInFavoriteState(item: VerticalSeriesResponseItem) {
        // The flag is set before the check is fired, whatever its outcome.
        isCompilationFavoriteChecked = true
        tryFireUseCase(
            FavouriteStateFlow(dataInteractor.checkIsInFavorites(item), this, item.content_info?.compilation?.id),
            "checkIsInFavorites",
            null
        )
    }

    suspend fun addRemoveFavorite() = addRemoveFavoriteAction()

    // The defaults are taken at call time, so a later change of currentIndex does not affect an
    // update already requested.
    fun updateTimelinePlayerPosition(
        zeroPlayingMs: Boolean = false,
        currentIndex: Int = this.currentIndex,
        toStart: Boolean = false,
    ) {
        runInMainScopeWithPlayer { TimelinePlayerPositionUpdate(this@VerticalSeriesPlayerScreenPresenter, currentIndex, zeroPlayingMs, toStart).invoke(this) }
    }

    /** Restarts the half-second timer that moves the timeline while the video plays. */
    fun updateTimer() {
        // The earlier job is cancelled first, so at most one timer from this method runs at a
        // time.
        timerJob?.cancel()
        val presenter = this
        timerJob = mainScope.launch {
            // The counter flow yields 0, 1, 2 and onward without an end of its own; it stops when
            // its job is cancelled.
            TimerCollectionTask(generateSequence(0) { it + 1 }.asFlow().onEach { TimerTick().invoke(it) }, presenter).invoke()
        }
    }

    // Both flags are cleared only after updateCurrentPlayerModel returns, so code run during the
    // update still sees them set.
    fun updateCurrentPlayerModelBlock(item: VerticalSeriesResponseItem, shouldStartWhenReady: Boolean): suspend PlayerScope.() -> Unit = {
        updateCurrentPlayerModel(this, item, shouldStartWhenReady)
        isLanguageChanged = false
        anotherEpisodePicked = false
    }

    fun updateCurrentPlayerModel(item: VerticalSeriesResponseItem, shouldStartWhenReady: Boolean) {
        runInMainScopeWithPlayer(updateCurrentPlayerModelBlock(item, shouldStartWhenReady))
    }

    fun initPlayerViewBlock(): suspend PlayerScope.() -> Unit = {
        InitPlayerViewAction(this@VerticalSeriesPlayerScreenPresenter).invoke(this)
    }

    // The position is widened to Long and the seek action itself is returned as the block.
    fun performSeekBlock(position: Int): suspend PlayerScope.() -> Unit =
        SeekPlayerAction(this, position.toLong())

    fun performFastSeek(isForward: Boolean) {
        runInMainScopeWithPlayer { PerformFastSeekAction(this@VerticalSeriesPlayerScreenPresenter, isForward).invoke(this) }
    }

    /** Called once the version is known for the page that became current. */
    fun handlePageSelected(version: Int, versionInfo: VersionInfo, event: FlowSurfaceEvent, item: VerticalSeriesResponseItem) {
        // The version and index are stored before the state is fired; the speed option is on only
        // when vert_config.playbackSpeed is true, so a null config turns it off.
        lastVersionInfo = versionInfo
        currentIndex = event.pageIndex
        navigationInteractor.setCurrentContentParams(
            event.pageIndex,
            item,
            versionInfo.parameters?.vert_config?.playbackSpeed == true
        )
        // Picture-in-picture is allowed only for an item that is not a trailer and has no
        // unavailability parameters.
        fireState(
            VerticalSeriesPipState(
                canEnterPip = item.video_type != VerticalSeriesVideoType.TRAILER && item.unavailability_params == null
            ),
            VerticalSeriesPipState::class.java
        )
    }

    /** Plays the item at [index] anew (a selected page or a retry after an error). */
    fun reloadVideoWithCurrentIdx(index: Int) {
        // currentIndex is set even when index is out of range, in which case the method returns
        // with nothing played.
        currentIndex = index
        isPausedByUser = false
        val item = dataInteractor.contents.getOrNull(index) as VerticalSeriesResponseItem? ?: return
        setRocketData(item, index)
        // For an item that needs the overlay, buffering, player model, timeline and timer are all
        // left untouched.
        if (!needShowOverlay(item)) {
            fireState(BufferingState(true, index), BufferingState::class.java)
            updateCurrentPlayerModel(item, true)
            // The timeline is reset to zero for this index.
            updateTimelinePlayerPosition(true, index)
            updateTimer()
        }
    }

    fun showOverlay(show: Boolean) {
        // With currentIndex at -1 or out of range, no state is fired.
        val item = dataInteractor.contents.getOrNull(currentIndex) as VerticalSeriesResponseItem? ?: return
        fireState(
            VerticalSeriesCurrentItemState(
                isTrailer = item.video_type == VerticalSeriesVideoType.TRAILER,
                needShowOverlay = show,
                isFirstElement = item.isFirstElement,
                isLastElement = item.isLastElement
            ),
            VerticalSeriesCurrentItemState::class.java
        )
    }

    /** Leaving picture-in-picture after the last video has ended goes back to the verticals page. */
    fun returnToMainVerticalPageIfItIsTheEnd() {
        val item = dataInteractor.contents.getOrNull(currentIndex) as VerticalSeriesResponseItem?
        if (isVideoEnded && item?.isLastElement == true) {
            navigationInteractor.navigateToVerticalsMainPage()
        }
    }

    /** Opens the language, subtitle and speed settings of the current item. */
    suspend fun openSettings() {
        // The informer processor and rocket are told of the click even when the item or its
        // localizations are missing and nothing opens.
        playerInformerProcessor.onSettingsClick()
        rocketInteractor.settingsClick()
        val item = dataInteractor.contents.getOrNull(currentIndex) as VerticalSeriesResponseItem? ?: return
        val localizations = item.video?.localizations ?: return
        navigationInteractor.doBusinessLogic(
            localizationSelector.collectDataForLocalizationSelection(localizations, currentPlaybackSpeed ?: PlayerSpeed.SPEED_1_0)
        )
    }

    fun onInformerClose(informer: VerticalSeriesInformer, closedBy: InteractionType) {
        playerInformerProcessor.onInformerClosed()
        rocketInteractor.onInformerClose(informer.informerName, closedBy.eventName)
        // A new informer state is fired carrying only the current item index.
        fireState(VerticalSeriesShowInformerState().apply { itemIdx = currentIndex }, VerticalSeriesShowInformerState::class.java)
    }

    fun closeCurrentInformerIfVisible() {
        val informer = playerInformerProcessor.getCurrentActiveInformer()
        // Nothing is closed or reported when the active informer is the none value; otherwise it
        // is closed as InteractionType.OTHER.
        if (!informer.isNone()) {
            onInformerClose(informer, InteractionType.OTHER)
        }
    }
}
