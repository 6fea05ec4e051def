package ru.welsavia.channelone.tv1player.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.util.IdHelper
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
class ValvoroTVPlayerViewModel : ViewModel(), CompletionCallbacks {

    private val TAG = "ViewModel +++"

    private lateinit var videoPlayer: VideoPlayer
    private lateinit var viewModelScope: CoroutineScope
    private lateinit var externalListeners: ValvoroTVPlayerFragmentListeners
    private lateinit var state: StateFlow<ViewModelState>
    private lateinit var _uiEvents: MutableSharedFlow<PlayerUiEvent>
    private lateinit var contentModeManager: ContentModeManager
    private var epgProvider: EpgProvider? = null
    var valvoroTVPlayer: ModernValvoroTVPlayer? = null

    private var liveStreamDelayMs = 0L

    private var dvrStartPositionMs: Long? = null
    private var livePauseState: LivePauseState? = null

    private var viewWidth = 0
    private var viewHeight = 0

    // region CompletionCallbacks ----------------------------------------------------------------------------------------------------

    override fun onMainVideoPlaybackError() {

        Log.e(TAG, "VM_CompletionCallbacks, onMainVideoPlaybackError")

        // Очередь адресов исчерпана — сообщаем об ошибке, иначе перезапускаем плеер со следующим адресом
        val urlsQueue = getActualStream()?.urlsQueue
        // Only an empty queue ends playback; a null queue (no actual stream) falls through to a
        // forced restart like a non-empty one.
        if (urlsQueue != null && urlsQueue.isEmpty()) {

            val individualErrorCode = IdHelper.generateErrorCode()
            val errorId = ErrorId.LS
            val humanReadableErrorCode = StringUtils.createErrorTitle(errorId)

            valvoroTVPlayer?.trackMainContentError(humanReadableErrorCode, individualErrorCode, errorId)
            // Only Live mode reports the error to the listener and processError; other modes just
            // show that catch-up is unavailable. The player is released in both cases.
            if (contentModeManager.currentMode is ContentMode.Live) {
                // Listener calls go through Dispatchers.Main, so they always run on the main
                // thread.
                viewModelScope.launch(Dispatchers.Main) {
                    externalListeners.valvoroTVPlayerListener.onErrorValvoroTVPlayer("Main Video Playback ErrorType", VideoPlayer.ErrorCode.MAIN_VIDEO)
                }
                processError(errorId, individualErrorCode)
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    _uiEvents.emit(PlayerUiEvent.CatchupIsUnAvailable)
                }
            }

            releasePlayer()
        } else {
            restartPlayer(forceReload = true)
        }
    }

    override fun onRecordedBroadcastsClick() {

        if (playerConfiguration.isVodEnabled) {
            viewModelScope.launch(Dispatchers.Main) {
                _uiEvents.emit(PlayerUiEvent.ShowRecordedBroadcasts)
            }
        }
    }

    override fun onStopClick() {
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onStopClick()
        }
    }

    override fun onMute(mute: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onMute(mute)
        }
    }

    override fun onPauseClick() {

        if (contentModeManager.currentMode is ContentMode.Live) {
            // Сохраняем момент когда была нажата Пауза
            val currentTimestamp = videoPlayer.currentTimestamp
            // The live stream lags real time by liveStreamDelayMs: with a 30000 ms delay, a pause
            // at timestamp T was showing stream time T - 30000.
            val pauseState = LivePauseState(
                currentTimestamp,
                currentTimestamp - liveStreamDelayMs,
            )
            livePauseState = pauseState
            Log.e(TAG, "---- Paused in Live, livePauseState = $pauseState")
            Log.e(TAG, "---- Paused in Live, realWorldPauseTimestampMs = ${TimeUtils.formatTimestampToString(pauseState.realWorldPauseTimestampMs)}")
            Log.e(TAG, "---- Paused in Live, liveStreamPauseTimestampMs = ${TimeUtils.formatTimestampToString(pauseState.liveStreamPauseTimestampMs)}")
            Log.e(TAG, "---- Paused in Live, diff msec = ${pauseState.realWorldPauseTimestampMs - pauseState.liveStreamPauseTimestampMs}")
        }

        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onPauseClick()
        }
    }

    override fun onPlayClick() {

        checkVodProgramAvailability()

        // Only non-null after a pause in Live mode.
        livePauseState?.let {

            val diff = videoPlayer.currentTimestamp - it.realWorldPauseTimestampMs

            // Автоматическое переключение из Транслции в ДВР
            if (playerConfiguration.dvrFromPauseTimeoutSec != null) {
                if (isDvrEnabled()) {
                    // The timeout is in seconds and diff in milliseconds: with
                    // dvrFromPauseTimeoutSec = 60, a pause longer than 60000 ms switches to DVR.
                    if (diff > playerConfiguration.dvrFromPauseTimeoutSec!! * 1000) {

                        // Set before switching modes, so the DVR start point is the stream moment
                        // that was on screen at pause time, not the real-world pause time.
                        dvrStartPositionMs = it.liveStreamPauseTimestampMs

                        Log.w(TAG, "---- Long pause ${playerConfiguration.liveTimelineLengthSec} (${diff} msec) in Live, switching to DVR! liveStreamPauseTime = ${TimeUtils.formatTimestampToString(it.liveStreamPauseTimestampMs)}")

                        epgProvider?.currentProgram?.let { currentProgram ->

                            switchContentMode(ContentMode.Dvr(currentProgram))
                        }

                        // Leaves only this let block, skipping the reload below; clearing the
                        // pause state and notifying the listener still run.
                        return@let
                    }
                }
            }

            // A live pause that does not switch to DVR rebuilds the player with a forced reload
            // instead of resuming it.
            releasePlayer()
            createPlayer()
            startPlayer(forceReload = true)
        }

        // Runs on every play click, so a later play without a new live pause does not restart the
        // player.
        clearLivePauseState()

        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onPlayClick()
        }
    }

    override fun onStartMainVideo() {}

    override fun onQualityClick() {

        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onQualityClick()
        }
    }

    //endregion ----------------------------------------------------------------------------------------------------------------------

    fun onPlayerViewSizeChanged(newViewHeight: Int, newViewWidth: Int) {

        // The size is stored even when auto-capping is off.
        viewHeight = newViewHeight
        viewWidth = newViewWidth

        if (playerConfiguration.isAutoCappingEnabled) {
            valvoroTVPlayer?.setMaxResolution(
                newViewHeight,
                newViewWidth,
            )
        }
    }
}
