package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.LiveStreamInfoResolver
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.providers.SocdemProvider
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
internal class ValvoroTVPlayerViewModel :
    ViewModel(),
    CompletionCallbacks {

    private val applicationContext: Context

    private val viewModelScope: CoroutineScope

    private val _uiEvents: MutableSharedFlow<PlayerUiEvent>

    private val _isFirstStart: AtomicBoolean

    private val _currentProgram: MutableStateFlow<Program>

    private val _needToShowCatchupPreRoll = AtomicBoolean(false)

    private val contentModeManager = ContentModeManager()

    internal var valvoroTVPlayer: ModernValvoroTVPlayer? = null

    private var retrofit: Retrofit? = null

    internal val apiMustacheResolver: ApiMustacheResolver

    private val trackerManager: StatisticTrackerManager

    private var videoPanelPresenter: VideoPanelPresenter? = null

    private var pendingFragmentViewParams: FragmentViewParams? = null

    /**
     * Mode and tracker content mode are stored even before the fragment view params exist, so a
     * later start uses the latest mode. Player work is skipped until then.
     */
    private fun switchContentMode(mode: ContentMode) {
        contentModeManager.setMode(mode)
        mode.modeName?.let {
            trackerManager.setContentMode(it)
        }

        // Nothing else to do until the fragment view params have been set
        if (pendingFragmentViewParams == null) {
            return
        }

        // Only a change of mode name releases the player and queues the catchup pre-roll. Modes
        // with the same name reuse the existing player.
        if (contentModeManager.modeBefore.modeName != mode.modeName) {
            _needToShowCatchupPreRoll.set(true)
            releasePlayer()
            viewModelScope.launch(Dispatchers.Main) {
                _uiEvents.emit(PlayerUiEvent.ContentModeChanged(mode))
            }
        }

        clearLivePauseState()

        viewModelScope.launch(Dispatchers.Main) {
            _uiEvents.emit(PlayerUiEvent.DismissDialog)
        }

        when (mode) {
            is ContentMode.Live -> {
                // Live starts without a stored DVR position.
                dvrStartPositionMs = null
                viewModelScope.launch(Dispatchers.Main) {
                    // First start or no usable stream yet: load everything from scratch
                    if (_isFirstStart.get() || getActualStream() == null || getActualStream()?.urlsQueue?.isEmpty() == true) {
                        createPlayer()
                        fetchOrbitAndStreamInfo()
                        return@launch
                    }

                    if (valvoroTVPlayer == null) {
                        createPlayer()
                    }

                    // Coming back from live: just show the video again
                    if (contentModeManager.modeBefore is ContentMode.Live) {
                        valvoroTVPlayer?.showVideo(
                            true,
                            false,
                            true,
                            getActualStream()?.getSourceInfo(false)
                        )
                    } else {
                        startPlayer(true)
                    }
                }
            }
            is ContentMode.Vod -> {
                dvrStartPositionMs = null
                // VOD needs a balancer. Without one, an error is reported and the mode falls back
                // to Live. The Live branch never switches mode, so the fallback cannot loop.
                mode.program.vod?.balancer?.let {
                    viewModelScope.launch {
                        if (valvoroTVPlayer == null) {
                            createPlayer()
                        }

                        _uiEvents.emit(PlayerUiEvent.ShowProgressBar)

                        dvrStartPositionMs = null

                        requestLiveStreamInfo()
                        // The panel's base timestamp is the start time of the current program.
                        videoPanelPresenter?.setBaseTimestamp(_currentProgram.value.period.startTime)
                    }
                } ?: run {
                    processError(ErrorId.LS, "VOD URL is missing")

                    // fall back to Live
                    switchContentMode(mode = ContentMode.Live)
                }
            }
            is ContentMode.Dvr -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _uiEvents.emit(PlayerUiEvent.ShowProgressBar)

                    // DVR needs a DVR streams URL. Otherwise an error is reported and the mode
                    // falls back to Live.
                    if (playerConfiguration.streamsApiDvrUrl != null) {
                        if (valvoroTVPlayer == null) {
                            createPlayer()
                        }

                        // Only a present but empty DVR URL queue triggers a new stream info
                        // request. Null DVR data falls through to a restart.
                        if (liveStreamInfoResolver?.dvrStreamData?.urlsQueue?.isEmpty() == true) {
                            requestLiveStreamInfo()
                        } else {
                            // Force restart from DVR playlist
                            startPlayer(true)
                        }
                    } else {
                        processError(ErrorId.LS, "Failed to get DVR stream")

                        // fall back to Live
                        switchContentMode(mode = ContentMode.Live)
                    }
                }
            }
            is ContentMode.Idle -> Unit
        }
    }

    private fun trackApiHttpError(
        httpErrorCode: Int,
        apiUrl: String,
        exception: Throwable
    ) {
        trackerManager.onApiRequestHttpErrorCode(
            httpErrorCode = httpErrorCode,
            apiUrl = apiUrl,
            exception = exception
        )
    }

    private fun trackApiParseError(
        apiUrl: String,
        exception: Throwable
    ) {
        trackerManager.onApiParseResponseError(
            apiUrl = apiUrl,
            exception = exception
        )
    }

    private fun trackEpgIdUpdate(epgId: String) {
        trackerManager.setEpgId(epgId = epgId)
    }

    private fun trackEpgProviderUpdate(epgProvider: EpgProvider) {
        trackerManager.setEpgProvider(epgProvider)
    }

    private fun trackMainContentPlaybackError(
        message: String,
        exception: Throwable?,
        errorCode: String?,
        errorId: ErrorId
    ) {
        trackerManager.mainContentError(
            message = message,
            exception = exception,
            errorCode = errorCode,
            errorId = errorId
        )
    }

    private fun trackOrbitDataUpdate(orbitTrackingData: OrbitTrackingData) {
        trackerManager.replaceDataFromOrbit(orbitTrackingData)
    }

    private fun trackStreamPathParamsUpdate(streamPathParams: String) {
        trackerManager.setStreamPathParams(streamPathParams)
    }

    /**
     * Socdem data is fetched only when both the API URL and the token are non-empty.
     */
    private suspend fun updateSocdem(isStart: Boolean) {
        playerConfiguration.socdem.let { socdem ->
            if (socdem.apiUrl.isNullOrEmpty() || socdem.token.isNullOrEmpty()) return

            SocdemProvider.updateSocdemData(
                applicationContext = applicationContext,
                socdem = socdem,
                apiUrl = socdem.apiUrl,
                isStart = isStart,
                retrofit = retrofit,
                apiMustacheResolver = apiMustacheResolver,
                epgId = playerConfiguration.epgId,
                statisticTracker = getTrackerForLegacyIntegration()
            )
        }
    }

    private var dvrStartPositionMs: Long? = null
    private var liveStreamInfoResolver: LiveStreamInfoResolver? = null

    fun clearTracking() {
        trackerManager.clearTracker()
    }

    /**
     * Picks the resolver's stream for the current mode. Idle uses the live stream data, and the
     * result is null until a resolver is set.
     */
    fun getActualStream(): LiveStreamInfoResolver.MappedStreamInfo? {
        return when (contentModeManager.currentMode) {
            is ContentMode.Dvr -> liveStreamInfoResolver?.dvrStreamData
            is ContentMode.Live,
            is ContentMode.Idle -> liveStreamInfoResolver?.liveStreamData
            is ContentMode.Vod -> liveStreamInfoResolver?.vodStreamData
        }
    }
}
