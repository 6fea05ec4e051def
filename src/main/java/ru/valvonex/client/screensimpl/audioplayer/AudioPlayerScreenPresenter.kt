/*
 * Drives the full-screen audio player screen: on entry it either starts playback from its init
 * data or reuses playback already running, then turns the mediator's progress, play state, speed,
 * error, now-playing and end-of-content streams into screen states. Screen events are routed to
 * one handler object each, and those handlers and the flow classes all receive this presenter and
 * work through its internal fields and collaborators. The @Volatile fields are the state they
 * share. Screen results left by the error, payment and auth screens are cleared in onInited and
 * acted on in onReturned.
 */
package ru.valvonex.client.screensimpl.audioplayer

import android.content.Context
import android.media.AudioManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.TeleportStatusChanged
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.audio.AudioError
import ru.valvonex.client.player.audio.AudioPlayData
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator
import ru.valvonex.client.player.audio.AudioPlayerContext
import ru.valvonex.client.player.audio.AudioPlayerSpeed
import ru.valvonex.client.player.audio.AudioTick
import ru.valvonex.client.player.audio.ContentIsEndedData
import ru.valvonex.client.player.audio.NowPlayingData
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.utils.EmbeddedDeviceOrientationChangedListener
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.AudioContentMeta
import ru.valvonex.models.screen.initdata.AudioPlayerErrorType
import ru.valvonex.models.screen.initdata.AudioPlayerInitData
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.SystemVolumeChangedObserver

@BasePresenterScope
class AudioPlayerScreenPresenter @Inject constructor(
    internal val rocketInteractor: AudioPlayerRocketInteractor,
    private val screenResultProvider: ScreenResultProvider,
    internal val strings: StringResourceWrapper,
    internal val mediator: AudioPlaybackDataMediator,
    internal val paywallInteractor: AudioPaywallDataInteractor,
    private val audioCompilationDataInteractor: AudioCompilationDataInteractor,
    internal val appStatesGraph: AppStatesGraph,
    internal val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
    internal val navigator: Navigator,
    internal val whoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    presenterErrorHandler: PresenterErrorHandler,
    context: Context,
) : BaseCoroutineScreenPresenter<AudioPlayerInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    @Volatile
    internal var subscriptionId: Int = -1

    /**
     * Starts at normal speed; fireLoadingStates reads its text resource for the first speed label,
     * before the mediator reports a speed.
     */
    @Volatile
    internal var currentSpeed: AudioPlaybackSpeed = AudioPlaybackSpeed.SPEED_1_0

    /**
     * Идентификатор следующей серии для автовоспроизведения
     */
    @Volatile
    internal var nextContentId: Int? = null

    @Volatile
    internal var isShowingPaywall: Boolean = false

    /**
     * Cleared in onReturned when any error-screen or reload result comes back; closeScreenAndReset
     * reads it to decide whether the previous screen is closed too.
     */
    @Volatile
    internal var isShowingError: Boolean = false

    /**
     * Set in onInited to the same object handed to rocketInteractor, so both see one meta
     * instance.
     */
    @Volatile
    internal var contentMeta: AudioContentMeta? = null

    @Volatile
    internal var currentAnnouncementTitle: String? = null

    @Volatile
    internal var playerLaunchedSent: Boolean = false

    @Volatile
    internal var playerContentStartedSent: Boolean = false

    /**
     * Нужно учесть запуск из content card аудио плеера
     */
    @Volatile
    private var initDataConsumed: Boolean = false

    /**
     * Started in onEnter and stopped in onLeave, so it only tracks volume while the screen is
     * shown.
     */
    private val systemVolumeChangedObserver = SystemVolumeChangedObserver(context)
    /**
     * Used only in onEnter, to show the system volume panel when the level is zero.
     */
    private val mediaManager = context.getSystemService(AudioManager::class.java)

    /**
     * Registered on the orientation helper in onInited and keeps rocketInteractor.isPortrait in
     * step with the device; any non-Portrait orientation sets it to false.
     */
    private val deviceOrientationChangedListener = object : EmbeddedDeviceOrientationChangedListener {
        override fun onDeviceOrientationChanged(orientation: EmbeddedPlayerOrientationHelper.Orientation) {
            rocketInteractor.isPortrait = orientation is EmbeddedPlayerOrientationHelper.Orientation.Portrait
        }
    }

    // One handler object for each screen event type; each keeps this presenter to act on.
    private val backEventHandler = BackEventHandler(this)
    private val playbackSpeedToggleHandler = PlaybackSpeedToggleHandler(this)
    private val fastSeekHandler = FastSeekHandler(this)
    private val togglePlayPauseHandler = TogglePlayPauseHandler(this)
    private val seekToHandler = SeekToHandler(this)
    private val openTitleContentsHandler = OpenTitleContentsHandler(this)
    private val openBuySubscriptionHandler = OpenBuySubscriptionHandler(this)
    private val backToContentCardHandler = BackToContentCardHandler(this)
    private val listenAlsoItemClickHandler = ListenAlsoItemClickHandler(this)

    /**
     * Each flow filters the shared collector by one event class and passes matching events to its
     * handler; the last two handlers are called as functions rather than through handle.
     */
    override fun subscribeToScreenEvents(
        collector: SharedFlowsHolder.Collector
    ): Array<Flow<*>> = arrayOf(
        collector.ofType(BackEvent::class.java).onEach { backEventHandler.handle(it) },
        collector.ofType(PlaybackSpeedToggleEvent::class.java).onEach { playbackSpeedToggleHandler.handle(it) },
        collector.ofType(FastSeekEvent::class.java).onEach { fastSeekHandler.handle(it) },
        collector.ofType(TogglePlayPauseClickEvent::class.java).onEach { togglePlayPauseHandler.handle(it) },
        collector.ofType(SeekToEvent::class.java).onEach { seekToHandler.handle(it) },
        collector.ofType(OpenTitleContentsEvent::class.java).onEach { openTitleContentsHandler.handle(it) },
        collector.ofType(OpenBuySubscriptionEvent::class.java).onEach { openBuySubscriptionHandler.handle(it) },
        collector.ofType(BackToContentCardEvent::class.java).onEach { backToContentCardHandler(it) },
        collector.ofType(ListenAlsoItemClickEvent::class.java).onEach { listenAlsoItemClickHandler(it) }
    )

    /**
     * Always true, so back presses become BackEvent and go to backEventHandler instead of the
     * default close.
     */
    override fun consumeBackPress(): Boolean = true

    override fun onEnter() {
        // Consuming the result removes it, so only the first onEnter after the contents screen
        // sees it.
        val result = screenResultProvider.consumeScreenResult(ScreenResultKeys.PLAY_AUDIO_FROM_CONTENTS)
        // Either case means playback is already set up, so only the player context is switched and
        // nothing restarts; without initDataConsumed a second onEnter would start the init content
        // again from its watch time.
        if (result != null || initDataConsumed) {
            // экран плеера был открыт из content card плеера
            mediator.setPlayerContext(AudioPlayerContext.FULLSCREEN_AUDIO)
        } else {
            // Set before starting, so returning to this screen later takes the branch above.
            initDataConsumed = true
            val episodeId = initData.episodeId
            // With no episode, the compilation's first episode is looked up and started once its
            // data arrives.
            if (episodeId == null) {
                val audioDataForStart =
                    audioCompilationDataInteractor.getTheFirstEpisodeAudioDataForStart(initData.compilationId)
                observeFlow(
                    flow = startPlayerOnConditions(firstEpisodeAudioData = audioDataForStart),
                    caller = this,
                    description = "startPlayerOnConditions",
                )
            } else {
                val watchTime = initData.watchTime
                // Starts from initData.watchTime; a null watch time plays from the start.
                whoAmIRunner.withWhoAmI { startContentAndListenToTeleportEvents(episodeId, watchTime) }
            }
        }
        systemVolumeChangedObserver.start(true)

        // Each stream is observed under its own description key, and the nullable mediator streams
        // have their nulls dropped before mapping.
        observeFlow(
            flow = observePlaybackProgress(progressFlow = mediator.progressTicker.filterNotNull()),
            caller = this,
            description = "observePlaybackProgress",

            )

        observeFlow(
            flow = observePlayState(mediator.audioPlayState),
            caller = this,
            description = "observePlayState",

            )

        observeFlow(
            flow = observePlaybackSpeed(mediator.currentSpeed.filterNotNull()),
            caller = this,
            description = "observePlaybackSpeed",

            )

        observeFlow(
            flow = observePlayerError(mediator.playerError.filterNotNull()),
            caller = this,
            description = "observePlayerError",

            )

        observeFlow(
            flow = observePlayingData(mediator.nowPlaying.filterNotNull()),
            caller = this,
            description = "observePlayingData",

            )

        observeFlow(
            flow = observeCompilationIsEnded(mediator.noMoreToPlayState.filterNotNull()),
            caller = this,
            description = "observeCompilationIsEnded",

            )

        rocketInteractor.sectionImpression()
        embeddedPlayerOrientationHelper.start()

        // When the music volume is zero, ADJUST_SAME with FLAG_SHOW_UI shows the system volume
        // panel without changing the level, then the observer is updated through
        // changeFromTouchVolume.
        if (systemVolumeChangedObserver.currentVolumeLevel == 0) {
            mediaManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_SAME,
                AudioManager.FLAG_SHOW_UI
            )
            systemVolumeChangedObserver.changeFromTouchVolume(20, false)
        }
    }

    /**
     * Consumes every result key this screen reacts to and discards it, so onReturned never acts on
     * a result left over from before the screen was set up.
     */
    override fun onInited() = with(screenResultProvider) {
        consumeScreenResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_RETRY)
        consumeScreenResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_CLOSE)
        consumeScreenResult(ScreenResultKeys.PLAYER_TRY_RELOAD)
        consumeScreenResult(ScreenResultKeys.SUCCESSFUL_AUTH)
        consumeScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT)
        consumeScreenResult(ScreenResultKeys.PLAY_AUDIO_FROM_CONTENTS)
        embeddedPlayerOrientationHelper.mDeviceOrientationChangedListener = deviceOrientationChangedListener

        // With no episode id, the compilation id is used instead. For example, compilation 7 with
        // no episode gives contentId 7. The watch id and paid types are not known yet.
        val meta = AudioContentMeta(
            contentTitle = initData.contentTitle,
            compilationId = initData.compilationId,
            contentId = initData.episodeId ?: initData.compilationId,
            watchId = null,
            contentPaidTypes = null,
        )
        rocketInteractor.contentMeta = meta
        contentMeta = meta

        fireLoadingStates()
    }

    /**
     * Fires one loading state for each of the three state classes, so screen, progress and speed
     * views all have a value before the mediator emits; the loading duration is Int.MAX_VALUE.
     */
    fun fireLoadingStates() {
        // Состояние экрана для стартового loading
        fireState(
            state = AudioPlayerScreenState(isLoading = true),
            klass = AudioPlayerScreenState::class.java,
        )

        // Состояние прогресса для стартового loading
        fireState(
            state = AudioPlayerPositionState(
                playerPositionText = strings.getString(R.string.audio_player_player_position_text),
                playerOverallDurationText = strings.getString(R.string.audio_player_player_overall_duration_text),
                playerOverallDuration = Int.MAX_VALUE,
            ),
            klass = AudioPlayerPositionState::class.java,
        )

        // Состояние скорости для стартового loading
        fireState(
            state = AudioPlaybackSpeedState(
                text = strings.getString(currentSpeed.text),
            ),
            klass = AudioPlaybackSpeedState::class.java,
        )
    }

    /**
     * Only the observers started in onEnter are stopped here; playback keeps going, since the
     * mediator is only reset in closeScreenAndReset.
     */
    override fun onLeave() {
        systemVolumeChangedObserver.stop(true)
        embeddedPlayerOrientationHelper.stop()
    }

    /**
     * All three error-related results are consumed together, so none of them is still pending on
     * the next return.
     */
    override fun onReturned() = with(screenResultProvider) {
        val errorRetryState =
            consumeScreenResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_RETRY)
        val errorCloseState =
            consumeScreenResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_CLOSE)
        val tryReloadState = consumeScreenResult(ScreenResultKeys.PLAYER_TRY_RELOAD)
        if (errorRetryState != null || errorCloseState != null || tryReloadState != null) {
            isShowingError = false
        }

        // Only a PLAYER error retries playback; CONTENTS does nothing, and a result that is not an
        // AudioPlayerErrorType casts to null and is ignored.
        when (errorRetryState as? AudioPlayerErrorType) {
            AudioPlayerErrorType.CONTENTS -> {
            }

            AudioPlayerErrorType.PLAYER -> mediator.retryPlayback()
            null -> {
            }
        }

        // isShowingError was already cleared above, so for example a close result makes
        // closeScreenAndReset call closeCurrent, not closeCurrentWithPrevious.
        if (errorCloseState != null) {
            closeScreenAndReset()
        }

        if (tryReloadState != null) {
            // Unlike the PLAYER retry above, this retry runs inside withWhoAmI.
            whoAmIRunner.withWhoAmI { mediator.retryPlayback() }
        }

        // Both keys are consumed before the check so neither lingers; after either one, the stored
        // nextContentId restarts from 0, and with no next id nothing starts.
        val isSuccessfulPayment = consumeScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT)
        val isSuccessfulAuth = consumeScreenResult(ScreenResultKeys.SUCCESSFUL_AUTH)
        if (isSuccessfulPayment != null || isSuccessfulAuth != null) {
            nextContentId?.let { episodeId ->
                whoAmIRunner.withWhoAmI { startContentAndListenToTeleportEvents(episodeId, 0) }
            }
        }
    }

    /**
     * Plays [contentId] full screen from [watchTime] (null: from the start) and, until the screen
     * leaves, closes it when a teleport event says the user was teleported back.
     */
    internal fun startContentAndListenToTeleportEvents(contentId: Int, watchTime: Int?) {
        // The mediator is started first, then teleport events from the app state graph are bridged
        // from RxJava with asFlow and observed through TeleportEventsFlow.
        mediator.startForContent(AudioPlayerContext.FULLSCREEN_AUDIO, contentId, watchTime)
        observeFlow(
            flow = TeleportEventsFlow(
                appStatesGraph.eventsOfTypeWithData(
                    AppStatesGraph.Type.TELEPORT_STATUS_CHANGED,
                    TeleportStatusChanged::class.java
                ).asFlow(),
                this,
            ),
            caller = this,
            description = "listenToTeleportEvents",
        )
    }

    /** Starts [firstEpisodeAudioData]'s episode once it is known (StartPlayerCollector). */
    private fun startPlayerOnConditions(firstEpisodeAudioData: Flow<AudioDataForStart>): Flow<ScreenState> =
        StartPlayerOnConditionsFlow(firstEpisodeAudioData, this)

    /**
     * Runs [flow] as this presenter's use case, keyed by [description]; the screen states it emits
     * are fired. [caller] is the object the flow observes on behalf of.
     */
    private fun observeFlow(flow: Flow<ScreenState>, caller: Any, description: String) {
        // The description is the use case key, so the flows started in onEnter each run under a
        // distinct key.
        tryFireUseCase(flow, key = description)
    }

    // The observed mediator streams, each mapped to the screen states written for it beside this
    // presenter.
    private fun observePlaybackProgress(progressFlow: Flow<AudioTick>) = PlaybackProgressFlow(progressFlow)

    /**
     * Null play data is dropped here, so PlayStateFlow only sees real play states.
     */
    private fun observePlayState(flow: Flow<AudioPlayData?>) = PlayStateFlow(flow.filterNotNull(), this)

    private fun observePlaybackSpeed(flow: Flow<AudioPlayerSpeed>) = PlaybackSpeedFlow(flow, this)

    private fun observePlayerError(flow: Flow<AudioError>) = PlayerErrorFlow(flow, this)

    private fun observePlayingData(flow: Flow<NowPlayingData>) = PlayingDataFlow(flow, this)

    private fun observeCompilationIsEnded(flow: Flow<ContentIsEndedData>) = CompilationIsEndedFlow(flow, this)

    /**
     * Sends the back event, resets the mediator so playback stops with the screen, then closes;
     * while an error is showing, the previous screen is closed as well.
     */
    fun closeScreenAndReset() {
        rocketInteractor.sendBackRocketEvent()
        mediator.reset()
        if (isShowingError) navigator.closeCurrentWithPrevious() else navigator.closeCurrent()
    }

    companion object
}
