/*
 * Drives the embedded video player for the infinity feed's blocks: it turns screen events,
 * orchestrator focus changes, player callbacks and system audio changes into presenter states and
 * playback statistics. The orchestrator picks a block, the debounced play job records it as
 * current and fires a play state, and the flow player controller then loads a model whose
 * callbacks start the watch timer and the statistics payload. Player callbacks tag every state
 * they fire with the block id current at that moment. Mutable fields are shared between the UI
 * thread, the main scope and the worker scope, which is why most are volatile. The `init` method
 * must be paired with the activity's destruction, which undoes its registrations.
 */
package ru.valvonex.client.screensimpl.infinity.player

import android.app.Activity
import android.content.IntentFilter
import android.media.AudioManager
import android.view.KeyEvent

import androidx.media3.common.text.CueGroup

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.ranges.IntRange

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.FlowPlayerController
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.FlowPlayerControllerEventsListener
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.AddRemoveFavouritesClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.OpenFavouritesClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowFavouritesEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor
import ru.valvonex.client.screensimpl.flow.event.EndScreenNextClickEvent
import ru.valvonex.client.screensimpl.flow.event.EndScreenVisibleEvent
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.infinity.FlowVolumeClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter
import ru.valvonex.client.screensimpl.infinity.InfinityVideoOrchestratorImpl
import ru.valvonex.client.screensimpl.infinity.InfinityVideoOrchestratorListener
import ru.valvonex.client.screensimpl.infinity.ItemId
import ru.valvonex.client.screensimpl.infinity.VideoItemLayoutEvent
import ru.valvonex.client.screensimpl.infinity.VideoItemVisibilityEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.player.receiver.BecomingNoisyReceiver
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.SystemVolumeChangedObserver
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.ThreadUtils

/**
 * Collaborators arrive through the constructor; the activity and rocket are used only while fields
 * and the init block are built, and the alive runner supplies both coroutine scopes.
 */
class InfinityPlayerController(
    internal val infinityFlowVideoInteractor: InfinityFlowVideoInteractor,
    private val deviceIdProvider: DeviceIdProvider,
    internal val embeddedPlayer: EmbeddedPlayer,
    internal val presenterContract: InfinityScreenPresenter.InfinityPresenterContract,
    aliveRunner: AliveRunner,
    private val abTestsManager: AbTestsManager,
    internal val flowRocketInteractor: FlowScreenRocketInteractor,
    private val keepScreenController: KeepScreenController,
    internal val screenStateProvider: InfinityBlocksProvider,
    internal val screenResultProvider: ScreenResultProvider,
    private val activityCallbacksProvider: ActivityCallbacksProvider,
    internal val flowNavigationInteractor: FlowNavigationInteractor,
    internal val billingRepository: BillingRepository,
    internal val addOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    internal val navigator: Navigator,
    activity: Activity,
    rocket: Rocket
) {
    /**
     * Cleared when main processing of an item starts and set at the first ready state after that,
     * so the content-started event goes out once per item even when buffering repeats.
     */
    @Volatile
    private var flowPlayerStartedSent = false

    /**
     * True when the debounced play found no flow item for the chosen block; cleared when one is
     * found or by `clearDelayedItem`.
     */
    @Volatile
    internal var pendingFlowItem = false

    /**
     * Index of the block being played, or -1 when none; every player callback reads it to tag the
     * state it fires.
     */
    @Volatile
    internal var currentBlockItemId = -1

    @Volatile
    private var lastPlayerPosition = 0L

    /**
     * Flipped on each volume level change, so two successive volume states with the same level
     * still differ in this flag.
     */
    @Volatile
    private var mVolumeChanged = false

    /**
     * The one-second watch ticker started when a player model is set; only one runs at a time.
     */
    private var timerJob: Job? = null

    /**
     * Ticks since the current model was set; it advances only while `hasFlowConfig` is true.
     */
    @Volatile
    internal var lastWatchSecond = 0

    /**
     * Set when the flow player controller hands over a model; cleared on a new focus, on an error
     * exit and in `cleanUp`.
     */
    @Volatile
    internal var cachedEmbeddedPlayerModel: EmbeddedPlayerModel? = null

    /**
     * Set by the play callback and cleared by pause and video end; a stop callback leaves it
     * unchanged.
     */
    @Volatile
    internal var isPlaying = false

    /**
     * Wall-clock time at which pre-processing of the current item began; the first rendered frame
     * measures the start delay from it.
     */
    @Volatile
    private var startedPlayerInitMs = 0L

    /**
     * Pending delayed start of a non-highlight video; replaced or cancelled whenever a new item
     * begins or the caller cancels it.
     */
    @Volatile
    private var delayedPlayerJob: Job? = null

    /**
     * While false, the watch ticker stops counting and cancels itself once a count above zero has
     * been reached.
     */
    internal var hasFlowConfig = false

    /**
     * UI-side scope for the watch ticker and delayed starts; built from the alive runner.
     */
    private val mainScope = aliveRunner.newAliveMainCoroutineScope()
    private val becomingNoisyReceiver: BecomingNoisyReceiver

    /**
     * Minimum time between pre-processing and playback for non-highlight videos; zero or less
     * starts them at once.
     */
    internal var infinityStartHorizontalVideoTimeoutMs = 0L

    // Разрешает обработку ошибок плеера и запуск видео
    internal var playerErrorsCanBeProcessed = true

    /**
     * Returns one flow per screen event type, each handed to its handler. The caller collects them
     * within the session.
     */
    fun constructScreenEventSubscribers(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Each handler gets this controller, so it can reach the shared state and collaborators
        // marked internal.
        val videoItemLayoutEventHandler = VideoItemLayoutEventHandler(this)
        val videoItemVisibilityHandler = VideoItemVisibilityHandler(this)
        val flowVolumeClickHandler = FlowVolumeClickHandler(this)
        val flowSurfaceEventHandler = FlowSurfaceEventHandler(this)
        val retryOnVideoErrorHandler = RetryOnVideoErrorHandler(this)
        val repeatVideoHandler = RepeatVideoHandler(this)
        val endScreenNextClickSubscriber = EndScreenNextClickSubscriber(this)
        val endScreenVisibleSubscriber = EndScreenVisibleSubscriber(this)
        val shareClickSubscriber = ShareClickSubscriber(this)
        val watchContentEventHandler = WatchContentEventHandler(this)
        val flowOpenContentCardEventHandler = FlowOpenContentCardEventHandler(this)
        val playPauseClickEventHandler = PlayPauseClickEventHandler(this)
        val addRemoveFavouritesClickHandler = AddRemoveFavouritesClickHandler(this)
        val openFavouritesClickHandler = OpenFavouritesClickHandler(this)
        val showFavouritesHandler = ShowFavouritesHandler(this)
        val contentInfoExpandHandler = ContentInfoExpandHandler(this)
        // The flows are cold: a handler runs only when the caller collects its flow, and each
        // event passes on unchanged after the handler has seen it.
        return arrayOf(
            session.ofType(VideoItemLayoutEvent::class.java).onEach { videoItemLayoutEventHandler(it) },
            session.ofType(VideoItemVisibilityEvent::class.java).onEach { videoItemVisibilityHandler(it) },
            session.ofType(FlowVolumeClickEvent::class.java).onEach { flowVolumeClickHandler(it) },
            session.ofType(FlowSurfaceEvent::class.java).onEach { flowSurfaceEventHandler(it) },
            session.ofType(RetryOnVideoErrorEvent::class.java).onEach { retryOnVideoErrorHandler(it) },
            session.ofType(RepeatVideoEvent::class.java).onEach { repeatVideoHandler(it) },
            session.ofType(EndScreenNextClickEvent::class.java).onEach { endScreenNextClickSubscriber(it) },
            session.ofType(EndScreenVisibleEvent::class.java).onEach { endScreenVisibleSubscriber(it) },
            session.ofType(ShareClickEvent::class.java).onEach { shareClickSubscriber(it) },
            session.ofType(WatchContentEvent::class.java).onEach { watchContentEventHandler(it) },
            session.ofType(FlowOpenContentCardEvent::class.java).onEach { flowOpenContentCardEventHandler(it) },
            session.ofType(PlayPauseClickEvent::class.java).onEach { playPauseClickEventHandler(it) },
            session.ofType(AddRemoveFavouritesClickEvent::class.java).onEach { addRemoveFavouritesClickHandler(it) },
            session.ofType(OpenFavouritesClickEvent::class.java).onEach { openFavouritesClickHandler(it) },
            session.ofType(ShowFavouritesEvent::class.java).onEach { showFavouritesHandler(it) },
            session.ofType(ContentInfoExpandEvent::class.java).onEach { contentInfoExpandHandler(it) },
        )
    }

    /**
     * Mutes or unmutes the player for the stored volume choice.
     */
    fun processVolumeChange(isVolumeOn: Boolean) {
        embeddedPlayer.setMuted(!isVolumeOn)
    }

    /**
     * Stops and resets the player; the cached model stays, so the next start can play it again.
     */
    fun release() {
        // Playback info is read before the stop and reset, because the statistics controller takes
        // its data from this same player.
        embeddedPlayerStatisticsController.onPlaybackInfo()
        embeddedPlayer.stop(false)
        embeddedPlayer.reset()
    }

    /**
     * Called once when the feed is first set up: follows the activity's lifecycle and volume keys,
     * the system volume and headphone unplugging until the activity is destroyed.
     */
    fun init() {
        // These registrations are undone in the lifecycle listener's `onDestroy`.
        activityCallbacksProvider.register(activityLifecycleListener)
        systemVolumeChangedObserver.start(true)
        systemVolumeChangedObserver.mListeners.add(volumeListener)
        // The receiver mutes playback when audio output becomes noisy, for example when headphones
        // are unplugged, but only while the player is playing.
        becomingNoisyReceiver.context.registerReceiver(
            becomingNoisyReceiver,
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        )
    }

    fun onEnter() {
        // Re-enables error handling and `startPlayVideo`, which `onLeave` switched off.
        playerErrorsCanBeProcessed = true
    }

    /**
     * Errors raised while the player stops are ignored; the block playing is stopped and reported.
     */
    fun onLeave(isInitialized: Boolean) {
        // Cleared before the pause so that errors raised by pausing are neither reported nor
        // shown.
        playerErrorsCanBeProcessed = false
        if (!isInitialized) return
        // A negative id means no block was chosen, so there is nothing to report or stop.
        if (currentBlockItemId >= 0) {
            embeddedPlayerStatisticsController.onPlaybackInfo()
            presenterContract.fireState(InfinityPlayStopState(currentBlockItemId, false))
        }
        // The pause is posted to the UI thread, so the keep-screen stop below may run before it.
        ThreadUtils.runOnUiThread {
            embeddedPlayer.pause()
        }
        keepScreenController.stop()
    }

    /**
     * Plays the current block again when the screen comes back without a reload.
     */
    fun restoreIfPossible() {
        if (currentBlockItemId >= 0) {
            // Uses the same debounced path as a focus change from the orchestrator, so the play
            // state fires only if the block's flow item is still available.
            playVideoDebounceJob(ItemId(currentBlockItemId))
        }
    }

    /**
     * Forgets the current block and the queued video loads before a full reload.
     */
    fun cleanUp() {
        // The flag is reset along with the queue; otherwise `preprocessVideoQueue` would treat a
        // discarded load as still running and never issue the next one.
        videoQueue.clear()
        loadingVideosInProgress.set(false)
        currentBlockItemId = -1
        cachedEmbeddedPlayerModel = null
        lastPlayerPosition = 0L
    }

    fun clearDelayedItem() {
        pendingFlowItem = false
    }

    fun cancelDelayedPlayer() {
        delayedPlayerJob?.cancel()
        delayedPlayerJob = null
    }

    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * The argument must be an ItemId, and the cast fails for anything else. For block 3 with no
     * loaded flow item, current becomes 3 and the pending flag is set, but no play state fires;
     * negative ids change nothing.
     */
    internal val playVideoDebounceJob = ThreadUtils.debounceJob<Any?>(
        coroutineStorage = aliveRunner.newAliveWorkerCoroutineScope(),
        debounceOperation = { object_ ->
            val itemId = object_ as ItemId
            val id = itemId.id
            if (id >= 0) {
                // Recorded even when the flow item is missing, so player callbacks and
                // `restoreIfPossible` already refer to this block.
                currentBlockItemId = id
                val flowItem = infinityFlowVideoInteractor.getFlowItemFromBlockId(itemId.id)
                if (flowItem != null) {
                    presenterContract.fireState(InfinityPlayStopState(itemId.id, true))
                    pendingFlowItem = false
                } else {
                    pendingFlowItem = true
                }
            }
        }
    )
    /**
     * Statistics here are always reported as flow playback.
     */
    internal val embeddedPlayerStatisticsController = EmbeddedPlayerStatisticsController(
        mRocket = rocket,
        mDeviceIdProvider = deviceIdProvider,
        mEmbeddedPlayerInfoProvider = embeddedPlayer,
        isFlow = true
    )

    /**
     * The orchestrator decides which block gains or loses playback; this listener translates each
     * decision into states and player calls.
     */
    internal val videoOrchestrator: InfinityVideoOrchestratorImpl = InfinityVideoOrchestratorImpl(
        object : InfinityVideoOrchestratorListener {
            override fun onPlayVideoForItem(id: ItemId) {
                // Dropping the cached model ties the next model set to the newly focused block.
                cachedEmbeddedPlayerModel = null
                presenterContract.fireState(InfinityVideoItemFocusedState(id.id, true))
                playVideoDebounceJob.invoke(id)
            }

            override fun onStopVideoForItem(id: ItemId) {
                presenterContract.fireState(InfinityPlayStopState(id.id, false))
                // The rendered-frame flag is cleared as well, so the block's view stops treating
                // its frame as shown.
                presenterContract.fireState(FlowRenderedFrameState(false, id.id))
                // Player calls are posted to the UI thread because the orchestrator may call from
                // elsewhere.
                ThreadUtils.runOnUiThread {
                    embeddedPlayer.pause()
                }
            }
        }
    )
    /**
     * Assigned in the init block, which runs after the fields declared above it.
     */
    private val systemVolumeChangedObserver: SystemVolumeChangedObserver

    /**
     * Video loads are queued in first-in, first-out order; `preprocessVideoQueue` hands them to
     * the presenter one at a time.
     */
    internal val videoQueue = LinkedList<Flow<ScreenState>>()
    /**
     * True while one queued load has been handed to the presenter; guards against running two
     * loads at once.
     */
    internal val loadingVideosInProgress = AtomicBoolean(false)

    private val mediaManager: AudioManager = activity.getSystemService(AudioManager::class.java)

    internal var timeoutForOneFlowItemSec = 10

    /**
     * Tears down what `init` registered when the activity is destroyed, and routes hardware volume
     * keys to the player's mute state.
     */
    private val activityLifecycleListener: SimpleActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onDestroy() {
            // The listener removes itself first, so no further callbacks reach this controller.
            activityCallbacksProvider.unregister(this)
            becomingNoisyReceiver.context.unregisterReceiver(becomingNoisyReceiver)
            systemVolumeChangedObserver.let { observer ->
                observer.unregisterListener(volumeListener)
                observer.stop(true)
            }
        }

        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> onVolumeKeyPressed(isVolumeUp = false)
                KeyEvent.KEYCODE_VOLUME_UP -> onVolumeKeyPressed(isVolumeUp = true)
            }
            // Returns false so the key is not consumed and the system still changes the volume.
            return false
        }
    }

    /**
     * Forwards the key to the observer first, then reads the new level, so the mute decision
     * follows the key press. A level of 0 after pressing volume down mutes the player, stores
     * false and fires a volume-off state.
     */
    private fun onVolumeKeyPressed(isVolumeUp: Boolean) {
        val eventType = if (isVolumeUp) {
            SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_UP
        } else {
            SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_DOWN
        }
        systemVolumeChangedObserver.changeFromKeyEvent(eventType)

        val currentVolumeLevel = systemVolumeChangedObserver.currentVolumeLevel
        val isMuted = currentVolumeLevel <= 0
        screenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, !isMuted)
        embeddedPlayer.setMuted(isMuted)
        presenterContract.fireState(FlowVolumeState(!isMuted))
    }

    /**
     * Keeps the stored volume choice, the player's mute and the UI in step with system volume and
     * audio focus.
     */
    private val volumeListener = object : SystemVolumeChangedObserver.OnSystemVolumeChangedListener {
        override fun onSystemVolumeChanged(volumeLevel: Float) {
            // Changes are ignored unless playing, so system volume moves made while paused leave
            // the stored choice unchanged.
            if (embeddedPlayer.isPlaying) {
                systemVolumeChangedObserver.requestAudioFocus()
                val isOnVolume = volumeLevel > 0f
                screenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, isOnVolume)
                embeddedPlayer.setMuted(!isOnVolume)
                presenterContract.fireState(FlowVolumeState(isOnVolume))
            }
        }

        // Losing audio focus mutes at once, whether or not the player is playing.
        override fun onAudioFocusLoss() {
            screenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, false)
            embeddedPlayer.setMuted(true)
            presenterContract.fireState(FlowVolumeState(false))
        }

        override fun onVolumeLevelChanged(volumeLevel: Int) {
            if (embeddedPlayer.isPlaying) {
                systemVolumeChangedObserver.requestAudioFocus()
                // The flag flips before the state is built, so the new state carries the flipped
                // value.
                mVolumeChanged = !mVolumeChanged
                presenterContract.fireState(
                    VolumeState().apply {
                        level = volumeLevel
                        volumeChanged = mVolumeChanged
                    }
                )
            }
        }
    }

    /**
     * Its providers are lambdas, so they read the current block id and flow item each time they
     * are called, not at construction.
     */
    internal val flowPlayerController = FlowPlayerController(
        embeddedPlayer = embeddedPlayer,
        fireState = {
            presenterContract.fireState(it)
        },
        embeddedPlayerStatisticsController = embeddedPlayerStatisticsController,
        currentIndexProvider = { currentBlockItemId },
        currentItemProvider = {
            infinityFlowVideoInteractor.getFlowItemFromBlockId(currentBlockItemId)
        },
        abTestsManager = abTestsManager
    )

    /**
     * A missing result counts as volume off; the cast fails if the stored value is not a Boolean.
     */
    fun isVolumeOn(): Boolean =
        (screenResultProvider.consumeScreenResult(ScreenResultKeys.VOLUME_ON) ?: false) as Boolean

    /**
     * With three queued loads and none running, the first is handed over and the flag is set;
     * later calls do nothing until the flag is cleared, and an empty queue clears it.
     */
    fun preprocessVideoQueue() {
        if (videoQueue.size > 0) {
            // `getAndSet` tests and claims the flag in one step, so two callers cannot both start
            // a load.
            if (!loadingVideosInProgress.getAndSet(true)) {
                presenterContract.fireUseCase(videoQueue.removeFirst(), InfinityScreenPresenter.InfinityUseCaseTag.VIDEO)
            }
        } else {
            loadingVideosInProgress.set(false)
        }
    }

    /**
     * Does nothing after `onLeave` until `onEnter`, so a delayed start cannot resume playback on a
     * screen that has been left.
     */
    internal fun startPlayVideo(blockItemId: Int) {
        if (playerErrorsCanBeProcessed) {
            ThreadUtils.runOnUiThread {
                embeddedPlayer.start()
            }
            presenterContract.fireState(FlowRenderedFrameState(true, blockItemId))
        }
    }

    /**
     * This block must follow the `flowPlayerController` declaration, because Kotlin runs
     * initializers in order and the block attaches a listener to that controller.
     */
    init {
        becomingNoisyReceiver = BecomingNoisyReceiver(
            activity,
            onBecomingNoisy = {
                if (embeddedPlayer.isPlaying) {
                    screenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, false)
                    embeddedPlayer.setMuted(true)
                    presenterContract.fireState(FlowVolumeState(false))
                }
            }
        )
        systemVolumeChangedObserver = SystemVolumeChangedObserver(activity)

        // Reacts to the flow player controller's stages for each item: pre-processing, main
        // processing and model hand-over.
        flowPlayerController.flowPlayerControllerEventsListener = object : FlowPlayerControllerEventsListener {
            override fun onPlayerModelSet(embeddedPlayerModel: EmbeddedPlayerModel) {
                this@InfinityPlayerController.cachedEmbeddedPlayerModel = embeddedPlayerModel
                // Cancels the ticker of the previous model before starting a new one.
                timerJob?.cancel()

                // Updates the timeline from the start, so the new model shows its position
                // immediately.
                flowPlayerController.updateTimelinePlayerPosition(resetPosition = true)
                // Тикает раз в секунду
                val timer = IntRange(0, Int.MAX_VALUE).asFlow().onEach { delay(1000L) }
                // With the one-second delay placed before each emission, tick n arrives about n+1
                // seconds after this point, so after 3 s the count is 2.
                lastWatchSecond = 0
                timerJob = mainScope.launch {
                    timer.collect {
                        // Without a flow config the count freezes; once it is above zero the
                        // ticker cancels itself, but at zero it keeps ticking.
                        if (hasFlowConfig) {
                            lastWatchSecond = it
                        } else if (lastWatchSecond > 0) {
                            timerJob?.cancel()
                        }
                    }
                }
            }

            override fun onMainProcessingStarted(item: FlowResponseItem) {
                val flowData = item.flow_data
                // Starts from the flow data's start offset, or 0 when there is no flow data or no
                // start.
                flowPlayerController.currentPosition = flowData?.start ?: 0
                flowRocketInteractor.flowPlayerLaunched()
                // Re-arms the one-time content-started report for this item.
                flowPlayerStartedSent = false
            }

            override fun onPreProcessingStarted(item: FlowResponseItem) {
                // A delayed start left over from the previous item must not fire for this one.
                delayedPlayerJob?.cancel()
                // The start-delay check in `onRenderedFirstFrame` measures from this time.
                startedPlayerInitMs = System.currentTimeMillis()
                infinityFlowVideoInteractor.bitrateEstimate = embeddedPlayer.getBitrateEstimate()
                if (!item.hasHomer()) {
                    flowRocketInteractor.handleNoButtons()
                }
                // Takes the first file of the first quality of the first localization; the result
                // is null if any of those lists is missing or empty.
                val videoFile = item.video?.localizations?.getOrNull(0)?.qualities?.getOrNull(0)?.files?.getOrNull(0)
                embeddedPlayerStatisticsController.setStatisticsPayload(
                    statisticsPayload = EmbeddedPlayerStatisticsController.StatisticsPayload().apply {
                        // Highlights are reported by their additional data id, other flows by
                        // content id; -1 stands for a missing id.
                        val isHighlight = item.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT
                        objectType = if (isHighlight) "highlight_flow" else "content_flow"
                        objectId = if (isHighlight) {
                            item.flow_data?.additional_data_id ?: -1
                        } else {
                            item.content_info?.id ?: -1
                        }
                        url = videoFile?.url
                        contentFormat = videoFile?.content_format
                        markId = item.mark_id ?: -1
                        watchId = item.video?.watchid
                        watchIdDateTime = item.watchIdDateTime
                        appPart = if (item.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT) {
                            EmbeddedPlayerStatisticsController.AppPart.INFINITY
                        } else {
                            EmbeddedPlayerStatisticsController.AppPart.INFINITY_MINI
                        }
                    },
                )
                // The stored volume choice is applied on the UI thread before playback starts.
                ThreadUtils.runOnUiThread {
                    embeddedPlayer.setMuted(!isVolumeOn())
                }
            }
        }

        embeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
                embeddedPlayerStatisticsController.notifyNewSource(stream)
            }

            // Reports a play state for the current block as not paused by the user and keeps the
            // screen on while playing.
            override fun onPlay() {
                isPlaying = true
                embeddedPlayerStatisticsController.notifyPlayStarted(false)
                presenterContract.fireState(
                    PlayPauseState().apply {
                        isPlaying = true
                        wasPausedByUser = false
                        index = currentBlockItemId
                    }
                )
                keepScreenController.start()
            }

            override fun onPause() {
                isPlaying = false
                keepScreenController.stop()
                embeddedPlayerStatisticsController.pause()
            }

            // Unlike pause, stop leaves `isPlaying` unchanged.
            override fun onStop() {
                keepScreenController.stop()
                embeddedPlayerStatisticsController.pause()
            }

            override fun onIdleState() {
                embeddedPlayerStatisticsController.stop(true)
            }

            override fun onVideoEnded() {
                // The end state carries the current block id, so the view can show that block's
                // end screen.
                presenterContract.fireState(FlowVideoEndState(true, currentBlockItemId))
                embeddedPlayerStatisticsController.apply {
                    // Sets the playback context to start before pausing the statistics.
                    mPlaybackContext = PlaybackEvent.PlaybackContext.START
                    pause()
                }
                isPlaying = false
                keepScreenController.stop()
            }

            override fun onStateReady() {
                embeddedPlayerStatisticsController.notifyStartBufferingEnded()
                // Only the first ready state after main processing reports content started; later
                // ready states after buffering only clear the buffering flag.
                if (!flowPlayerStartedSent) {
                    flowPlayerStartedSent = true
                    flowRocketInteractor.flowPlayerContentStarted()
                }
                presenterContract.fireState(BufferingState(false, currentBlockItemId))
            }

            override fun onStart() {
                embeddedPlayerStatisticsController.start()
            }

            override fun onBufferingState() {
                presenterContract.fireState(BufferingState(true, currentBlockItemId))
                embeddedPlayerStatisticsController.notifyBuffering(false)
            }

            override fun onError(error: EmbeddedPlayerError) {
                // Errors are passed to statistics only while the screen is entered.
                if (playerErrorsCanBeProcessed) {
                    embeddedPlayerStatisticsController.notifyError(error, null)
                }
            }

            override fun onErrorExit() {
                // Clears buffering, shows the error popup and drops the cached model so that a
                // retry loads it again.
                if (playerErrorsCanBeProcessed) {
                    presenterContract.fireState(BufferingState(false, currentBlockItemId))
                    flowRocketInteractor.flowPlayerErrorPlayerPopupImpression()
                    presenterContract.fireState(ErrorState().apply {
                        isError = true
                        index = currentBlockItemId
                    })
                    cachedEmbeddedPlayerModel = null
                    lastPlayerPosition = 0L
                }
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                presenterContract.fireState(FlowVideoSizeState(width, height, currentBlockItemId))
            }

            override fun onRenderedFirstFrame() {
                val currentFlowItem = infinityFlowVideoInteractor.getFlowItemFromBlockId(currentBlockItemId)
                val flowType = currentFlowItem?.flow_data?.flow_type
                // Highlights, or any item when the timeout is zero or less, start on the first
                // frame. With a 3000 ms timeout and 1200 ms already passed, the start is delayed
                // by 1800 ms; with 3500 ms passed, it starts at once.
                if (flowType == FlowData.FlowType.FLOW_HIGHLIGHT || infinityStartHorizontalVideoTimeoutMs <= 0) {
                    startPlayVideo(currentBlockItemId)
                } else {
                    val passedTimeMs = System.currentTimeMillis() - startedPlayerInitMs
                    if (passedTimeMs >= infinityStartHorizontalVideoTimeoutMs) {
                        startPlayVideo(currentBlockItemId)
                    } else {
                        delayedPlayerJob?.cancel()
                        delayedPlayerJob = mainScope.launch {
                            delay(infinityStartHorizontalVideoTimeoutMs - passedTimeMs)
                            // The block id is read when the delay ends, not when it was scheduled.
                            startPlayVideo(currentBlockItemId)
                        }
                    }
                }
            }


            override fun onCues(cueGroup: CueGroup) {
                // Subtitles cues are tagged with the current block so that only that block's view
                // shows them.
                presenterContract.fireState(FlowVideoCuesState(cueGroup, currentBlockItemId))
            }
        })
    }

    companion object
}
