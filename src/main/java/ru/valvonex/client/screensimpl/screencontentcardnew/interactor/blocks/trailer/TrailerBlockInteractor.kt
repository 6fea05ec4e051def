/*
 * Drives the content card's trailer block. It loads the card's background video data, turns it
 * into block state and loads the chosen file into the injected EmbeddedPlayer, which a delayed
 * starter then starts. Player callbacks come back through mOnPlayerEventsListener, which fires
 * buffering, duration and player states, reports to statistics and runs a 100 ms ticker. The
 * ticker records each trailer's play position in savedSeekPositions. Screen events and system
 * volume changes lead to toggleMute or applyVideoState, which reload the player from the
 * background that trailerDataInteractor.get returns, at the saved position. currentTrailerId,
 * currentPlayerState, cachedEmbeddedPlayerModel and savedSeekPositions are shared by the UI
 * thread, the ticker's IO thread and the flow collectors.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import android.app.Activity
import android.media.AudioManager
import android.os.Handler
import android.util.SparseLongArray
import android.view.KeyEvent

import androidx.media3.ui.PlayerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

import org.joda.time.Period

import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.factory.ContentCardTrailerPlayerModelFactory
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.player.audio.AudioPlaybackActiveChecker
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.createBlockState
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.createState
import ru.valvonex.client.screensimpl.screencontentcardnew.event.MuteButtonClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.VideoPlayerSurfaceEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.events.TrailerPlayPauseClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.TrailerDataInteractor
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.SystemVolumeChangedObserver
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.uikit.utils.DateJodaUtils
import ru.valvonex.utils.ThreadUtils

/**
 * One instance per presenter scope; the init block installs the player listener, the volume
 * listener and the key listener when it is constructed.
 */
@BasePresenterScope
class TrailerBlockInteractor @Inject constructor(
    activity: Activity,
    internal val rocketInteractor: TrailerRocketInteractor,
    private val activityCallbacksProvider: ActivityCallbacksProvider,
    internal val stateInteractor: TrailerStateInteractor,
    internal val trailerDataInteractor: TrailerDataInteractor,
    internal val contentParamsHolder: ContentParamsHolder,
    internal val castBlockInteractor: CastBlockInteractor,
    internal val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
    internal val contentCardMuteStateController: ContentCardMuteStateController,
    internal val embeddedPlayer: EmbeddedPlayer,
    private val versionRunner: VersionInfoProvider.Runner,
    internal val keepScreenController: KeepScreenController,
    internal val navigator: Navigator,
    private val prefetcher: Prefetcher,
    private val audioPlayback: AudioPlaybackActiveChecker,
    deviceIdProvider: DeviceIdProvider,
    rocket: Rocket,
) : ContentCardBlockInteractor<NewTrailerBlockState>() {

    /**
     * Reports system volume changes to the listener registered in init, which mutes or unmutes the
     * trailer.
     */
    internal val volumeChangedObserver: SystemVolumeChangedObserver = SystemVolumeChangedObserver(activity)

    /**
     * Set true by volume-up and false by volume-down key presses; a drop to zero volume mutes only
     * when the last volume key was not volume-up. Volatile so the key listener's write is seen by
     * the volume listener.
     */
    @Volatile
    private var isVolumeIncreasing = false
    /**
     * Used only by toggleMute to show the system volume panel.
     */
    private val mediaManager = activity.getSystemService(AudioManager::class.java)
    /**
     * Maps trailer id to the last known play position in ms; a missing id reads as 0, which
     * applyVideoState treats as nothing to resume. Every access synchronizes on the array because
     * the progress ticker writes from the IO scheduler.
     */
    internal val savedSeekPositions = SparseLongArray()
    /**
     * Main-looper handler that posts delayVideoStarter, so the delayed start runs on the UI thread
     * and clearData can cancel it.
     */
    private val handler = Handler(ThreadUtils.getMainLooper())

    // Starts the loaded trailer (TrailerBlockInteractorRunnable action 1).
    private val delayVideoStarter = TrailerBlockInteractorRunnable(this, 1)

    /**
     * Collects playback statistics for the trailer; onDataLoad sets its payload and the listener
     * below reports starts, plays, pauses, buffering, errors and stops to it.
     */
    private val mEmbeddedPlayerStatisticsController = EmbeddedPlayerStatisticsController(rocket, deviceIdProvider, embeddedPlayer, false)

    /**
     * Last model handed to the player by onDataLoad; toggleMute swaps in a copy with the new mute
     * flag so the cached model matches the player.
     */
    @Volatile
    internal var cachedEmbeddedPlayerModel: EmbeddedPlayerModel? = null

    /**
     * Id of the background being played, set in applyVideoState; the ticker and seek events store
     * positions under this key.
     */
    @Volatile
    internal var currentTrailerId = 0

    /**
     * This class assigns only IDLE and PLAYING; when it is PAUSED, applyVideoState skips resuming
     * and onDataLoad skips the delayed start.
     */
    @Volatile
    internal var currentPlayerState = TrailerPlayerState.State.IDLE

    /**
     * Installed on the player in init; most callbacks report to the statistics controller, and the
     * play, stop and error callbacks also drive screen-on, player state and presenter disposal.
     */
    internal val mOnPlayerEventsListener = object : EmbeddedPlayerEventsListener {
        override fun onStreamChanged(newStream: EmbeddedPlayerModel.PlayerStream) {
            mEmbeddedPlayerStatisticsController!!.notifyNewSource(newStream)
        }

        override fun onStart() {
            // Every 100 ms, starting 100 ms after start, reads currentPlayingMs on the main
            // thread, then stores it on the IO scheduler under currentTrailerId; e.g. at 12300 ms
            // into trailer 42 the entry 42 → 12300 is written.
            val interval = Observable.interval(100L, 100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { embeddedPlayer.currentPlayingMs }
                .observeOn(RxUtils.IO_SCHEDULER)
                .map { positionMs ->
                    // Запоминаем позицию текущего трейлера
                    synchronized(savedSeekPositions) { savedSeekPositions.put(currentTrailerId, positionMs) }
                    positionMs
                }

            // Hands the ticker to fireUseCase under the name "progress_ticker"; the positions it
            // emits are not used further here.
            fireUseCase(interval.asFlow(), "progress_ticker")
            mEmbeddedPlayerStatisticsController!!.start()
        }

        override fun onPlay() {
            // Keeps the screen on while the trailer plays; onStop and onErrorExit release it.
            keepScreenController.start()

            // Applies the controller's current mute value at each play start, so the player
            // matches it even if it changed after the model was built.
            embeddedPlayer.setMuted(isMuted())
            val bufferingState = BufferingState()
            bufferingState.isBuffering = false
            fireState(bufferingState)

            val params = contentParamsHolder.contentParams
            // Example: durationMs 95000 gives duration 95000, normalized to a period of 1 min 35 s
            // and printed with the formatter DateJodaUtils picks for that length.
            val duration = embeddedPlayer.durationMs.toInt()
            val trailerInfoState = TrailerInfoState()
            val periodFormatter = DateJodaUtils.getPeriodFormatter(duration)
            // States fired here use the content params hash as uniqueId, tying them to the current
            // card.
            trailerInfoState.uniqueId = params.hashCode()
            trailerInfoState.duration = duration
            trailerInfoState.durationText = Period.millis(duration).normalizedStandard().toString(periodFormatter)
            fireState(trailerInfoState)

            currentPlayerState = TrailerPlayerState.State.PLAYING
            firePlayerState()
            mEmbeddedPlayerStatisticsController!!.notifyPlayStarted(true)
        }

        override fun onPause() {
            mEmbeddedPlayerStatisticsController!!.pause()
        }

        override fun onStop() {
            keepScreenController.stop()
            // presenterContract is disposed only when it is set.
            if (presenterContract != null) presenterContract!!.dispose()
            mEmbeddedPlayerStatisticsController!!.stop(true)
        }

        override fun onError(e: EmbeddedPlayerError) {
            // On a player error, reloads the trailer from the stored background, resuming from the
            // saved position unless paused.
            val contentCardBackground = trailerDataInteractor.get(contentParamsHolder.contentParams)
            if (contentCardBackground != null) applyVideoState(contentCardBackground)
            mEmbeddedPlayerStatisticsController!!.notifyError(e, null)
        }

        override fun onErrorExit() {
            // Fatal error: back to IDLE, screen-on released and the presenter contract disposed,
            // without a statistics report.
            currentPlayerState = TrailerPlayerState.State.IDLE
            firePlayerState()
            keepScreenController.stop()
            if (presenterContract != null) presenterContract!!.dispose()
        }

        override fun onBufferingState() {
            mEmbeddedPlayerStatisticsController!!.notifyBuffering(false)
        }

        override fun onIdleState() {
            mEmbeddedPlayerStatisticsController!!.stop(true)
        }
    }

    /**
     * Registers the block's image URL as a prefetch batch keyed by this class name.
     */
    override fun prefetchImages(blockState: NewTrailerBlockState) {
        prefetcher.registerBatch(TrailerBlockInteractor::class.java.name, (blockState as NewTrailerBlockState).imageUrl)
    }

    /**
     * Content info is fired before the first load emission. Each non-null background is loaded
     * into the player before it is mapped to block state, and the player state is fired after
     * every mapped state. A null background still maps to a state but loads nothing.
     */
    override fun loadDataInternal(contentCardInfo: ContentCardInfo): Flow<NewTrailerBlockState> {
        return trailerDataInteractor.load(contentParamsHolder.contentParams)
            .onEach { contentCardBackground: ContentCardBackground? ->
                if (contentCardBackground != null) applyVideoState(contentCardBackground)
            }
            .map { contentCardBackground: ContentCardBackground? ->
                stateInteractor.createState(contentCardBackground)
            }
            .onStart { updateContentInfo() }
            .onEach { firePlayerState() }
    }

    /**
     * Each returned flow handles one event type; flowOn(Dispatchers.Main) keeps player calls on
     * the UI thread, while the retry and trailer-click flows have no flowOn and run in the
     * collector's context.
     */
    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val updatePlayerSurfaceEventFlow = collector.ofType(VideoPlayerSurfaceEvent::class.java)
            .onEach { event: VideoPlayerSurfaceEvent -> updatePlayerSurface(event.playerView) }
            .flowOn(Dispatchers.Main)

        val updateMuteStateEventFlow = collector.ofType(MuteButtonClickEvent::class.java)
            .onEach { toggleMute(isMuted(), fromKeyVolume = true) }
            .flowOn(Dispatchers.Main)

        val updatePlayPauseEventFlow = collector.ofType(PlayPauseClickEvent::class.java)
            .onEach { onPlayPauseClickEventAction() }
            .flowOn(Dispatchers.Main)

        // The trailer block's own play/pause control pauses or resumes the trailer.
        val trailerPlayPauseEventFlow = collector.ofType(TrailerPlayPauseClickEvent::class.java)
            .onEach { onPlayPauseClickEventAction() }
            .flowOn(Dispatchers.Main)

        val retryOnErrorEventFlow = collector.ofType(RetryOnVideoErrorEvent::class.java)
            .onEach {
                // Retrying reloads from the stored background; nothing happens when none is
                // stored.
                val contentCardBackground = trailerDataInteractor.get(contentParamsHolder.contentParams)
                if (contentCardBackground != null) applyVideoState(contentCardBackground)
            }

        val progressChangeEventFlow = collector.ofType(TrailerSeekEvent::class.java)
            .onEach { updatePlayerProgress(it.seekTo.toInt()) }
            .flowOn(Dispatchers.Main)

        // Runs only when background data is stored. The first flowOn(Default) covers the filter,
        // the expand action and the pause request, and the second flowOn(Main) covers only
        // setFullscreen.
        val expandTrailerClickEventFlow = collector.ofType(BackgroundExpandTrailerClickEvent::class.java)
            .filter { trailerDataInteractor.get(contentParamsHolder.contentParams) != null }
            .onEach { onBackgroundExpandTrailerClickEventAction() }
            .onEach { onPause() }
            .flowOn(Dispatchers.Default)
            .onEach { embeddedPlayerOrientationHelper.setFullscreen(true) }
            .flowOn(Dispatchers.Main)

        val trailerClickEventFlow = collector.ofType(BackgroundTrailerClickEvent::class.java)
            .onEach {
                // Order: click action, then mute flip (showing the volume panel when unmuting),
                // then play/pause, then refreshed content info.
                onBackgroundTrailerClickEventAction()
                toggleMute(isMuted())
                onPlayPauseClickEventAction()

                updateContentInfo()
            }

        return arrayOf(
            updatePlayerSurfaceEventFlow,
            updateMuteStateEventFlow,
            updatePlayPauseEventFlow,
            trailerPlayPauseEventFlow,
            retryOnErrorEventFlow,
            progressChangeEventFlow,
            expandTrailerClickEventFlow,
            trailerClickEventFlow
        )
    }

    override fun clearData() {
        // Cancels a pending 1.5 s start, so a trailer loaded just before clearing does not begin
        // playing afterwards.
        handler.removeCallbacks(delayVideoStarter)
    }

    /**
     * Fires content info even with no model, with only uniqueId set; a null badge_name becomes an
     * empty partner shield.
     */
    fun updateContentInfo() {
        val params = contentParamsHolder.contentParams
        val model = contentInfo?.model
        val contentInfoState = TrailerContentInfoState()
        contentInfoState.uniqueId = params.hashCode()
        if (model != null) {
            contentInfoState.contentShieldItemState = stateInteractor.contentShieldStateInteractor.createState(model)
            contentInfoState.trailerTechShieldsItemState = stateInteractor.trailerTechShieldsStateInteractor.createBlockState(model)
            contentInfoState.partnerShield = model.badge_name ?: ""
        }
        fireState(contentInfoState)
    }

    /**
     * A null view is ignored; the view is attached on the UI thread.
     */
    fun updatePlayerSurface(playerSurfaceView: PlayerView?) {
        if (playerSurfaceView == null) return

        ThreadUtils.runOnUiThread { embeddedPlayer.setPlayerView(playerSurfaceView) }
    }

    /**
     * Example: a seek to 30000 stores 30000 under currentTrailerId, then applyVideoState reloads
     * the model with seekToPositionMs 30000 unless the state is PAUSED; a seek to 0 loads from 0
     * because 0 counts as nothing saved.
     */
    fun updatePlayerProgress(progress: Int) {
        synchronized(savedSeekPositions) { savedSeekPositions.put(currentTrailerId, progress.toLong()) }
        val contentCardBackground = trailerDataInteractor.get(contentParamsHolder.contentParams)
        if (contentCardBackground != null) applyVideoState(contentCardBackground)
    }

    /**
     * The mute controller's latest value; before it has one the trailer counts as muted, as the
     * controller starts muted when no volume result was stored.
     */
    private fun isMuted(): Boolean = contentCardMuteStateController.mMuteStateSubject.value ?: true

    /**
     * Flips the value passed in, so callers pass the current state: toggleMute(true) unmutes. The
     * new value goes to the controller, the cached model and the player; setMute shows the volume
     * panel when unmuting, and fromKeyVolume notifies the volume observer.
     */
    fun toggleMute(isMuted: Boolean, setMute: Boolean = true, fromKeyVolume: Boolean = false) {
        val newMuteState = !isMuted
        // 1. Оповещаем контроллер
        contentCardMuteStateController.mMuteStateSubject.onNext(newMuteState)
        // 2. Меняем состояние в кэше
        val embeddedPlayerModel = cachedEmbeddedPlayerModel
        if (embeddedPlayerModel != null) cachedEmbeddedPlayerModel = embeddedPlayerModel.copy(isMuted = newMuteState)
        // 3. Применяем состояние в плеере
        ThreadUtils.runOnUiThread { embeddedPlayer.setMuted(newMuteState) }

        fireState(StreamMuteState())

        // 4. Снова фиксируем состояние
        contentCardMuteStateController.mMuteStateSubject.onNext(newMuteState)

        // ADJUST_SAME with FLAG_SHOW_UI shows the volume panel without changing the level; the
        // volume listener passes setMute = false to skip it.
        if (isMuted && setMute) mediaManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)

        if (fromKeyVolume) volumeChangedObserver.changeFromTouchVolume(20, false)
    }

    fun applyVideoState(contentCardBackground: ContentCardBackground) {
        // Nothing loads while the audio playback checker reports active playback.
        if (audioPlayback!!.isActive()) return

        currentTrailerId = contentCardBackground.additional_data_id
        // Example: trailer 42 saved at 12300 ms while PLAYING resumes from 12300; an unseen
        // trailer reads 0 and starts from 0, and a PAUSED state also turns resuming off.
        val needResume = synchronized(savedSeekPositions) { savedSeekPositions.get(contentCardBackground.additional_data_id) } != 0L && currentPlayerState !== TrailerPlayerState.State.PAUSED
        // onDataLoad runs through versionRunner.withVersion; both version arguments are ignored.
        versionRunner!!.withVersion { _: Int, _ -> onDataLoad(contentCardBackground, needResume) }
    }

    /**
     * Loads the background trailer into the player: its first file in the card's format priority
     * (ContentCardTrailerPlayerModelFactory), from the saved position when resuming, with the
     * current mute state; unless paused, the delayed starter plays it after 1.5 s. A background
     * with no such file loads nothing.
     */
    private fun onDataLoad(background: ContentCardBackground, needResume: Boolean) {
        // Priority order beats list order: with priorities A then B and a video list holding B
        // then A, the A file is chosen.
        val file = ContentCardTrailerPlayerModelFactory.mFormatPriorities.firstNotNullOfOrNull { format ->
            background.background_video?.firstOrNull { it.content_format.equals(format, ignoreCase = true) }
        } ?: return
        val model = EmbeddedPlayerModel(
            playerStreamArray = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    originalContentFormat = file.content_format,
                    container = if (file.is_adaptive) EmbeddedPlayerModel.Container.DASH else EmbeddedPlayerModel.Container.MP4,
                    licenseUrl = null,
                    url = file.url,
                    drmType = EmbeddedPlayerModel.DrmType.NONE,
                )
            ),
            shouldStartWhenReady = false,
            seekToPositionMs = if (needResume) synchronized(savedSeekPositions) { savedSeekPositions.get(background.additional_data_id) } else 0L,
            isMuted = isMuted(),
            customCacheKey = "${background.additional_data_id}${file.content_format}",
        )
        cachedEmbeddedPlayerModel = model
        mEmbeddedPlayerStatisticsController.setStatisticsPayload(
            statisticsPayload = EmbeddedPlayerStatisticsController.StatisticsPayload(
                objectId = currentTrailerId,
                url = file.url,
                contentFormat = file.content_format,
                objectType = "background",
            )
        )
        ThreadUtils.runOnUiThread { embeddedPlayer.setPlayerModel(model, false) }
        // Posted on the main looper; clearData removes it.
        if (currentPlayerState !== TrailerPlayerState.State.PAUSED) handler.postDelayed(delayVideoStarter, 1500L)
    }

    fun onLeave() {
        // Stops the player on the UI thread when the screen is left.
        ThreadUtils.runOnUiThread { embeddedPlayer.stop(true) }
    }

    fun onPause() {
        ThreadUtils.runOnUiThread { embeddedPlayer.pause() }
    }

    /**
     * Publishes currentPlayerState with the card's params hash as uniqueId.
     */
    fun firePlayerState() {
        val doCurrentState = TrailerPlayerState.State.IDLE
        val doTrailerPlayerState = TrailerPlayerState()
        val calcCurrentState = currentPlayerState
        doTrailerPlayerState.uniqueId = contentParamsHolder.contentParams.hashCode()
        doTrailerPlayerState.state = calcCurrentState
        fireState(doTrailerPlayerState)
    }

    init {
        // From here on, player callbacks go to mOnPlayerEventsListener.
        embeddedPlayer.setPlayerEventsListener(mOnPlayerEventsListener)

        volumeChangedObserver.registerListener(object : SystemVolumeChangedObserver.OnSystemVolumeChangedListener {
            override fun onVolumeLevelChanged(level: Int) {}

            override fun onSystemVolumeChanged(volumeLevel: Float) {
                // Raising the volume above 0 while muted unmutes without showing the volume panel;
                // volume reaching 0 mutes, unless the last volume key was volume-up.
                if (isMuted() && volumeLevel > 0) {
                    toggleMute(true, false)
                } else if (!isVolumeIncreasing && volumeLevel == 0f) {
                    toggleMute(false, false)
                }
            }
        })

        activityCallbacksProvider.register(object : SimpleActivityLifecycleListener() {
            // Only records the volume key direction and returns false for every key.
            override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) isVolumeIncreasing = true
                else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) isVolumeIncreasing = false
                return false
            }

            override fun onDestroy() {
                // Unregisters itself when the activity is destroyed.
                activityCallbacksProvider.unregister(this)
            }
        })
    }

    companion object
}
