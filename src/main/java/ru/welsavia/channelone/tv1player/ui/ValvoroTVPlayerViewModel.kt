/*
 * Drives one stream player through its whole life: it reads fragment arguments into a
 * PlayerConfiguration, resolves a remote config URL (through vLight when a token is given), parses
 * the config, fetches orbit and stream info, and builds a ModernValvoroTVPlayer on the views the
 * fragment hands over. Live, Dvr, Vod and Idle playback are selected through switchContentMode,
 * which releases, recreates and restarts the player and picks the matching stream data from the
 * shared LiveStreamInfoResolver. The player reports back through the CompletionCallbacks this
 * class implements, and the UI learns of changes through the state and uiEvents flows and the
 * external listeners. Most work runs in a private IO scope, and listener calls switch to Main.
 * setupConfiguration must run first, because it fills the lateinit playerConfiguration and
 * retrofit that almost every other method reads.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.OrbitInfoProvider
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.player.CatchUpPositionManager
import ru.welsavia.channelone.tv1player.player.LiveStreamInfoResolver
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.OnChromeCastStateChangedListener
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.PlayerDataSourceMapper
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.vitrinatv.di_annotations.ValvoroDIViewModel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.player.PlayerBufferingState
import ru.welsavia.channelone.tv1player.player.PlayerQualityState
import ru.welsavia.channelone.tv1player.player.PlayerState
import ru.welsavia.channelone.tv1player.player.PlayerSubtitleState
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerErrorHandler
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlayerBufferingStateBus
import ru.welsavia.channelone.tv1player.util.PlayerQualityStateBus
import ru.welsavia.channelone.tv1player.util.PlayerStateBus
import ru.welsavia.channelone.tv1player.util.PlayerSubtitleStateBus
import ru.welsavia.channelone.tv1player.util.collectOnMain
import android.util.Log
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import ru.welsavia.channelone.tv1player.entities.VLightConfig
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.mapper.OrbitDependentlyDataSourceMapper
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.VLightUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.epg.EpgApiListener
import ru.welsavia.channelone.tv1player.epg.InternalEpgListener
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.UrlModifier
import java.net.CookieHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult
import ru.welsavia.channelone.tv1player.exceptions.StreamException
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.GeoInfoMapper
import ru.welsavia.channelone.tv1player.util.DefaultValues
import ru.welsavia.channelone.tv1player.util.IdHelper
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.providers.SocdemProvider
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.StyledPlayerView
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.tvis.views.TvisContainerView
import ru.welsavia.channelone.tv1player.util.TimeUtils
import kotlin.math.max
import android.os.Bundle
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.player.AdEventsListener
import ru.welsavia.channelone.tv1player.player.ConfigurationMapper
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnBufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.listeners.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.listeners.OnSubtitlesAvailableListener
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay

/**
 * The player is built with this object as its CompletionCallbacks, so ad, blackout, click and
 * playback-error events from the player land in the overrides further down.
 */
@ValvoroDIViewModel
class ValvoroTVPlayerViewModel(
    private val configParser: ConfigParser,
    internal val apiMustacheResolver: ApiMustacheResolver,
    private val preferencesHelper: PreferencesHelper,
    private val trackerManager: StatisticTrackerManager,
    private val applicationContext: Context,
    private val videoPlayer: VideoPlayer,
) : ViewModel(), CompletionCallbacks {

    /**
     * Internal so other code in the module can assign it; cancelBeforeForceCappingCheckJob and
     * release cancel it and set it back to null.
     */
    internal var beforeForceCappingCheckJob: Job? = null
    /**
     * Holds the polling loop started by setupBufferingTimeoutChecker. The loop is cancelled when a
     * new check starts, when the default error handler runs, and in release.
     */
    private var bufferingTimeoutCheckerJob: Job? = null
    /**
     * The config URL now in use. getConfiguration and the reserve-flag loop write it. The loop
     * compares new vLight results against it, and retryPlayerSetup reuses it before falling back
     * to the raw argument URL.
     */
    private var currentActualConfigUrl: String? = null
    /**
     * Held only while orbit setup runs; collectStreamData and cancelActiveOrbitInfoProviderCall
     * set it back to null.
     */
    private var currentOrbitInfoProvider: OrbitInfoProvider? = null
    /**
     * Built in collectStreamData and reused by every requestLiveStreamInfo call. It is dropped
     * after a Live-mode stream error and by cancelActiveCalls, after which requestLiveStreamInfo
     * does nothing until collectStreamData runs again.
     */
    private var currentStreamInfoProvider: StreamInfoProvider? = null
    /**
     * Rebuilt on every private startPlayer call by initDrmInfo; it is null whenever the current
     * stream does not need DRM.
     */
    private var drmInfo: DrmInfo? = null
    /**
     * DVR start position in epoch milliseconds. The player reads and writes it through
     * catchUpPositionManager. Switching to Live or Vod clears it, and so does release.
     */
    private var dvrStartPositionMs: Long? = null
    private var epgProvider: EpgProvider? = null
    private var forceCappingCheckerJob: Job? = null
    private var geoInfo: GeoInfo? = null
    /**
     * Set by retryPlayerSetup and consumed once by restartPlayer, which then goes through
     * switchContentMode (refetching stream info) instead of reusing the resolver's data.
     */
    private var isNeedToGetNewLiveStreamInfo: Boolean = false
    /**
     * While true, the next successful stream-info event starts playback without autoplay. Every
     * private startPlayer call resets it to false.
     */
    private var isRestoring: Boolean = false
    /**
     * Last timeline timestamp reported through onTimeLineChanged.
     */
    private var lastKnownPlayerTimestamp: Long = 0L
    /**
     * Set only when pause is pressed in Live mode. onPlayClick consumes it, and every mode switch
     * or timeline seek clears it.
     */
    private var livePauseState: LivePauseState? = null
    /**
     * How far the live stream lags behind the videoPlayer clock, e.g. clock 1_000_060_000 minus
     * timeline 1_000_030_000 gives 30_000 ms. It is used to turn wall time into stream time for
     * pause and seek.
     */
    private var liveStreamDelayMs: Long = 0L
    /**
     * Created from the first successful stream-info event and then updated in place.
     * getActualStream reads the live, DVR or VOD part of it according to the current mode.
     */
    private var liveStreamInfoResolver: LiveStreamInfoResolver? = null
    /**
     * Stored so that every newly created player gets it in createPlayer.
     */
    private var onChromeCastStateChangedListener: OnChromeCastStateChangedListener? = null
    /**
     * Derived from the orbit's LiveStreamApiDataSource and passed into every player data source.
     */
    private var orbitDependentlyDataSource: OrbitDependentlyDataSource? = null
    /**
     * Null until onFragmentViewsReady. Without it, createPlayer only emits an error dialog and
     * switchContentMode stops after recording the mode.
     */
    private var pendingFragmentViewParams: FragmentViewParams? = null
    /**
     * Assigned only by setupConfiguration; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var playerConfiguration: PlayerConfiguration
    private var playerSetupFullJob: Job? = null
    private var reserveFlagCheckerJob: Job? = null
    /**
     * Built by setupConfiguration from the configured timeouts and shared by the orbit, stream,
     * EPG and socdem requests.
     */
    private lateinit var retrofit: Retrofit
    /**
     * Created in onFragmentViewsReady from the controls view. createPlayer builds a new player
     * only while it is non-null.
     */
    internal var videoPanelPresenter: VideoPanelPresenter? = null
    internal var valvoroTVPlayer: ModernValvoroTVPlayer? = null
    /**
     * Raw vLight token from the arguments; getConfiguration wraps it back into a Bundle to decode
     * it.
     */
    private var vlightTokenFromArgs: String? = null

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the sibling loops and
     * collectors. onCleared cancels the whole scope.
     */
    private val mainJob = SupervisorJob()
    /**
     * A private scope that runs on IO by default, so every callback that touches listeners or
     * views launches with Dispatchers.Main explicitly.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + mainJob)

    /**
     * Starts as Loading. The buffering checker moves it to BufferingTimeout and then to
     * BufferingResume.
     */
    internal val _state = MutableStateFlow<ViewModelState>(ViewModelState.Loading)
    val state: StateFlow<ViewModelState> = _state.asStateFlow()
    /**
     * No replay and no buffer: emit suspends until every current collector has taken the event,
     * and an event sent while nobody collects is dropped. That is why each emit is wrapped in a
     * launch.
     */
    internal val _uiEvents = MutableSharedFlow<PlayerUiEvent>()
    internal val uiEvents: SharedFlow<PlayerUiEvent> = _uiEvents.asSharedFlow()

    /**
     * Cleared by onFirstPlayOrAdTracked. While it is true, switching to Live always creates the
     * player and fetches orbit and stream info from scratch.
     */
    private val _isFirstStart = AtomicBoolean(true)
    /**
     * Passed to each new player as it is.
     */
    private val _isFirstStartMainContent = AtomicBoolean(true)
    /**
     * Cleared by onTryToShowPreRoll. switchToLive sets it to the inverse of isAutoSwitch, so an
     * automatic switch to live gets no pre-roll.
     */
    private val _needToShowPreRoll = AtomicBoolean(true)
    /**
     * Cleared by onTryToShowCatchupPreRoll. It is set back to true when the mode name changes or
     * when the user picks a VOD program.
     */
    private val _needToShowCatchupPreRoll = AtomicBoolean(true)
    /** Флаг скрытого плеера (PiP, onPause/onResume) */
    private val _isHidden = AtomicBoolean(false)
    /** Флаг включения picture in picture */
    private val _isPictureInPicture = AtomicBoolean(false)

    /**
     * Holds the current mode and modeBefore, which switchContentMode compares to decide whether
     * the player must be released.
     */
    private val contentModeManager: ContentModeManager = ContentModeManager()

    /**
     * Starts with Program.emptyProgram(). The collector in init passes each value on to
     * onCurrentProgramChanged.
     */
    private val _currentProgram = MutableStateFlow(Program.emptyProgram())
    val currentProgram: StateFlow<Program> = _currentProgram.asStateFlow()
    /**
     * replay = 1 lets a late subscriber get the most recent timestamp at once.
     */
    internal val _currentTimestamp = MutableSharedFlow<Long>(replay = 1)
    val currentTimestamp: SharedFlow<Long> = _currentTimestamp.asSharedFlow()

    /**
     * The playlist playNextProgram walks through. It is refreshed from the EPG only when VOD is
     * enabled, and switchToLive empties it.
     */
    internal var vodPrograms: List<Program> = emptyList()
    /**
     * Config URL from the arguments, "" when missing. It is the fallback whenever vLight yields no
     * URL.
     */
    private var rawInitialConfigUrlFromArgs: String = ""
    /**
     * Replaced as a whole by copy in every setter, never changed in place.
     */
    internal var externalListeners: ValvoroTVPlayerFragmentListeners = ValvoroTVPlayerFragmentListeners()
    internal var apiVodUrl: String = ""

    /**
     * Used when no external ad click listener is given; it hands the URL to openAdUrl in a
     * background coroutine.
     */
    private val defaultAdClickListener = object : AdClickListener {
        override fun onAdClicked(url: String) {
            Loggi.d("ViewModel +++", "onAdClicked, Requesting to open browser for URL: $url")
            viewModelScope.launch {
                openAdUrl(url)
            }
        }
    }
    /**
     * Used when no external error handler is given. It stops the buffering checker first, so a
     * BufferingTimeout state cannot follow an error already being handled.
     */
    private val valvoroTVPlayerErrorHandlerDefault = object : ValvoroTVPlayerErrorHandler {
        override fun handleError(errorId: ErrorId, individualErrorCode: String) {
            cancelBufferingTimeoutCheckerJob()
            viewModelScope.launch {
                handleErrorAsync(errorId, individualErrorCode)
            }
        }
    }
    /**
     * Sends HTTP and parse failures of the orbit, stream and EPG APIs to the statistics tracker.
     */
    private val secondaryApiErrorListener = object : SecondaryApiErrorListener {
        override fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
            trackApiHttpError(httpErrorCode, apiUrl, e)
        }

        override fun onParseResponseError(apiUrl: String?, e: Throwable?) {
            trackApiParseError(apiUrl, e)
        }
    }

    /**
     * Lets the player read, set and clear dvrStartPositionMs without reaching into this class.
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
     * Int.MAX_VALUE until onPlayerViewSizeChanged reports a real size, so createPlayer passes
     * these maxima to setMaxResolution before the first report.
     */
    internal var viewWidth: Int = Int.MAX_VALUE
    internal var viewHeight: Int = Int.MAX_VALUE

    fun getCurrentProgram(): StateFlow<Program> = currentProgram

    fun getCurrentProgramValue() = _currentProgram.value

    /**
     * Starts playback from the current mode's stream data. It refreshes DRM info, takes the next
     * source from getActualStream, maps it together with DRM, geo, orbit data and the pre-roll
     * flags into a data source, and hands that to the player. Any missing or exhausted source is
     * reported as an LS error and nothing is started.
     */
    private fun startPlayer(autoPlayback: Boolean, isError: Boolean) {
        initDrmInfo()
        isRestoring = false
        val sourceInfo = try {
            // A null stream or source info throws IllegalArgumentException. Both it and
            // EmptyUrlsQueueException are turned into an LS error.
            getActualStream()?.getSourceInfo(isError) ?: throw IllegalArgumentException("No stream data")
        } catch (e: EmptyUrlsQueueException) {
            processError(ErrorId.LS, null)
            return
        } catch (e: IllegalArgumentException) {
            processError(ErrorId.LS, null)
            return
        }

        // The two pre-roll flags are read at this moment, so a pre-roll already attempted by an
        // earlier player (flag false) is not requested again.
        val playerDataSource = PlayerDataSourceMapper.mapDataToLivePlayerDataSource(
            sourceInfo,
            drmInfo,
            playerConfiguration,
            autoPlayback,
            geoInfo,
            orbitDependentlyDataSource,
            secondaryApiErrorListener,
            _needToShowPreRoll.get(),
            _needToShowCatchupPreRoll.get(),
        )
        // When the stream URL has no query part, an empty string is passed on.
        trackStreamPathParamsUpdate(Uri.parse(sourceInfo.stream.url).query ?: "")
        // The saved quality is set before start, so the new player begins from the user's last
        // choice.
        valvoroTVPlayer?.selectedQuality = QualityUtils.getFromSharedPreferences()
        valvoroTVPlayer?.start(playerDataSource, _isHidden.get(), epgProvider)
        // The listener gets the current player reference on Main; it may be null if createPlayer
        // could not build one.
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onInitValvoroTVPlayer(valvoroTVPlayer)
        }
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.HideValvoroWelcomeMessage)
        }
    }

    /**
     * Only marks videoPlayer as PREPARED, keeping its content type; it neither builds nor restarts
     * a player. switchToLive uses it when the mode is already Live.
     */
    fun startPlayer() {
        videoPlayer.let {
            videoPlayer.state = videoPlayer.contentType.copyWithState(VideoPlayer.State.PREPARED)
        }
    }

    companion object {
        /**
         * Polling interval in milliseconds for the vLight reserve flag.
         */
        private const val RESERVE_FLAG_REQUEST_TIMEOUT = 60000L
        private const val TAG = "ViewModel +++"


        /**
         * Seconds in one day; a VOD program whose start is more than this far in the past counts
         * as unavailable for catch-up.
         */
        private const val ONE_DAY_IN_SEC = 86400L


        /**
         * Argument keys read by setupConfiguration; ARG_VLIGHT_TOKEN is also the key used to
         * rebuild the Bundle in getConfiguration.
         */
        const val ARG_REMOTE_CONFIG_URL = "arg_remote_config_url"
        const val ARG_VLIGHT_TOKEN = "access_token"
    }

    /**
     * Starts the flow subscriptions for the life of the scope and installs the shared cookie
     * handler. The bus collectors run on Main and forward to whichever external listeners are set
     * when each event arrives.
     */
    init {
        // A StateFlow hands its current value to a new collector, so onCurrentProgramChanged first
        // sees the empty program and then each distinct change.
        viewModelScope.launch {
            _currentProgram.collect { program: Program ->
                onCurrentProgramChanged(program)
            }
        }

        PlayerStateBus.playerState.collectOnMain(viewModelScope) { playerState ->
            when (playerState) {
                is PlayerState.Empty -> Unit
                is PlayerState.PlayerStateChanged -> {
                    externalListeners.playerStateListener?.onStateChanged(
                        playerState.contentType.state,
                        playerState.contentType,
                    )
                    // On ENDED, a VOD item moves on to the next program; any other content type
                    // stops the player and puts the view model in Idle.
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
        // Only the list of available qualities is forwarded; single quality changes are ignored
        // here.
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
                    // Subtitle on/off changes go to the tracker rather than to a listener.
                    trackerManager.setSubtitlesEnabled(playerSubtitleState.isEnabled)
                }
                is PlayerSubtitleState.AvailableSubtitlesChanged -> {
                    externalListeners.onSubtitlesAvailableListener?.onSubtitlesAvailable(
                        playerSubtitleState.subtitles,
                    )
                }
            }
        }
        // Only buffering start and end reach the external listener; plain BufferingChanged events
        // are ignored.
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
     * The stream provider gets an explicit cancelActiveCall; the orbit provider reference is only
     * dropped.
     */
    private fun cancelActiveCalls() {
        cancelActiveLiveStreamInfoProviderCall()
        cancelActiveOrbitInfoProviderCall()
    }

    private fun cancelActiveLiveStreamInfoProviderCall() {
        currentStreamInfoProvider?.cancelActiveCall()
        currentStreamInfoProvider = null
    }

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

    internal fun cancelBeforeForceCappingCheckJob() {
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
     * Builds an orbit provider and keeps it in currentOrbitInfoProvider for the time of the call.
     * When setUpCurrentOrbit yields null, the method returns without an error and nothing is
     * played. Otherwise the chosen orbit is reported and its stream data source is passed on.
     */
    private suspend fun fetchOrbitAndStreamInfo() {
        val orbitInfoProvider = OrbitInfoProvider(
            retrofit,
            playerConfiguration,
            secondaryApiErrorListener
        ).also {
            currentOrbitInfoProvider = it
        }
        val result = orbitInfoProvider.setUpCurrentOrbit() ?: return
        sendSelectedOrbit(result.orbitInfo)
        val liveStreamApiDataSource = result.liveStreamApiDataSource
        val orbitTrackingData = result.orbitTrackingData
        collectStreamData(liveStreamApiDataSource, orbitTrackingData)
    }

    /**
     * The EPG provider is created before it is handed to the tracker, the custom CDN domain is set
     * on apiMustacheResolver before the StreamInfoProvider that shares that resolver is built, and
     * only then is stream info requested.
     */
    private suspend fun collectStreamData(
        liveStreamApiDataSource: LiveStreamApiDataSource,
        orbitTrackingData: OrbitTrackingData
    ) {
        // A null EPG URL keeps whatever EPG provider already exists.
        initEpgProvider(liveStreamApiDataSource.epgUrl)

        epgProvider?.let { trackEpgProviderUpdate(it) }
        trackOrbitDataUpdate(orbitTrackingData)

        playerConfiguration.customCdnDomain?.let {
            apiMustacheResolver.setCustomCdnDomain(it)
        }

        currentOrbitInfoProvider = null

        orbitDependentlyDataSource = OrbitDependentlyDataSourceMapper.map(liveStreamApiDataSource)
        currentStreamInfoProvider = StreamInfoProvider(
            retrofit,
            liveStreamApiDataSource,
            apiMustacheResolver,
            playerConfiguration.valvoroTeleportConfiguration
        )
        // Suspends for as long as the stream-info flow emits; each Success event starts the
        // player.
        requestLiveStreamInfo()
    }

    /**
     * Builds Widevine DRM info against apiSecureUrl. If UnsupportedDrmException is thrown, the
     * exception is printed and drmInfo keeps its previous value.
     */
    private fun generateDrmInfo() {
        try {
            drmInfo = DrmInfo(DrmUtils.DrmScheme.WIDEVINE.schemeName,
                playerConfiguration.apiSecureUrl,
                arrayOf(),
                false)
        } catch (e: UnsupportedDrmException) {
            e.printStackTrace()
        }

    }

    /**
     * Only in Vod mode: the player clock in milliseconds is turned into seconds and compared with
     * the program start. E.g. 1_700_100_000_000 ms gives 1_700_100_000 s; minus a start of
     * 1_700_000_000 that is 100_000 s, above 86_400, so CatchupIsUnAvailable is emitted.
     */
    internal fun checkVodProgramAvailability() {
        if (contentModeManager.getCurrentMode() is ContentMode.Vod) {
            val diff = (videoPlayer.currentTimestamp / 1000) - _currentProgram.value.period.startTime
            Log.d("ViewModel +++", "vod program timeDiff: $diff")
            val isCatchupUnAvailable = diff > ONE_DAY_IN_SEC
            // The event is emitted in a coroutine because emit suspends.
            if (isCatchupUnAvailable) viewModelScope.launch { _uiEvents.emit(PlayerUiEvent.CatchupIsUnAvailable) }
        }
    }

    /**
     * Builds a new player from the stored fragment views, then applies capping limits, the display
     * and the Chromecast listener. Without views it emits an error dialog and returns. Without a
     * videoPanelPresenter it skips the build, and the settings below go to whatever player is
     * already held, if any.
     */
    private fun createPlayer() {
        if (pendingFragmentViewParams == null) {
            viewModelScope.launch {
                _uiEvents.emit(
                    PlayerUiEvent.ShowErrorDialog(
                        ErrorId.LS,
                        "ERROR - Fragment views is null!",
                        playerConfiguration.isCloseActivityWhenNegative
                    )
                )

            }
            return
        }

        // The ad click lambda reads externalListeners at click time, so a listener set after the
        // player was built is still used.
        val adPlayerSettings = AdPlayerSettings(
            playerConfiguration.adLoadOnQuartile,
            playerConfiguration.midrollSlotDurationBehaviour,
            { clickUrl: String ->
                externalListeners.adClickListener?.onAdClicked(clickUrl)
                Unit
            },
            playerConfiguration.isUseMultiVast,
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
                playerConfiguration,
                getTrackerForLegacyIntegration(),
                pendingFragmentViewParams!!.playerInitStartTime,
                externalListeners.vastViewOverlayProducer,
                preferencesHelper,
                contentModeManager, catchUpPositionManager,
                panelPresenter
            )
        }
        valvoroTVPlayer?.let {
            // Uses the last reported view size, or Int.MAX_VALUE for both sides before any size
            // report.
            if (playerConfiguration.isAutoCappingEnabled) {
                it.setMaxResolution(viewHeight, viewWidth)
            }
            if (playerConfiguration.isForcedCappingEnabled) {
                it.forceCappingBitrate =
                    playerConfiguration.forcedCappingMaxBitrateBps
            }
            // Aesthete capping applies only when the configuration is not for a TV player.
            if (playerConfiguration.isAestheteCappingEnabled && !playerConfiguration.isTvPlayer) {
                it.aestheteCappingBitrate =
                    playerConfiguration.aestheteCappingMaxBitrateBps
            }
            it.setAutoCappingIsEnabled(playerConfiguration.isAutoCappingEnabled)
            it.setDisplay(pendingFragmentViewParams!!.videoContainer)
            onChromeCastStateChangedListener?.let { listener ->
                it.setOnChromeCastStateAvailableListener(listener)
            }
        }
    }

    /**
     * Asks vLight for the current config URL. When vLight says to switch but gives no URL, the
     * result becomes the raw argument URL with needToSwitch = true; any other result is returned
     * unchanged.
     */
    private suspend fun getActualUrlConfigFromVLight(vLightConfig: VLightConfig): VLightUtils.FetchVLightBeatResult {
        val fetchVLightBeatResult = VLightUtils.getActualUrl(vLightConfig)
        return if (fetchVLightBeatResult.url == null && fetchVLightBeatResult.needToSwitch) {
            VLightUtils.FetchVLightBeatResult(rawInitialConfigUrlFromArgs, true)
        } else fetchVLightBeatResult
    }

    /**
     * RC and RC_NULL map to REMOTE_CONFIG, the two token errors map to NETWORK, and every other
     * id, null included, maps to LIVE_STREAM.
     */
    private fun extractErrorCode(error: ErrorId?): VideoPlayer.ErrorCode = when (error) {
        ErrorId.RC, ErrorId.RC_NULL -> VideoPlayer.ErrorCode.REMOTE_CONFIG
        ErrorId.TOKEN_SGMA, ErrorId.TOKEN_CHUNKLIST -> VideoPlayer.ErrorCode.NETWORK
        else -> VideoPlayer.ErrorCode.LIVE_STREAM
    }

    /**
     * Fetches and parses the remote config on IO and applies it on Main. Each parse failure is
     * mapped to an API0 error id and reported through processError, and the coroutine then ends
     * without applying anything.
     */
    private fun getConfigurationFromUrl(rawRemoteConfigUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The session id and PR are regenerated before the config URL is built, so each config
            // load starts with fresh values.
            MustacheUtils.regenerateSessionId()
            MustacheUtils.regeneratePR()

            val initialUrl = apiMustacheResolver.createValidUrl(rawRemoteConfigUrl)
            val processedUrl = UrlModifier.addSdkVersionToUrl(initialUrl)

            // Пробуем парсить обработанный URL, если не получилось - используем исходный URL
            var currentConfigUrl = processedUrl
            var configResult = configParser.parse(processedUrl, apiMustacheResolver)

            // Any non-Finish result for the URL with the SDK version triggers one more try with
            // the plain URL; the second result alone decides the outcome.
            if (configResult !is ConfigParser.ParserResult.Finish) {
                currentConfigUrl = initialUrl
                configResult = configParser.parse(initialUrl, apiMustacheResolver)
            }

            val llaConfig =
                when (configResult) {
                    is ConfigParser.ParserResult.IncorrectUrlError -> {
                        processError(ErrorId.API0IU, null)
                        return@launch
                    }

                    is ConfigParser.ParserResult.ParserError -> {
                        processError(ErrorId.API0DE, null)
                        return@launch
                    }

                    is ConfigParser.ParserResult.NetworkError -> {
                        processError(ErrorId.API0NW, null)
                        return@launch
                    }

                    is ConfigParser.ParserResult.Finish -> {
                        // Only a Finish result reaches this point; the three error branches return
                        // from the launch.
                        configResult.config
                    }
                }

            try {
                // A parsed config without a nested config is reported as API0DE and not applied.
                val tvisConfig =
                    llaConfig.result?.config
                        ?: run {
                            processError(ErrorId.API0DE, null)
                            null
                        }

                if (tvisConfig != null) {
                    // Applied with the URL that actually parsed, which can be the plain URL.
                    withContext(Dispatchers.Main) {
                        applyRemoteConfig(tvisConfig, currentConfigUrl)
                    }
                }
            } catch (c: CancellationException) {
                Loggi.e("CANCELLED_INIT", c)
            } catch (e: Exception) {
                Loggi.e("GET_REMOTE_CONFIG_ERROR ", e)
                processError(ErrorId.API0NW, null)
            }
        }
    }

    /**
     * Возвращает трекер для legacy интеграции
     */
    private fun getTrackerForLegacyIntegration(): ValvoroStatisticTracker {
        return trackerManager.getTrackerForLegacyIntegration()
    }

    private fun initDrmInfo() {
        val stream = getActualStream()
        // DRM info is built only when the current stream asks for it; any other case, including no
        // stream, clears it.
        if (stream?.isNeedDrmInfo == true) generateDrmInfo() else drmInfo = null
    }

    /**
     * Replaces the EPG provider: a null URL leaves the existing one alone, otherwise the old
     * provider is released before the new one is built with the configured request and refresh
     * intervals.
     */
    private fun initEpgProvider(epgUrl: String?) {
        if (epgUrl == null) return
        releaseEpgProvider()

        // Routes EPG HTTP and parse errors into the same secondaryApiErrorListener used for the
        // other APIs.
        val epgApiListener = object : EpgApiListener {
            override fun onEpgApiRequestHttpErrorCode(httpErrorCode: Int, url: String, e: Throwable?) {
                secondaryApiErrorListener.onRequestHttpErrorCode(httpErrorCode, url, e)
            }

            override fun onEpgApiParseResponseError(url: String, e: Throwable?) {
                secondaryApiErrorListener.onParseResponseError(url, e)
            }
        }

        val epgInternalListener = object : InternalEpgListener {
            // Called when a new program starts. The current program changes only in Live mode
            // while not paused, so a paused live view keeps the program it was paused on. Details
            // load on Main, extras load on IO, and the VOD list is refreshed when VOD is on.
            override fun newProgramStarted(program: Program) {
                Log.d("ViewModel", "newProgramStarted, state = ${valvoroTVPlayer?.state.toString()}")
                // Обновляем текущую программу если находимся в Live режиме
                if (contentModeManager.getCurrentMode() == ContentMode.Live &&
                    valvoroTVPlayer?.state != VideoPlayer.State.PAUSED
                ) {
                    _currentProgram.value = program
                }

                viewModelScope.launch(Dispatchers.Main) {
                    loadProgramDetails(program)
                }

                viewModelScope.launch {
                    loadProgramExtras()
                }

                val vodConfigured = playerConfiguration.isVodEnabled
                if (vodConfigured) {
                    vodPrograms = getVodPrograms()

                    viewModelScope.launch {
                        loadVodPrograms()
                    }
                }
            }

            // Called after an EPG refresh. It refreshes the VOD list when enabled and, in Live
            // mode only, re-reads the current program from the provider.
            override fun onProgramsUpdate() {
                val vodConfigured = playerConfiguration.isVodEnabled
                if (vodConfigured) {
                    vodPrograms = getVodPrograms()

                    viewModelScope.launch {
                        loadVodProgramUpdate()
                    }
                }

                epgProvider?.getCurrentProgram()?.let { program ->
                    if (contentModeManager.getCurrentMode() == ContentMode.Live) {
                        _currentProgram.value = program
                    }
                }
            }

            // The tvis service is started only when the player has something to play, that is, its
            // state is neither NULL nor STOPPED.
            override fun onTvisUrlChanged() {
                valvoroTVPlayer?.let { safePlayer ->
                    when (safePlayer.state) {
                        VideoPlayer.State.NULL, VideoPlayer.State.STOPPED -> {
                            // Плееру нечего воспроизводить
                        }

                        else -> {
                            safePlayer.startTvisServiceIfNeed()
                        }
                    }
                }
            }
        }

        val epgInitialData = EpgInitialData(
            programGuideURL = epgUrl,
            programApiRequestRepeatTime = playerConfiguration.epgApiRequestRepeatSec,
            programRefreshRepeatTime = playerConfiguration.epgRefreshRepeatSec
        )
        epgProvider = EpgProvider(
            epgInitialData = epgInitialData,
            epgInternalListener = epgInternalListener,
            apiListener = epgApiListener,
            retrofit = retrofit
        )
    }

    /**
     * Sets up the tracker with the configuration and config URL. The ad id comes from the
     * configuration, else from GaidProvider. When both are null the method returns early, and then
     * neither the ad id nor the EPG id is set.
     */
    internal fun initTracking(configUrl: String, playerConfiguration: PlayerConfiguration) {
        trackerManager.initialize(playerConfiguration)
        trackerManager.sdkConfigUrl = configUrl
        val gaid = playerConfiguration.googleAdId ?: GaidProvider.gaid ?: return
        trackerManager.googleAdId = gaid
        trackEpgIdUpdate(playerConfiguration.epgId)
    }

    /**
     * DVR counts as enabled only when both the configuration and the current program allow it.
     */
    private fun isDvrEnabled(): Boolean {
        val isGlobalDvrEnabled = playerConfiguration.isDvrEnabled
        val isProgramDvrEnabled = _currentProgram.value.isDvrEnabled
        return isGlobalDvrEnabled && isProgramDvrEnabled
    }

    /**
     * Moves on after a VOD program ends. It looks for the first later program with a non-empty
     * balancer, e.g. in [A, B, C, D] with B playing, C without a balancer and D with one, D is
     * chosen. If no later program qualifies, the last program is taken. A missing current program
     * or the end of the list switches to live automatically.
     */
    private fun playNextProgram() {
        val currentProgramId = _currentProgram.value.programId
        val currentIndex = vodPrograms.indexOfFirst { it.programId == currentProgramId }

        if (currentIndex == -1 || currentIndex + 1 >= vodPrograms.size) {
            Log.d("ViewModel +++", "End of playlist or program not found. Switching to live")
            switchToLive(isAutoSwitch = true)
            return
        }

        val nextProgram =
            vodPrograms
                .drop(currentIndex + 1)
                .firstOrNull {
                    it.vod?.balancer?.isNotEmpty() == true
                } ?: vodPrograms.last()

        // 1. Обновляем текущую программу во StateFlow
        _currentProgram.value = nextProgram

        // 2. Принимаем решение о переключении
        val nextVod = nextProgram.vod
        // A playable VOD needs a non-empty balancer, a non-live VOD and VOD enabled. A live-stream
        // VOD plays as DVR if DVR is allowed; every other case falls back to live.
        if (nextVod != null && nextVod.balancer?.isNotEmpty() == true && !nextVod.isLiveStream && playerConfiguration.isVodEnabled) {
            Log.d("ViewModel +++", "Playing next VOD program: ${nextProgram.title}")
            startVodPlayback(nextProgram, isUserSelection = false)
        } else if (nextVod != null && nextVod.isLiveStream && this.isDvrEnabled()) {
            // DVR.
            Log.d("ViewModel +++", "Changing VOD to live program as DVR: ${nextProgram.title}")
            // The EPG start time is in seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms for
            // the DVR position.
            dvrStartPositionMs = nextProgram.period.startTime * 1000
            epgProvider?.currentVodProgram = nextProgram
            switchContentMode(ContentMode.Dvr(nextProgram = nextProgram))
        } else {
            // Программа без VOD (можно переключить в лайв).
            Log.d("ViewModel +++", "Next program not available. Switching to live")
            switchToLive(isAutoSwitch = true)
        }
    }

    /**
     * Maps the id to a public error code, then on Main notifies the player listener and passes the
     * id to the error handler. The default handler cancels the buffering checker and calls
     * handleErrorAsync.
     */
    private fun processError(errorId: ErrorId, individualErrorCode: String?) {
        Log.e("ViewModel +++", "VM_CompletionCallbacks processError, errorId = $errorId, individualErrorCode = $individualErrorCode")
        val errorCode = extractErrorCode(errorId)
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onErrorValvoroTVPlayer("Live Stream Info ErrorType", errorCode)
            externalListeners.errorHandler?.handleError(errorId, individualErrorCode)
        }
    }

    /**
     * Stops any ad and cancels the current player before releasing it, then loads the config again
     * from the given URL on IO.
     */
    internal fun reInitializePlayerFromRemoteConfig(rawRemoteConfigUrl: String) {
        valvoroTVPlayer?.stopAdIfNeed()
        valvoroTVPlayer?.cancel(null)
        releasePlayer()
        getConfigurationFromUrl(rawRemoteConfigUrl)
    }

    /**
     * videoPlayer is put into its NULL state before the player object is stopped and dropped.
     */
    private fun releasePlayer() {
        videoPlayer.setState(VideoPlayer.ContentType.NULL(VideoPlayer.State.NULL))
        valvoroTVPlayer?.stop()
        valvoroTVPlayer = null
    }

    private fun releaseEpgProvider() {
        epgProvider?.releaseEpgProvider()
        epgProvider = null
    }

    /**
     * Requests stream info for the current mode. Only Vod passes a URL, the program's balancer;
     * the other modes pass null. Every Success updates geo info and the resolver and then starts
     * the player; an Error is tracked and reported; secondary API errors are forwarded.
     */
    private suspend fun requestLiveStreamInfo() {
        val url = if (contentModeManager.currentMode is ContentMode.Vod) {
            (contentModeManager.currentMode as ContentMode.Vod).program.vod?.balancer
        } else {
            null
        }
        currentStreamInfoProvider?.requestLiveStreamInfo(contentModeManager.currentMode, url)
            ?.collect { event ->
                when (event) {
                    is LiveStreamResult.Success -> {
                        // Geo info is taken from the part of the response that matches the mode;
                        // in Dvr or Vod mode it becomes null when that part is missing.
                        geoInfo = when (contentModeManager.currentMode) {
                            is ContentMode.Idle, is ContentMode.Live -> {
                                GeoInfoMapper.mapToGeoInfo(event.data.live)
                            }

                            is ContentMode.Dvr -> {
                                event.data.dvr?.let { GeoInfoMapper.mapToGeoInfo(it) }
                            }

                            is ContentMode.Vod -> {
                                event.data.vod?.let { GeoInfoMapper.mapToGeoInfo(it) }
                            }
                        }
                        // The first Success creates the resolver with the source order, per-URL
                        // retry count and initial bitrate; later ones update it in place.
                        liveStreamInfoResolver?.updateWith(event.data)
                            ?: run {
                                liveStreamInfoResolver = LiveStreamInfoResolver(
                                    event.data,
                                    playerConfiguration.srcOrder,
                                    playerConfiguration.oneUrlMaxTries,
                                    playerConfiguration.initialBitrate
                                )
                            }
                        // Autoplay runs only when not restoring and the configuration asks for
                        // playback after init.
                        startPlayer(!isRestoring && playerConfiguration.isPlayAfterInit, false)
                    }

                    is LiveStreamResult.Loading -> {}
                    is LiveStreamResult.Error -> {
                        // Only in Live mode is the provider dropped, so a Dvr or Vod failure can
                        // still request again with the same provider.
                        if (contentModeManager.currentMode is ContentMode.Live) {
                            currentStreamInfoProvider = null
                        }
                        // The same generated code goes to the tracker and to processError, so both
                        // reports carry one id.
                        val errorCode = IdHelper.generateErrorCode()
                        trackMainContentPlaybackError(
                            message = StringUtils.createErrorTitle(event.error),
                            exception = StreamException("Stream balancer config fetch error"),
                            errorCode = errorCode,
                            errorId = event.error
                        )
                        processError(event.error, errorCode)
                    }

                    is LiveStreamResult.SecondaryApiRequestHttpError -> {
                        secondaryApiErrorListener.onRequestHttpErrorCode(
                            event.httpErrorCode,
                            event.apiUrl,
                            event.e
                        )
                    }

                    is LiveStreamResult.SecondaryApiParseResponseError -> {
                        secondaryApiErrorListener.onParseResponseError(event.apiUrl, event.e)
                    }
                }
            }
    }

    /**
     * An EPG id of -1 is not sent to the tracker; the orbit is passed to the listener in every
     * case.
     */
    private fun sendSelectedOrbit(orbitInfo: OrbitInfo) {
        Loggi.d("SELECTED_TIMEZONE_VM", "selected orbit is: $orbitInfo")
        if (orbitInfo.epgId != -1) {
            trackEpgIdUpdate(orbitInfo.epgId.toString())
        }
        externalListeners.valvoroTVPlayerListener.onOrbitChanged(orbitInfo)
    }

    /**
     * Polls the player once a second. While it is PREPARING or NULL past the timeout, the state
     * goes to BufferingTimeout once. When it is STARTED or showing an advert, BufferingResume
     * follows only if the timeout fired, and the loop ends. E.g. with timeout 10_000, still
     * preparing at 11 s raises the timeout. Any other state just keeps polling.
     */
    internal fun setupBufferingTimeoutChecker(timeout: Int) {
        cancelBufferingTimeoutCheckerJob()
        bufferingTimeoutCheckerJob = viewModelScope.launch {
            var isBufferingTimeoutOccurred = false
            val currentTimeInMills = System.currentTimeMillis()
            while (isActive) {
                if (
                    valvoroTVPlayer?.state == VideoPlayer.State.PREPARING ||
                    valvoroTVPlayer?.state == VideoPlayer.State.NULL
                ) {
                    if (!isBufferingTimeoutOccurred &&
                        System.currentTimeMillis() > currentTimeInMills + timeout
                    ) {
                        isBufferingTimeoutOccurred = true
                        _state.value = ViewModelState.BufferingTimeout
                    }
                } else if (
                    valvoroTVPlayer?.state is VideoPlayer.State.STARTED ||
                    valvoroTVPlayer?.contentType is VideoPlayer.ContentType.ADVERT
                ) {
                    if (isBufferingTimeoutOccurred) {
                        _state.value = ViewModelState.BufferingResume
                    }
                    break
                }
                delay(1000L)
            }
        }
    }

    private fun setupCookieHandler() {
        // Uses reference identity, so the shared default cookie manager is installed only when a
        // different handler is currently set.
        if (CookieHandler.getDefault() !== DefaultValues.DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DefaultValues.DEFAULT_COOKIE_MANAGER)
        }
    }

    /**
     * Cancels any running checker first; a null config URL leaves no checker running.
     */
    internal fun setupForceCappingCheckerJob(
        forcedCappingConfigUrl: String?,
        reloadMsec: Long
    ) {
        cancelForceCappingCheckerJob()
        forcedCappingConfigUrl ?: return
        forceCappingCheckerJob = viewModelScope.launch {
            forceCappingChecker(
                forcedCappingConfigUrl = forcedCappingConfigUrl,
                reloadMsec = reloadMsec,
                viewModel = this@ValvoroTVPlayerViewModel
            )
        }
    }

    private fun setupReserveFlagJob(vLightConfig: VLightConfig?) {
        cancelReserveFlagCheckerJob()
        vLightConfig ?: return
        // Polls the vLight config every minute and switches to the reported config URL when it changes.
        reserveFlagCheckerJob = viewModelScope.launch {
            // The first vLight check runs only after one minute; the isActive checks stop the loop
            // between delays once the job is cancelled.
            if (!isActive) return@launch
            delay(60 * 1_000L)
            if (!isActive) return@launch
            var result = getActualUrlConfigFromVLight(vLightConfig)
            while (true) {
                val actualUrl = result.url
                // Switches only when vLight asks for it, gives a URL, and that URL differs from
                // the one in use. currentActualConfigUrl is updated before the switch, so the same
                // URL does not trigger a second switch on the next poll.
                if (result.needToSwitch && actualUrl != null && currentActualConfigUrl != actualUrl) {
                    currentActualConfigUrl = actualUrl
                    withContext(Dispatchers.Main) {
                        reserveFlagSwitch(
                            viewModel = this@ValvoroTVPlayerViewModel,
                            newUrl = actualUrl
                        )
                    }
                }
                if (!isActive) return@launch
                delay(60 * 1_000L)
                if (!isActive) return@launch
                result = getActualUrlConfigFromVLight(vLightConfig)
            }
        }
    }

    /**
     * Timeouts come from playerConfiguration, so this must run after the configuration is set.
     */
    private fun setupRetrofit(): Retrofit {
        return RetrofitOkHttpClient.getClient(
            applicationContext,
            playerConfiguration.connectTimeout,
            playerConfiguration.readTimeout
        )
    }

    /**
     * Records the new mode and its tracker name even before the views exist. After that, a change
     * of mode name releases the player, re-enables the catch-up pre-roll and tells the UI. Then
     * the mode-specific start runs on Main: Live reuses or fetches stream data, Vod needs a
     * balancer URL, and Dvr needs a DVR API URL; Vod and Dvr fall back to Live when their URL is
     * missing.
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

        // Compares the mode names of modeBefore and the new mode; re-entering a mode with the same
        // name keeps the current player.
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
                dvrStartPositionMs = null
                viewModelScope.launch(Dispatchers.Main) {
                    // First start or no usable stream yet: load everything from scratch
                    if (_isFirstStart.get() || getActualStream() == null || getActualStream()?.urlsQueue?.isEmpty() == true) {
                        createPlayer()
                        fetchOrbitAndStreamInfo()
                        return@launch
                    }

                    // The player may have been released by the name change above, so it is
                    // recreated before use.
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
                        // Any mode other than Live before this switch gets a full start from the
                        // live source.
                        startPlayer(true, false)
                    }
                }
            }
            is ContentMode.Vod -> {
                dvrStartPositionMs = null
                // Without a balancer URL, Vod cannot be requested: an LS error is reported and the
                // view model falls back to Live by calling itself again.
                mode.program.vod?.balancer?.let {
                    viewModelScope.launch(Dispatchers.Main) {
                        if (valvoroTVPlayer == null) {
                            createPlayer()
                        }

                        _uiEvents.emit(PlayerUiEvent.ShowProgressBar)

                        dvrStartPositionMs = null

                        // requestLiveStreamInfo suspends until its flow finishes, so the base
                        // timestamp is set only after stream collection ends.
                        requestLiveStreamInfo()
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

                    // DVR playback needs a DVR API URL in the configuration; without one it
                    // reports LS and falls back to Live.
                    if (playerConfiguration.streamsApiDvrUrl != null) {
                        if (valvoroTVPlayer == null) {
                            createPlayer()
                        }

                        // Refetches only when DVR data exists and its queue is empty. A null
                        // resolver or null DVR data takes the else branch, where startPlayer finds
                        // no stream and reports an LS error.
                        if (liveStreamInfoResolver?.dvrStreamData?.urlsQueue?.isEmpty() == true) {
                            requestLiveStreamInfo()
                        } else {
                            // Force restart from DVR playlist
                            startPlayer(true, false)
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

    internal fun trackApiHttpError(
        httpErrorCode: Int,
        apiUrl: String?,
        exception: Throwable?
    ) {
        trackerManager.onApiRequestHttpErrorCode(
            httpErrorCode = httpErrorCode,
            apiUrl = apiUrl,
            e = exception
        )
    }

    internal fun trackApiParseError(
        apiUrl: String?,
        exception: Throwable?
    ) {
        trackerManager.onApiParseResponseError(
            apiUrl = apiUrl,
            e = exception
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
     * Skips the update when the socdem API URL or token is null or empty; the return leaves the
     * whole function.
     */
    internal suspend fun updateSocdem(isStart: Boolean) {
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

    fun clearTracking() {
        trackerManager.clearTracker()
    }

    /**
     * Idle reads the live data, so a player started before any mode is chosen uses the live
     * stream.
     */
    fun getActualStream(): LiveStreamInfoResolver.MappedStreamInfo? {
        return when (contentModeManager.currentMode) {
            is ContentMode.Dvr -> liveStreamInfoResolver?.dvrStreamData
            is ContentMode.Live,
            is ContentMode.Idle -> liveStreamInfoResolver?.liveStreamData
            is ContentMode.Vod -> liveStreamInfoResolver?.vodStreamData
        }
    }

    fun getCurrentContentMode(): ContentMode = contentModeManager.currentMode

    /**
     * Cancels an earlier setup run, decodes the vLight token, picks the vLight URL or the raw
     * argument URL, loads the config and starts the reserve-flag loop. getConfigurationFromUrl
     * launches its own coroutine in the view model scope, so cancelling this job later does not
     * stop a config load already started.
     */
    fun getConfiguration() {
        Log.d("ViewModel +++", "VM: getConfiguration call from fragment")

        cancelPlayerSetupFullJob()

        playerSetupFullJob = viewModelScope.launch {
            val vLightConfig = VLightUtils.getAndDecodeToken(
                Bundle().apply { putString(ARG_VLIGHT_TOKEN, vlightTokenFromArgs) },
                apiMustacheResolver
            )
            val urlResult = getActualUrlConfigFromVLight(vLightConfig)
            val actualConfigUrl = urlResult.url ?: rawInitialConfigUrlFromArgs
            currentActualConfigUrl = actualConfigUrl

            Log.d(
                "ViewModel +++",
                "VM: currentActualConfigUrl: $actualConfigUrl, calling getConfigurationFromUrl"
            )
            getConfigurationFromUrl(actualConfigUrl)
            setupReserveFlagJob(vLightConfig)
        }
    }

    /**
     * Returns an empty list while no EPG provider exists.
     */
    fun getVodPrograms(): List<Program> = epgProvider?.getVodPrograms(apiVodUrl, apiMustacheResolver)
        ?: emptyList()

    fun hidePlayerForBackground() {
        valvoroTVPlayer?.hidePlayer(playerConfiguration.isPlayingInBackground)
    }

    /**
     * In Live and Dvr the seek bar follows the DVR rule, in Vod it follows the VOD setting, and
     * every other mode gets false.
     */
    fun isSeekBarInteractiveEnable(): Boolean {
        val isVodEnableFromConfig = playerConfiguration.isVodEnabled

        return when (val currentMode = contentModeManager.currentMode) {
            is ContentMode.Dvr -> isDvrEnabled()

            is ContentMode.Live -> isDvrEnabled()

            is ContentMode.Vod -> isVodEnableFromConfig
            else -> false
        }
    }

    /**
     * Casting is allowed only from STARTED, PREPARED or PAUSED; no player means false.
     */
    fun isStateCorrectForChromeCast(): Boolean {
        // We can start cast anytime when player is ready or paused
        val currentState = valvoroTVPlayer?.state ?: return false
        return (
            currentState == VideoPlayer.State.STARTED ||
                currentState == VideoPlayer.State.PREPARED ||
                currentState == VideoPlayer.State.PAUSED
            )
    }

    fun notifyRestorationState(isRestoring: Boolean) {
        this.isRestoring = isRestoring
    }

    //region ad state callbacks
    override fun onAdPaused() {
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onPausedAdvertValvoroTVPlayer()
        }
    }

    override fun onAdStarted() {
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(true)
        }
    }

    override fun onAdCompleted() {
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(false)
        }
    }

    /**
     * Each ad type is mapped to its own error name and reported with the ADVERT error code on
     * Main.
     */
    override fun onAdError(adType: AdType) {
        val errorMessage = when (adType) {
            AdType.PREROLL -> "PreRollError"
            AdType.MIDROLL -> "MidRollError"
            AdType.CATCHUP_PREROLL -> "CatchUpPreRollError"
            AdType.CATCHUP_MIDROLL -> "CatchUpMidRollError"
            AdType.PAUSEROLL -> "PauseRollError"
            AdType.CATCHUP_PAUSEROLL -> "CatchUpPauseRollError"
        }
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onErrorValvoroTVPlayer(errorMessage, VideoPlayer.ErrorCode.ADVERT)
        }
    }

    override fun onMainVideoPlaybackCompleted() = Unit

    //endregion

    override fun onFirstPlayTracked() = Unit

    override fun onFirstPlayOrAdTracked() {
        // Once the first play or ad is tracked, later switches to Live reuse existing stream data
        // instead of refetching.
        _isFirstStart.set(false)
    }

    //region blackout callbacks
    override fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean) {
        // Blackout start and finish are only passed to the UI as events.
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.BlackoutStart(isNeedDefaultBlackoutMessage))
        }
    }

    override fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean) {
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.BlackoutFinish(isNeedHideBlackoutMessage))
        }
    }
    //endregion

    public override fun onCleared() {
        // Everything is released while the scope is still alive; the scope is cancelled last.
        release()
        clearTracking()
        viewModelScope.cancel()
    }

    fun onFragmentViewsReady(
        videoPanel: LiveStreamControlsView,
        adContainerViewGroup: ViewGroup,
        tvisContainer: TvisContainerView,
        videoContainer: StyledPlayerView,
        playerInitStartTime: Long
    ) {
        // Stores the views every later createPlayer call uses, builds the panel presenter on the
        // same scope, and then applies the mode. Idle becomes Live; any other mode is re-applied,
        // which now runs the start that was skipped for lack of views.
        pendingFragmentViewParams = FragmentViewParams(
            videoPanel,
            adContainerViewGroup,
            tvisContainer,
            videoContainer,
            playerInitStartTime
        )

        pendingFragmentViewParams?.liveStreamVideoPanel?.let {
            videoPanelPresenter = VideoPanelPresenter(
                it,
                videoPlayer,
                Loggi,
                viewModelScope
            )
        }

        // Apply initial mode
        if (contentModeManager.currentMode is ContentMode.Idle) {
            switchContentMode(ContentMode.Live)
        } else {
            switchContentMode(contentModeManager.currentMode)
        }
    }



    private val TAG = "ViewModel +++"

    // region CompletionCallbacks ----------------------------------------------------------------------------------------------------

    override fun onMainVideoPlaybackError() {

        Log.e(TAG, "VM_CompletionCallbacks, onMainVideoPlaybackError")

        // Очередь адресов исчерпана — сообщаем об ошибке, иначе перезапускаем плеер со следующим адресом
        val urlsQueue = getActualStream()?.urlsQueue
        // Only a non-null, empty queue counts as exhausted. A null stream takes the restart
        // branch, where startPlayer then reports an LS error itself.
        if (urlsQueue != null && urlsQueue.isEmpty()) {

            val individualErrorCode = IdHelper.generateErrorCode()
            val errorId = ErrorId.LS
            val humanReadableErrorCode = StringUtils.createErrorTitle(errorId)

            // The error is tracked before any listener is told. Live reports the MAIN_VIDEO error
            // and runs processError; the other modes only tell the UI that catch-up is
            // unavailable.
            valvoroTVPlayer?.trackMainContentError(humanReadableErrorCode, individualErrorCode, errorId)
            if (contentModeManager.currentMode is ContentMode.Live) {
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
            // Restarts with autoplay and isError = true, which startPlayer passes on to
            // getSourceInfo.
            restartPlayer(true, true)
        }
    }

    override fun onRecordedBroadcastsClick() {

        // The recorded-broadcasts list is offered only when VOD is enabled.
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

        // In Live mode it stores both the wall clock and the matching stream time. E.g. clock
        // 1_000_060_000 with a 30_000 ms delay gives a stream pause time of 1_000_030_000.
        if (contentModeManager.currentMode is ContentMode.Live) {
            // Сохраняем момент когда была нажата Пауза
            val currentTimestamp = videoPlayer.currentTimestamp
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

    /**
     * Resumes after a pause. A live pause longer than the configured timeout, with DVR allowed,
     * resumes as DVR from the stream pause time. Any other stored pause rebuilds and restarts the
     * live player. Without a stored pause, the player is not touched here.
     */
    override fun onPlayClick() {

        checkVodProgramAvailability()

        livePauseState?.let {

            val diff = videoPlayer.currentTimestamp - it.realWorldPauseTimestampMs

            // Автоматическое переключение из Транслции в ДВР
            if (playerConfiguration.dvrFromPauseTimeoutSec != null) {
                if (isDvrEnabled()) {
                    // The timeout is in seconds: with 300, a pause of 400_000 ms exceeds 300_000
                    // and switches to DVR.
                    if (diff > playerConfiguration.dvrFromPauseTimeoutSec!! * 1000) {

                        dvrStartPositionMs = it.liveStreamPauseTimestampMs

                        Log.w(TAG, "---- Long pause ${playerConfiguration.liveTimelineLengthSec} (${diff} msec) in Live, switching to DVR! liveStreamPauseTime = ${TimeUtils.formatTimestampToString(it.liveStreamPauseTimestampMs)}")

                        epgProvider?.getCurrentProgram()?.let { currentProgram ->

                            switchContentMode(ContentMode.Dvr(currentProgram))
                        }

                        // Leaves only the let block, so the live restart is skipped while the
                        // pause state is still cleared and the listener still notified. With no
                        // current EPG program, no DVR switch happens either.
                        return@let
                    }
                }
            }

            releasePlayer()
            createPlayer()
            startPlayer(true, false)
        }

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

        // The size is kept for later createPlayer calls and applied at once only when auto capping
        // is on.
        viewHeight = newViewHeight
        viewWidth = newViewWidth

        if (playerConfiguration.isAutoCappingEnabled) {
            valvoroTVPlayer?.setMaxResolution(
                newViewHeight,
                newViewWidth,
            )
        }
    }

    /**
     * Only emits a UI event that disables the stream controls, optionally with a progress bar.
     */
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
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onSubtitlesButtonClick()
        }
    }

    override fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long) {
        var targetTimestamp = timestamp
        // The lag is the player clock minus the reported timestamp, e.g. 1_000_060_000 minus
        // 1_000_030_000 gives 30_000 ms. The rest of the work runs on Main.
        lastKnownPlayerTimestamp = targetTimestamp
        liveStreamDelayMs = videoPlayer.currentTimestamp - targetTimestamp
        viewModelScope.launch(Dispatchers.Main) {
            onTimeLineChangedWork(timeLine = targetTimestamp, timeZoneCorrection = timeZoneCorrection, this)
        }
    }

    fun onTimelineSeek(targetTimestamp: Long) {
        // A timeline seek drops any live pause state.
        clearLivePauseState()
        // A target later than the player clock only matters in Dvr, where it switches to Live; in
        // other modes nothing happens.
        if (targetTimestamp > videoPlayer.currentTimestamp) {
            val isDvrOpened = contentModeManager.currentMode is ContentMode.Dvr
            if (isDvrOpened) {
                switchToLive()
            }
        } else {
            // Backward seeks need a current EPG program; without one the seek is ignored.
            epgProvider?.getCurrentProgram()?.let { currentProgram ->
                when (contentModeManager.currentMode) {
                    is ContentMode.Live -> {
                        // Distance back from the live-stream position. E.g. clock 1_000_060_000,
                        // delay 30_000, target 1_000_000_000 gives 30_000 ms; with
                        // liveTimelineLengthSec = 7200 the limit is 7_200_000, so this is a short
                        // seek.
                        val seekBackLength = videoPlayer.currentTimestamp - liveStreamDelayMs - targetTimestamp
                        val isLongSeekBack = seekBackLength > playerConfiguration.liveTimelineLengthSec * 1000
                        if (isLongSeekBack) {
                            Log.e(TAG, "--- Seek back is LONG!!!: $seekBackLength")
                            dvrStartPositionMs = targetTimestamp
                            switchContentMode(ContentMode.Dvr(currentProgram))
                        } else {
                            val currentPlaybackPosition = valvoroTVPlayer?.currentPlaybackPosition ?: 0L
                            val newSeekPosition = currentPlaybackPosition - seekBackLength
                            // A short seek moves the player position back by the same distance,
                            // clamped at 0 so it never goes negative.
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
                        dvrStartPositionMs = targetTimestamp
                        valvoroTVPlayer?.seekToDvr(targetTimestamp)
                    }

                    is ContentMode.Vod -> {
                        // Vod positions are relative to the program start, whose seconds are
                        // turned into milliseconds; a target before the start is ignored.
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
        // Cleared once the player has tried to show the catch-up pre-roll, so later data sources
        // do not ask for it again.
        _needToShowCatchupPreRoll.set(false)
    }

    override fun onTryToShowPreRoll() {
        Log.d(TAG, "onTryToShowPreRoll")
        _needToShowPreRoll.set(false)
    }

    /**
     * Live switches to DVR at the current program's start; Dvr seeks there directly; Vod seeks to
     * 0. An unparsable ISO 8601 start time is logged and the call does nothing.
     */
    override fun onWatchFromBeginningClick() {
        when (contentModeManager.currentMode) {
            is ContentMode.Live -> {
                epgProvider?.getCurrentProgram()?.let { currentProgram ->
                    val startMs = TimeUtils.iso8601ToUtcMillis(currentProgram.start_dt_iso8601) ?: run {
                        Log.e(TAG, "Cannot watch from beginning, program start time is invalid")
                        return
                    }
                    dvrStartPositionMs = startMs
                    switchContentMode(ContentMode.Dvr(currentProgram))
                }
            }

            is ContentMode.Dvr -> {
                epgProvider?.getCurrentProgram()?.let { currentProgram ->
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
        // Pauses through the panel presenter only; nothing happens when no presenter exists yet.
        videoPanelPresenter?.pause()
    }

    fun pipModeChanged(isPip: Boolean) {
        // The flag is stored for future players and also pushed to the tracker and to the current
        // player, which then stops any ad.
        _isPictureInPicture.set(isPip)
        trackerManager.setPipMode(isPip)
        valvoroTVPlayer?.apply {
            setIsInPictureOnPicture(isPip)
            stopAdIfNeed()
        }
    }

    /**
     * Sets Idle first, then clears pause and DVR state, the EPG provider, active calls and every
     * background job, and releases the player last. liveStreamInfoResolver and playerConfiguration
     * are kept.
     */
    fun release() {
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

    /**
     * Releases the player and shows progress. If a retry asked for fresh stream info, it re-enters
     * the current mode; otherwise it rebuilds and starts from the existing resolver data.
     */
    fun restartPlayer(isAutoPlay: Boolean, isError: Boolean) {
        releasePlayer()
        viewModelScope.launch { _uiEvents.emit(PlayerUiEvent.ShowProgressBar) }

        if (isNeedToGetNewLiveStreamInfo) {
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

    fun retryPlayerSetup() {
        // With a complete configuration it restarts with fresh stream info and optionally arms the
        // buffering timeout. While the configuration is still loading, it reloads the config from
        // the current URL or the raw argument URL.
        when (playerConfiguration.configurationState) {
            PlayerConfiguration.ConfigurationState.COMPLETE -> {
                isNeedToGetNewLiveStreamInfo = true
                valvoroTVPlayer?.let {
                    it.stopAdIfNeed()
                    valvoroTVPlayer?.cancel()
                    viewModelScope.launch(Dispatchers.Main) {
                        _uiEvents.emit(PlayerUiEvent.DisableStreamPlayerUi(true))
                    }
                }
                // The buffering timeout is armed only when the configuration gives one; the
                // millisecond value is narrowed to Int.
                playerConfiguration.errorIfNoFirstPlayOrAdAfterMsec?.let { timeout ->
                    setupBufferingTimeoutChecker(timeout.toInt())
                }
                restartPlayer(true, false)
            }

            PlayerConfiguration.ConfigurationState.IN_PROGRESS -> {
                // Configuration was in progress, retry fetching it
                viewModelScope.launch {
                    reInitializePlayerFromRemoteConfig(currentActualConfigUrl ?: rawInitialConfigUrlFromArgs)
                }
            }
        }
    }

    fun setChromeCastStateChangedListener(listener: OnChromeCastStateChangedListener) {
        onChromeCastStateChangedListener = listener
    }

    fun setExternalAdClickListener(adClickListener: AdClickListener?) {
        // A null argument restores the default handler that opens ad URLs itself.
        externalListeners = externalListeners.copy(adClickListener = adClickListener ?: defaultAdClickListener)
    }

    fun setExternalAdEventsListener(listener: AdEventsListener) {
        externalListeners = externalListeners.copy(adEventsListener = listener)
        // Also set on the current player, since the player receives the listener only when it is
        // built.
        valvoroTVPlayer?.setAdEventsListener(listener)
    }

    fun setExternalBufferingPlayerListener(listener: OnBufferingPlayerListener?) {
        externalListeners = externalListeners.copy(bufferingPlayerListener = listener)
    }

    fun setExternalChromeCastStreamListener(chromeCastStreamListener: ChromeCastStreamListener?) {
        // A null argument becomes the Empty listener rather than null.
        externalListeners = externalListeners.copy(
            chromeCastStreamListener = chromeCastStreamListener ?: ChromeCastStreamListener.Empty
        )
    }

    fun setExternalEpgListener(listener: EpgListener) {
        externalListeners = externalListeners.copy(epgListener = listener)
    }

    fun setExternalListeners(listeners: ValvoroTVPlayerFragmentListeners) {
        // Replaces every listener at once but still fills in the default ad click listener and
        // error handler when they are missing.
        externalListeners = listeners.copy(
            adClickListener = listeners.adClickListener ?: defaultAdClickListener,
            errorHandler = listeners.errorHandler ?: valvoroTVPlayerErrorHandlerDefault
        )
    }

    fun setExternalOnFetchAvailableQualitiesListener(listener: OnFetchAvailableQualitiesListener?) {
        externalListeners = externalListeners.copy(onFetchAvailableQualitiesListener = listener)
    }

    fun setExternalOnSubtitlesAvailableListener(listener: OnSubtitlesAvailableListener?) {
        externalListeners = externalListeners.copy(onSubtitlesAvailableListener = listener)
    }

    fun setExternalPlayerStateListener(listener: OnStateChangedListener?) {
        externalListeners = externalListeners.copy(stateChangedListener = listener)
    }

    fun setExternalValvoroTVPlayerErrorHandler(tvPlayerErrorHandler: ValvoroTVPlayerErrorHandler?) {
        // A null argument restores the default error handler.
        externalListeners = externalListeners.copy(errorHandler = tvPlayerErrorHandler ?: valvoroTVPlayerErrorHandlerDefault)
    }

    fun setExternalValvoroTVPlayerListener(listener: ValvoroTVPlayerListener) {
        externalListeners = externalListeners.copy(listener = listener)
    }

    fun setPlayerHiddenState(isHidden: Boolean) {
        // The flag is also passed to each later start, so a player started while hidden starts in
        // that state.
        _isHidden.set(isHidden)
        valvoroTVPlayer?.setHiddenState(isHidden)
    }

    fun setVastViewOverlayProducer(producer: () -> VastViewOverlay?) {
        externalListeners = externalListeners.copy(vastViewOverlayProducer = producer)
    }

    fun setupConfiguration(arguments: Bundle?) {
        // Builds the configuration from the arguments and assigns it only when complete. It then
        // reads the config URL ("" when absent) and the vLight token, builds retrofit, and sets
        // the user agent and tunneling on videoPlayer. It must run before getConfiguration or
        // onFragmentViewsReady.
        val initialConfig = PlayerConfiguration.createConfiguration()
        ConfigurationMapper.initDeviceType(arguments, initialConfig)
        ConfigurationMapper.initPlayerControls(arguments, initialConfig)
        ConfigurationMapper.initOptionalPlayerBehaviour(arguments, initialConfig)
        ConfigurationMapper.initAdConfiguration(arguments, initialConfig)

        // Только после полной инициализации конфигурации устанавливаем ее в ViewModel
        this.playerConfiguration = initialConfig

        rawInitialConfigUrlFromArgs = arguments?.getString(ARG_REMOTE_CONFIG_URL, "") ?: ""
        vlightTokenFromArgs = arguments?.getString(ARG_VLIGHT_TOKEN, "")

        retrofit = setupRetrofit()
        videoPlayer.userAgent = this.playerConfiguration.userAgent
        videoPlayer.setTunnelingEnabled(this.playerConfiguration.isTunnelingEnabled)
    }

    override fun showQualityControl() {
        // Does nothing without a player; otherwise it sends the available and current quality to
        // the UI dialog.
        val player = valvoroTVPlayer ?: return
        val availableQualities = videoPlayer.availableVideoProperties
        val currentQuality = player.quality

        viewModelScope.launch(Dispatchers.Main) {
            _uiEvents.emit(
                PlayerUiEvent.ShowQualityDialog(
                    availableQualities = availableQualities,
                    currentQuality = currentQuality
                )
            )
        }
    }

    fun startVodPlayback(program: Program, isUserSelection: Boolean) {
        // The program is recorded first, even when VOD is disabled and playback goes back to live.
        _currentProgram.value = program

        if (!playerConfiguration.isVodEnabled) {
            switchToLive()
            return
        }

        if (isUserSelection) {
            // Only a user's choice re-enables the catch-up pre-roll; automatic moves to the next
            // program keep the current flag.
            _needToShowCatchupPreRoll.set(true)
        }

        epgProvider?.setCurrentVodProgram(program)

        switchContentMode(ContentMode.Vod(program))
    }

    fun stopPlayer() {
        // Sets the mode field directly, so the tracker and UI get no mode-change event before the
        // player is released.
        contentModeManager.mode = ContentMode.Idle
        releasePlayer()
    }

    fun switchToLive(isAutoSwitch: Boolean = false) {
        // An automatic switch (end of a playlist) turns off the live pre-roll; a user switch turns
        // it on.
        _needToShowPreRoll.set(!isAutoSwitch)
        this.vodPrograms = emptyList()
        clearLivePauseState()

        // Already in Live, only videoPlayer is marked PREPARED. Otherwise the EPG's VOD program is
        // reset to the empty program and the mode switch runs.
        if (contentModeManager.currentMode is ContentMode.Live) {
            startPlayer()
        } else {
            epgProvider?.setCurrentVodProgram(Program.emptyProgram())
            switchContentMode(ContentMode.Live)
        }
    }

    fun timeCountsTimeChanged() {
        trackerManager.onTimeChanged()
    }

    fun trackFullscreenChanged(isFullscreen: Boolean) {
        trackerManager.setIsFullscreen(isFullscreen)
    }

    fun userSelectedNewQuality(quality: Quality) {
        val player = valvoroTVPlayer ?: return
        // The quality is saved only when the player accepts it, so a rejected choice never becomes
        // the default for new players.
        if (player.setQuality(quality)) {
            QualityUtils.saveToSharedPreferences(quality)
        } else {
            Loggi.w("ViewModel +++", "VM: Failed to set new quality $quality on player")
        }
    }

    // Views the hosting fragment hands over to the player.
    data class FragmentViewParams(
        val liveStreamVideoPanel: LiveStreamControlsView,
        val adContainerViewGroup: ViewGroup,
        val tvisContainer: TvisContainerView,
        val videoContainer: StyledPlayerView,
        val playerInitStartTime: Long,
    )

    // Wall-clock and stream positions captured when a live stream is paused.
    data class LivePauseState(
        val realWorldPauseTimestampMs: Long,
        val liveStreamPauseTimestampMs: Long,
    )
}

private val TAG = "ViewModel +++"
