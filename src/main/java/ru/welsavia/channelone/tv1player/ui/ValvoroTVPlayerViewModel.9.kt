package ru.welsavia.channelone.tv1player.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
class ValvoroTVPlayerViewModel : ViewModel(), CompletionCallbacks {

    private lateinit var videoPlayer: VideoPlayer

    internal var valvoroTVPlayer: ModernValvoroTVPlayer? = null

    private lateinit var trackerManager: StatisticTrackerManager

    internal lateinit var externalListeners: ValvoroTVPlayerFragmentListeners

    override fun onStreamPlayerDisabled(showProgressBar: Boolean) {
        Loggi.d(TAG, "VM_CompletionCallbacks, onStreamPlayerDisabled, showProgress = $showProgressBar")
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.DisableStreamPlayerUi(showProgressBar))
        }
    }

    override fun onStreamPlayerEnabled() {
        Loggi.d(TAG, "VM_CompletionCallbacks, onStreamPlayerEnabled")
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.EnableStreamPlayerUi)
        }
    }

    override fun onSubtitlesClick() {
        // The external listener is always invoked on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onSubtitlesButtonClick()
        }
    }

    override fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long) {
        var targetTimestamp = timestamp
        lastKnownPlayerTimestamp = targetTimestamp
        // The offset is taken when the timeline reports, and later seeks use it to convert
        // timeline positions back to player time.
        liveStreamDelayMs = videoPlayer.currentTimestamp - targetTimestamp
        viewModelScope.launch(Dispatchers.Main) {
            onTimeLineChangedWork(timeLine = targetTimestamp, timeZoneCorrection = timeZoneCorrection, this)
        }
    }

    fun onTimelineSeek(targetTimestamp: Long) {
        // A timeline seek drops any live pause state.
        clearLivePauseState()
        // A forward seek only acts when DVR is open, by returning to live. In any other mode it
        // does nothing.
        if (targetTimestamp > videoPlayer.currentTimestamp) {
            val isDvrOpened = contentModeManager.currentMode is ContentMode.Dvr
            if (isDvrOpened) {
                switchToLive()
            }
        } else {
            // Without a current EPG program, a backward seek does nothing.
            epgProvider?.currentProgram?.let { currentProgram ->
                when (contentModeManager.currentMode) {
                    is ContentMode.Live -> {
                        // The delay is subtracted so the distance is measured from the timeline's
                        // current position, not the player's clock. With currentTimestamp
                        // 10,000,000, delay 30,000 and target 9,900,000, the seek back is 70,000
                        // ms.
                        val seekBackLength = videoPlayer.currentTimestamp - liveStreamDelayMs - targetTimestamp
                        // A seek back longer than the live timeline window (60 s gives 60,000 ms)
                        // cannot be served in Live mode, so playback moves to DVR starting at the
                        // target.
                        val isLongSeekBack = seekBackLength > playerConfiguration.liveTimelineLengthSec * 1000
                        if (isLongSeekBack) {
                            Log.e(TAG, "--- Seek back is LONG!!!: $seekBackLength")
                            dvrStartPositionMs = targetTimestamp
                            switchContentMode(ContentMode.Dvr(currentProgram))
                        } else {
                            val currentPlaybackPosition = valvoroTVPlayer?.currentPlaybackPosition ?: 0L
                            val newSeekPosition = currentPlaybackPosition - seekBackLength
                            // The seek is clamped at 0 so a seek back longer than the current
                            // playback position never produces a negative position.
                            val safeSeekPosition = max(0L, newSeekPosition)
                            Log.d(
                                TAG,
                                "--- Seek back is SHORT!!!: $seekBackLength. TRY seek from pos $currentPlaybackPosition" +
                                    " to new pos $newSeekPosition and safe pos = $safeSeekPosition"
                            )
                            valvoroTVPlayer?.seekTo(safeSeekPosition)
                        }
                    }

                    is ContentMode.Dvr -> {
                        // The target is kept as the DVR start as well as being seeked to, so both
                        // stay in step.
                        dvrStartPositionMs = targetTimestamp
                        valvoroTVPlayer?.seekToDvr(targetTimestamp)
                    }

                    is ContentMode.Vod -> {
                        // The program start is in seconds and the timeline is in ms. With a start
                        // of 1,000 s and a target of 1,030,000 ms, the position is 30,000 ms.
                        // Targets before the program start are ignored.
                        val position = targetTimestamp - _currentProgram.value.period.startTime * 1000
                        if (position >= 0L) {
                            valvoroTVPlayer?.seekTo(position)
                        }
                    }

                    else -> {
                        switchToLive()
                    }
                }
            }
        }
    }

    override fun onTryToShowCatchupPreRoll() {
        Log.d(TAG, "onTryToShowCatchupPreRoll")
        // The flag is cleared on the first attempt, so the pre-roll is tried once until the flag
        // is set again.
        _needToShowCatchupPreRoll.set(false)
    }

    override fun onTryToShowPreRoll() {
        Log.d(TAG, "onTryToShowPreRoll")
        _needToShowPreRoll.set(false)
    }

    override fun onWatchFromBeginningClick() {
        when (contentModeManager.currentMode) {
            is ContentMode.Live -> {
                epgProvider?.currentProgram?.let { currentProgram ->
                    val startMs = TimeUtils.iso8601ToUtcMillis(currentProgram.start_dt_iso8601) ?: run {
                        Log.e(TAG, "Cannot watch from beginning, program start time is invalid")
                        return
                    }
                    dvrStartPositionMs = startMs
                    switchContentMode(ContentMode.Dvr(currentProgram))
                }
            }

            is ContentMode.Dvr -> {
                epgProvider?.currentProgram?.let { currentProgram ->
                    val startMs = TimeUtils.iso8601ToUtcMillis(currentProgram.start_dt_iso8601) ?: run {
                        Log.e(TAG, "Cannot watch from beginning, program start time is invalid")
                        return
                    }
                    dvrStartPositionMs = startMs
                    valvoroTVPlayer?.seekToDvr(startMs)
                }
            }

            is ContentMode.Vod -> {
                valvoroTVPlayer?.seekTo(0)
            }

            else -> {}
        }
    }

    fun pausePlayer() {
        videoPanelPresenter?.pause()
    }

    fun pipModeChanged(isPip: Boolean) {
        _isPictureInPicture.set(isPip)
        trackerManager.setPipMode(isPip)
        valvoroTVPlayer?.apply {
            setIsInPictureOnPicture(isPip)
            stopAdIfNeed()
        }
    }

    fun release() {
        // Mode and DVR start are reset first. The player is released last, after every job has
        // been cancelled.
        dvrStartPositionMs = null
        contentModeManager.setMode(ContentMode.Idle)
        clearLivePauseState()
        releaseEpgProvider()
        cancelActiveCalls()
        cancelBufferingTimeoutCheckerJob()
        cancelBeforeForceCappingCheckJob()
        cancelForceCappingCheckerJob()
        cancelReserveFlagCheckerJob()
        cancelPlayerSetupFullJob()
        releasePlayer()
    }

    fun restartPlayer(isAutoPlay: Boolean, isError: Boolean) {
        releasePlayer()
        viewModelScope.launch { _uiEvents.emit(PlayerUiEvent.ShowProgressBar) }

        if (isNeedToGetNewLiveStreamInfo) {
            // The flag is reset before re-entering the current mode, so a new stream info request
            // happens once per flag set. Otherwise the existing player setup is recreated.
            isNeedToGetNewLiveStreamInfo = false
            switchContentMode(contentModeManager.currentMode)
        } else {
            createPlayer()
            startPlayer(isAutoPlay, isError)
        }
    }

    fun resumePlayerFromBackground() {
        setPlayerHiddenState(false)
        valvoroTVPlayer?.resumeFromBackground(playerConfiguration.isPlayingInBackground)
    }

    // In ViewModel state

    private var isNeedToGetNewLiveStreamInfo: Boolean = false

    private var dvrStartPositionMs: Long? = null

    private lateinit var viewModelScope: CoroutineScope

    // Offset between the player's current timestamp and the timeline position.
    private var liveStreamDelayMs = 0L

    private var lastKnownPlayerTimestamp: Long = 0L

    internal lateinit var _uiEvents: MutableSharedFlow<PlayerUiEvent>

    private lateinit var _needToShowPreRoll: AtomicBoolean

    private lateinit var _needToShowCatchupPreRoll: AtomicBoolean

    private lateinit var _isPictureInPicture: AtomicBoolean

    private lateinit var _currentProgram: MutableStateFlow<Program>

    private lateinit var currentProgram: StateFlow<Program>

    internal var videoPanelPresenter: VideoPanelPresenter? = null

    private lateinit var contentModeManager: ContentModeManager
    private var epgProvider: EpgProvider? = null

}

private val TAG = "ViewModel +++"
