package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.OrbitInfoProvider
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.api.entries.VLightConfig
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.CatchUpPositionManager
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.OnChromeCastStateChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.player.model.mapper.OrbitDependentlyDataSourceMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.VLightUtils
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
class ValvoroTVPlayerViewModel : ViewModel(), CompletionCallbacks {

    private var livePauseState: LivePauseState? = null
    private var currentOrbitInfoProvider: OrbitInfoProvider? = null
    private var currentStreamInfoProvider: StreamInfoProvider? = null
    private var pendingFragmentViewParams: FragmentViewParams? = null
    private var beforeForceCappingCheckJob: Job? = null
    private var bufferingTimeoutCheckerJob: Job? = null
    private var drmInfo: DrmInfo? = null
    private var epgProvider: EpgProvider? = null
    private var forceCappingCheckerJob: Job? = null
    private var onChromeCastStateChangedListener: OnChromeCastStateChangedListener? = null
    private var orbitDependentlyDataSource: OrbitDependentlyDataSource? = null
    private var playerSetupFullJob: Job? = null
    private var reserveFlagCheckerJob: Job? = null
    private lateinit var retrofit: Retrofit
    private var videoPanelPresenter: VideoPanelPresenter? = null
    private var valvoroTVPlayer: ModernValvoroTVPlayer? = null
    private val apiMustacheResolver: ApiMustacheResolver
    private val preferencesHelper: PreferencesHelper
    private val applicationContext: Context
    private val videoPlayer: VideoPlayer
    private val viewModelScope: CoroutineScope
    private val _uiEvents: MutableSharedFlow<PlayerUiEvent>
    private val _isFirstStart: AtomicBoolean
    private val _isFirstStartMainContent: AtomicBoolean
    private val _isPictureInPicture: AtomicBoolean
    private val contentModeManager: ContentModeManager
    private val _currentProgram: MutableStateFlow<Program>
    private var rawInitialConfigUrlFromArgs: String
    private var externalListeners: ValvoroTVPlayerFragmentListeners
    private val catchUpPositionManager: CatchUpPositionManager
    private var viewWidth = 0
    private var viewHeight = 0

    companion object {
        private const val ONE_DAY_IN_SEC = 86400L
    }

    /**
     * Only drops the stored reference; nothing is called on the provider itself.
     */
    private fun cancelActiveOrbitInfoProviderCall() {
        currentOrbitInfoProvider = null
    }

    private fun cancelPlayerSetupFullJob() {
        playerSetupFullJob?.cancel()
        playerSetupFullJob = null
    }

    private fun cancelForceCappingCheckerJob() {
        forceCappingCheckerJob?.cancel()
        forceCappingCheckerJob = null
    }

    private fun cancelReserveFlagCheckerJob() {
        reserveFlagCheckerJob?.cancel()
        reserveFlagCheckerJob = null
    }

    private fun cancelBeforeForceCappingCheckJob() {
        beforeForceCappingCheckJob?.cancel()
        beforeForceCappingCheckJob = null
    }

    private fun cancelBufferingTimeoutCheckerJob() {
        bufferingTimeoutCheckerJob?.cancel()
        bufferingTimeoutCheckerJob = null
    }

    private fun clearLivePauseState() {
        livePauseState = null
    }

    /**
     * Keeps the provider in currentOrbitInfoProvider while the orbit request runs;
     * collectStreamData clears it once the result has been used.
     */
    private suspend fun fetchOrbitAndStreamInfo() {
        val orbitInfoProvider = OrbitInfoProvider(
            retrofit,
            getPlayerConfiguration(),
            secondaryApiErrorListener
        ).also {
            currentOrbitInfoProvider = it
        }
        // A null result ends the flow quietly: no orbit is sent and no stream info is requested.
        val result = orbitInfoProvider.setUpCurrentOrbit() ?: return
        sendSelectedOrbit(result.orbitInfo)
        val liveStreamApiDataSource = result.liveStreamApiDataSource
        val orbitTrackingData = result.orbitTrackingData
        collectStreamData(liveStreamApiDataSource, orbitTrackingData)
    }

    private suspend fun collectStreamData(
        liveStreamApiDataSource: LiveStreamApiDataSource,
        orbitTrackingData: OrbitTrackingData
    ) {
        // Runs before trackEpgProviderUpdate, which reads the epgProvider field.
        initEpgProvider(liveStreamApiDataSource.epgUrl)

        trackEpgProviderUpdate(epgProvider)
        trackOrbitDataUpdate(orbitTrackingData)

        // The CDN domain goes into the resolver before StreamInfoProvider receives that resolver
        // and the stream request starts.
        getPlayerConfiguration().customCdnDomain?.let {
            apiMustacheResolver.setCustomCdnDomain(it)
        }

        // The orbit result has been consumed, so the in-flight reference is no longer needed.
        currentOrbitInfoProvider = null

        orbitDependentlyDataSource = OrbitDependentlyDataSourceMapper.map(liveStreamApiDataSource)
        currentStreamInfoProvider = StreamInfoProvider(
            retrofit,
            liveStreamApiDataSource,
            apiMustacheResolver,
            getPlayerConfiguration().valvoroTeleportConfiguration
        )
        requestLiveStreamInfo()
    }

    private fun generateDrmInfo() {
        try {
            // If UnsupportedDrmException is thrown, drmInfo keeps its previous value, which is
            // null if it was never set.
            drmInfo = DrmInfo(DrmUtils.DrmScheme.WIDEVINE.schemeName,
                getPlayerConfiguration().apiSecureUrl,
                arrayOf(),
                false)
        } catch (e: UnsupportedDrmException) {
            e.printStackTrace()
        }

    }

    /**
     * Only VOD mode is checked. The program counts as out of catch-up range once it started more
     * than ONE_DAY_IN_SEC before the player's current timestamp.
     */
    private fun checkVodProgramAvailability() {
        if (contentModeManager.getCurrentMode() is ContentMode.Vod) {
            // currentTimestamp is in milliseconds and startTime in seconds. For example,
            // 1_700_100_000_000 ms becomes 1_700_100_000 s; minus 1_700_000_000 gives 100_000,
            // which is more than 86_400.
            val diff = (videoPlayer.currentTimestamp / 1000) - _currentProgram.value.period.startTime
            Log.d("ViewModel +++", "vod program timeDiff: $diff")
            // The comparison is strict, so a difference of exactly 86_400 s still counts as
            // available.
            val isCatchupUnAvailable = diff > ONE_DAY_IN_SEC
            // tryEmit does not suspend. If the flow cannot take the event at once, the event is
            // dropped.
            if (isCatchupUnAvailable) _uiEvents.tryEmit(PlayerUiEvent.CatchupIsUnAvailable)
        }
    }

    private fun createPlayer() {
        // Without fragment views no player is built. The error dialog is emitted in a coroutine
        // because emit suspends.
        if (pendingFragmentViewParams == null) {
            viewModelScope.launch {
                _uiEvents.emit(
                    PlayerUiEvent.ShowErrorDialog(
                        ErrorId.LS,
                        "ERROR - Fragment views is null!",
                        getPlayerConfiguration().isCloseActivityWhenNegative
                    )
                )

            }
            return
        }

        val adPlayerSettings = AdPlayerSettings(
            getPlayerConfiguration().adLoadOnQuartile,
            getPlayerConfiguration().midrollSlotDurationBehaviour,
            { clickUrl: String ->
                externalListeners.adClickListener?.onAdClicked(clickUrl)
                // The safe call may skip the listener, so Unit is returned explicitly to match the
                // lambda's type.
                Unit
            },
            getPlayerConfiguration().isUseMultiVast,
        )
        // When videoPanelPresenter is null, valvoroTVPlayer is not reassigned, and the block below
        // works on whatever it already holds.
        videoPanelPresenter?.let { panelPresenter ->
            valvoroTVPlayer = ModernValvoroTVPlayer(
                applicationContext,
                videoPlayer,
                pendingFragmentViewParams!!.liveStreamVideoPanel,
                pendingFragmentViewParams!!.adContainerViewGroup,
                pendingFragmentViewParams!!.tvisContainer,
                pendingFragmentViewParams!!.videoContainer,
                this,
                externalListeners.adEventsListener,
                _isPictureInPicture.get(),
                _isFirstStart.get(),
                _isFirstStartMainContent.get(),
                adPlayerSettings,
                getPlayerConfiguration(),
                getTrackerForLegacyIntegration(),
                pendingFragmentViewParams!!.playerInitStartTime,
                externalListeners.vastViewOverlayProducer,
                preferencesHelper,
                contentModeManager, catchUpPositionManager,
                panelPresenter
            )
        }
        valvoroTVPlayer?.let {
            if (getPlayerConfiguration().isAutoCappingEnabled) {
                // Height comes first, then width.
                it.setMaxResolution(viewHeight, viewWidth)
            }
            if (getPlayerConfiguration().isForcedCappingEnabled) {
                it.forceCappingBitrate =
                    getPlayerConfiguration().forcedCappingMaxBitrateBps
            }
            // Aesthete capping is never applied on a TV player.
            if (getPlayerConfiguration().isAestheteCappingEnabled && !getPlayerConfiguration().isTvPlayer) {
                it.aestheteCappingBitrate =
                    getPlayerConfiguration().aestheteCappingMaxBitrateBps
            }
            // This is called with the flag whether it is true or false.
            it.setAutoCappingIsEnabled(getPlayerConfiguration().isAutoCappingEnabled)
            it.setDisplay(pendingFragmentViewParams!!.videoContainer)
            onChromeCastStateChangedListener?.let { listener ->
                it.setOnChromeCastStateAvailableListener(listener)
            }
        }
    }

    private suspend fun getActualUrlConfigFromVLight(vLightConfig: VLightConfig): VLightUtils.FetchVLightBeatResult {
        val fetchVLightBeatResult = VLightUtils.getActualUrl(vLightConfig)
        // When there is no URL but a switch is required, the raw config URL from the arguments is
        // used and the switch flag stays true. Any other result is returned unchanged.
        return if (fetchVLightBeatResult.url == null && fetchVLightBeatResult.needToSwitch) {
            VLightUtils.FetchVLightBeatResult(rawInitialConfigUrlFromArgs, true)
        } else fetchVLightBeatResult
    }

    /**
     * A null or unlisted error maps to LIVE_STREAM.
     */
    private fun extractErrorCode(error: ErrorId?): VideoPlayer.ErrorCode = when (error) {
        ErrorId.RC, ErrorId.RC_NULL -> VideoPlayer.ErrorCode.REMOTE_CONFIG
        ErrorId.TOKEN_SGMA, ErrorId.TOKEN_CHUNKLIST -> VideoPlayer.ErrorCode.NETWORK
        else -> VideoPlayer.ErrorCode.LIVE_STREAM
    }

}
