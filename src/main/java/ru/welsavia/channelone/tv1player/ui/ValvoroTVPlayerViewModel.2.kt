package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.CatchUpPositionManager
import ru.welsavia.channelone.tv1player.player.PlayerBufferingState
import ru.welsavia.channelone.tv1player.player.PlayerQualityState
import ru.welsavia.channelone.tv1player.player.PlayerState
import ru.welsavia.channelone.tv1player.player.PlayerSubtitleState
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerErrorHandler
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlayerBufferingStateBus
import ru.welsavia.channelone.tv1player.util.PlayerQualityStateBus
import ru.welsavia.channelone.tv1player.util.PlayerStateBus
import ru.welsavia.channelone.tv1player.util.PlayerSubtitleStateBus
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.collectOnMain
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
class ValvoroTVPlayerViewModel(
    private val configParser: ConfigParser,
    internal val apiMustacheResolver: ApiMustacheResolver,
    private val preferencesHelper: PreferencesHelper,
    private val trackerManager: StatisticTrackerManager,
    private val applicationContext: Context,
    private val videoPlayer: VideoPlayer,
) : ViewModel(), CompletionCallbacks {

    companion object

    private val mainJob = SupervisorJob()
    /**
     * A SupervisorJob keeps one failed child from cancelling the other collectors and launches.
     * This member takes precedence over the androidx viewModelScope extension, so every launch in
     * this class runs on Dispatchers.IO under mainJob.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + mainJob)

    internal val _state = MutableStateFlow<ViewModelState>(ViewModelState.Loading)
    val state: StateFlow<ViewModelState> = _state.asStateFlow()

    /**
     * There is no replay and no buffer. An emit suspends until every current subscriber has
     * received the event, and events sent while nobody collects are lost.
     */
    internal val _uiEvents = MutableSharedFlow<PlayerUiEvent>()
    internal val uiEvents: SharedFlow<PlayerUiEvent> = _uiEvents.asSharedFlow()

    private val _isFirstStart = AtomicBoolean(true)

    private val _isFirstStartMainContent = AtomicBoolean(true)

    private val _needToShowPreRoll = AtomicBoolean(true)
    private val _needToShowCatchupPreRoll = AtomicBoolean(true)

    /** Флаг скрытого плеера (PiP, onPause/onResume) */
    private val _isHidden = AtomicBoolean(false)

    /** Флаг включения picture in picture */
    private val _isPictureInPicture = AtomicBoolean(false)

    private val contentModeManager: ContentModeManager = ContentModeManager()

    private var currentStreamInfoProvider: StreamInfoProvider? = null

    private val _currentProgram = MutableStateFlow(Program.emptyProgram())
    val currentProgram: StateFlow<Program> = _currentProgram.asStateFlow()

    /**
     * replay = 1 gives a late collector the last timestamp at once. Nothing is delivered before
     * the first emit.
     */
    internal val _currentTimestamp = MutableSharedFlow<Long>(replay = 1)
    val currentTimestamp: SharedFlow<Long> = _currentTimestamp.asSharedFlow()

    internal var vodPrograms: List<Program> = emptyList()

    private var rawInitialConfigUrlFromArgs: String = ""

    /**
     * Listener fields are read when each event arrives, so replacing this object affects later
     * events only.
     */
    internal var externalListeners: ValvoroTVPlayerFragmentListeners = ValvoroTVPlayerFragmentListeners()

    internal var apiVodUrl: String = ""


    private val defaultAdClickListener = object : AdClickListener {
        override fun onAdClicked(url: String) {
            Loggi.d("ViewModel +++", "onAdClicked, Requesting to open browser for URL: $url")
            // The URL is opened from the IO scope, not from the listener's calling thread.
            viewModelScope.launch {
                openAdUrl(url)
            }
        }
    }

    private val valvoroTVPlayerErrorHandlerDefault = object : ValvoroTVPlayerErrorHandler {
        override fun handleError(errorId: ErrorId, individualErrorCode: String) {
            // This is cancelled synchronously, before the async handling starts, so the buffering
            // timeout cannot fire while the error is still being handled.
            cancelBufferingTimeoutCheckerJob()
            viewModelScope.launch {
                handleErrorAsync(errorId, individualErrorCode)
            }
        }
    }

    private val secondaryApiErrorListener = object : SecondaryApiErrorListener {
        override fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String, e: Throwable) {
            trackApiHttpError(httpErrorCode, apiUrl, e)
        }

        override fun onParseResponseError(apiUrl: String, e: Throwable) {
            trackApiParseError(apiUrl, e)
        }
    }

    private var dvrStartPositionMs: Long? = null
    /**
     * A null value from get() means no start position is stored. clear() returns to that state.
     */
    private val catchUpPositionManager: CatchUpPositionManager = object : CatchUpPositionManager {
        override fun get(): Long? = dvrStartPositionMs
        override fun set(position: Long) {
            dvrStartPositionMs = position
        }

        override fun clear() {
            dvrStartPositionMs = null
        }
    }

    /**
     * These stay at Int.MAX_VALUE until a size is assigned.
     */
    internal var viewWidth: Int = Int.MAX_VALUE
    internal var viewHeight: Int = Int.MAX_VALUE

    init {
        viewModelScope.launch {
            // A StateFlow delivers its current value first, so this also runs for the initial
            // empty program. Equal consecutive programs are not re-delivered.
            _currentProgram.collect { program: Program ->
                onCurrentProgramChanged(program)
            }
        }

        PlayerStateBus.playerState.collectOnMain(viewModelScope) { playerState ->
            when (playerState) {
                is PlayerState.Empty -> Unit
                is PlayerState.PlayerStateChanged -> {
                    // Listeners hear every state change, including ENDED, before the
                    // end-of-content handling below runs.
                    externalListeners.playerStateListener?.onStateChanged(
                        playerState.contentType.state,
                        playerState.contentType,
                    )
                    // On ENDED, VOD moves on to the next program and any other content type stops
                    // the player.
                    if (playerState.contentType.state == VideoPlayer.State.ENDED) {
                        if (playerState.contentType is VideoPlayer.ContentType.VOD) {
                            playNextProgram()
                        } else {
                            stopPlayer()
                        }
                    }
                }
            }
        }
        PlayerQualityStateBus.playerQualityState.collectOnMain(viewModelScope) { playerQualityState ->
            when (playerQualityState) {
                is PlayerQualityState.Empty -> Unit
                is PlayerQualityState.QualityChanged -> Unit
                is PlayerQualityState.AvailableQualitiesChanged -> {
                    externalListeners.fetchAvailableQualitiesListener?.onFetchAvailableQualities(
                        playerQualityState.qualities,
                    )
                }
            }
        }
        PlayerSubtitleStateBus.playerSubtitleState.collectOnMain(viewModelScope) { playerSubtitleState ->
            when (playerSubtitleState) {
                is PlayerSubtitleState.Empty -> Unit
                is PlayerSubtitleState.SubtitleChanged -> {
                    trackerManager.setSubtitlesEnabled(playerSubtitleState.isEnabled)
                }
                is PlayerSubtitleState.AvailableSubtitlesChanged -> {
                    externalListeners.onSubtitlesAvailableListener?.onSubtitlesAvailable(
                        playerSubtitleState.subtitles,
                    )
                }
            }
        }
        PlayerBufferingStateBus.playerBufferingState.collectOnMain(viewModelScope) { playerBufferingState ->
            when (playerBufferingState) {
                is PlayerBufferingState.Empty -> Unit
                is PlayerBufferingState.BufferingChanged -> Unit
                is PlayerBufferingState.BufferingStart -> {
                    externalListeners.bufferingPlayerListener?.bufferingStart()
                }
                is PlayerBufferingState.BufferingEnd -> {
                    externalListeners.bufferingPlayerListener?.bufferingEnd()
                }
            }
        }
        setupCookieHandler()
    }

    /**
     * This cancels both the live stream-info call and the orbit-info call.
     */
    private fun cancelActiveCalls() {
        cancelActiveLiveStreamInfoProviderCall()
        cancelActiveOrbitInfoProviderCall()
    }

    private fun cancelActiveLiveStreamInfoProviderCall() {
        currentStreamInfoProvider?.cancelActiveCall()
        // Clearing the reference makes a repeated cancel a no-op until a new provider is assigned.
        currentStreamInfoProvider = null
    }

}
