/*
 * Runs a live TV stream player inside an Android fragment, taking it from a remote config to
 * playback. onViewCreated resolves a config URL, initializePlayerFromRemoteConfig parses it,
 * initializePlayer creates the player and asks an orbit provider for stream data, and
 * streamDataReceiver asks for playlists. playlistListener then builds a LiveStreamInfoResolver and
 * startPlayer starts the player. These callbacks share mutable fields (player, tracker, EPG
 * provider, resolver, providers) that each step fills for the next one. Supervisor-scope jobs
 * handle buffering timeouts, fullscreen measuring, reserve-config polling, forced capping and cast
 * discovery, and release cancels them all.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.thirdegg.chromecast.api.v2.ChromeCast
import java.net.CookieHandler
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.api.LiveStreamInfoProvider
import ru.welsavia.channelone.tv1player.api.OrbitInfoProvider
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.StreamDataCallback
import ru.welsavia.channelone.tv1player.api.model.CafSender
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.api.entries.Watermark
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.cast.ChromeCastDeviceViewModel
import ru.welsavia.channelone.tv1player.cast.ChromeCastIsAvailableListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastService
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.di.module.HttpModule
import ru.welsavia.channelone.tv1player.dialog.ErrorDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.SelectCafDeviceDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.SelectQualityDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.WarningDialogBuilder
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.VLightConfig
import ru.welsavia.channelone.tv1player.epg.EpgApiListener
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.InternalEpgListener
import ru.welsavia.channelone.tv1player.epg.model.ClientProgram
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.exceptions.StreamException
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.WarningId
import ru.welsavia.channelone.tv1player.player.model.mapper.GeoInfoMapper
import ru.welsavia.channelone.tv1player.player.model.mapper.OrbitDependentlyDataSourceMapper
import ru.welsavia.channelone.tv1player.providers.MediahillsProvider
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.AdCounter
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingConfigMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.DefaultValues
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.IdHelper
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.NetworkUtils
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.welsavia.channelone.tv1player.util.ScreenResolutionUtils
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.UrlModifier
import ru.welsavia.channelone.tv1player.util.VLightUtils
import ru.welsavia.channelone.tv1player.widget.FragmentContainerLayout
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.tvis.views.TvisContainerView

/**
 * Open for subclassing. createNewInstance sets the argument bundle before onCreate runs, and
 * onCreate, onViewCreated and createPlayer all read values from that bundle.
 */
open class ValvoroTVPlayerFragment : BaseFragment() {

    internal lateinit var logoProgressBar: ProgressBar
    internal lateinit var largeProgressBar: ProgressBar
    private lateinit var defaultBlackoutMessage: TextView

    /**
     * Each checker job is cancelled before it is replaced, so at most one job of each kind runs at
     * a time. release cancels every one of them.
     */
    private var fullscreenCheckerJob: Job? = null
    private var bufferingTimeoutCheckerJob: Job? = null
    private var reserveFlagCheckerJob: Job? = null
    internal var beforeForceCappingCheckJob: Job? = null
    private var forceCappingCheckerJob: Job? = null
    private var geoInfo: GeoInfo? = null
    private var orbitDependentlyDataSource: OrbitDependentlyDataSource? = null

    /**
     * A SupervisorJob keeps one failing child (for example a polling loop) from cancelling its
     * siblings. Work runs on Dispatchers.Default unless a launch names Dispatchers.Main, as the
     * fullscreen checker and cast scanner do.
     */
    private val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
    }

    private lateinit var valvoroLogo: ImageView
    private var currentLiveStreamInfoProvider: LiveStreamInfoProvider? = null
    private var simpleExoPlayerView: StyledPlayerView? = null
    private lateinit var playerContainer: ViewGroup
    private lateinit var tvisContainer: TvisContainerView

    /**
     * Computed once, on first access, as the time since the last onResume. Example: onResume at
     * t=1000 ms and the first createPlayer at t=3500 ms give 2500. Players created later reuse
     * 2500 because the value is lazy.
     */
    private val playerInitStartTime by lazy { System.currentTimeMillis() - startTime }
    private var playerStateListener: VideoPlayer.OnStateChangedListener =
        VideoPlayer.OnStateChangedListener.Empty

    private val defaultAdClickListener = object : AdClickListener {
        override fun onAdClicked(url: String) {
            runInMainThread { openBrowser(url) }
        }
    }
    /**
     * Created players receive a lambda that reads this field on each click, so a listener set with
     * setAdClickListener also applies to a player that already exists.
     */
    private var adClickListener: AdClickListener = defaultAdClickListener

    /**
     * Reset in every onResume and read through playerInitStartTime.
     */
    private var startTime: Long = 0
    private var screenResolution: ScreenResolutionUtils.ScreenResolution? = null

    /**
     * Seeded from the arguments in onCreate. The reserve-flag poller overwrites it before
     * re-initialising, so a retry during IN_PROGRESS reloads the URL most recently switched to.
     */
    private var currentConfigUrl: String? = null

    internal val apiMustacheResolver = ApiMustacheResolver()

    /**
     * Only WARNTO gets a dialog, using the config's text or the built-in loading-timeout string,
     * with a button that calls retry(). Other warning ids are ignored. This handler is reached
     * only through the default onBufferingTimeout.
     */
    private val valvoroTVPlayerWarningHandlerDefault: ValvoroTVPlayerWarningHandler =
        object : ValvoroTVPlayerWarningHandler {
            override fun handleWarning(warningId: WarningId) {
                if (!isAdded) return
                val context = context ?: return // early return if no context
                when (warningId) {
                    WarningId.WARNTO -> {
                        val errorMsg = playerConfiguration.messageIfNoFirstPlayOrAdText
                            ?: context.getString(R.string.loading_timeout_message)
                        val buttonText = context.getString(R.string.video_retry_button)
                        showDialogSafely(
                            WarningDialogBuilder(context, errorMsg, buttonText)
                                .setOnClickButton { retry() }
                                .build()
                        )
                    }
                    else -> {}
                }
            }
        }

    /**
     * The buffering checker is cancelled first so that a timeout warning cannot pop up over the
     * error dialog. Retry calls retry(); Exit and cancelling the dialog both finish the host
     * activity.
     */
    private val valvoroTVPlayerErrorHandlerDefault: ValvoroTVPlayerErrorHandler =
        object : ValvoroTVPlayerErrorHandler {
            override fun handleError(errorId: ErrorId, individualErrorCode: String?) {
                if (!isAdded) return
                bufferingTimeoutCheckerJob?.cancel()
                val context = context ?: return
                showDialogSafely(
                    ErrorDialogBuilder(context, errorId, individualErrorCode)
                        .setOnRetryClickButton { retry() }
                        .setOnExitClickButton { finishActivityIfExist() }
                        .setOnCancelListener { finishActivityIfExist() }
                        .build()
                )
            }
        }
    /**
     * Replaceable through setValvoroTVPlayerErrorHandler, where null restores the default above.
     */
    private var valvoroTVPlayerErrorHandler: ValvoroTVPlayerErrorHandler = valvoroTVPlayerErrorHandlerDefault

    private var currentOrbitInfoProvider: OrbitInfoProvider? = null

    private val httpClient: OkHttpClient = HttpModule().provideOkHttpClient()

    private val configParser = ConfigParser(httpClient)
    internal lateinit var playerConfiguration: PlayerConfiguration

    private var isPictureInPicture = false

    internal var valvoroTVPlayer: ValvoroTVPlayer? = null

    internal var cafScannerJob: Job? = null
    internal var cafSender: CafSender? = null

    internal var timeCountsResolver: TimeCountsResolver? = null
    private var adCounter: AdCounter? = null
    internal var valvoroStatisticTracker: ValvoroStatisticTracker? = null
    internal lateinit var liveStreamVideoPanel: LiveStreamControlsView

    internal var chromeCastService: ChromeCastService? = null
    private lateinit var retrofit: Retrofit
    private lateinit var playerDataSource: PlayerDataSource
    /**
     * True if the next restart must request new live stream info
     */
    private var isNeedToGetNewLiveStreamInfo = false
    /**
     * True if player running under hidden state
     */
    private var isHiddenState = false

    /**
     * True if the pre-roll should be shown
     */
    internal var needToShowPreRoll: Boolean = true

    internal var dialogButtonListener: DialogButtonListener? = null
    /**
     * True if main video playback completed.
     */
    internal var mainVideoPlaybackCompleted = false

    /**
     * Held only while cast discovery runs on Wi-Fi. startCastDiscovery releases any held lock
     * before taking a new one, and onPause releases it.
     */
    private var multicastLock: WifiManager.MulticastLock? = null
    internal var isFirstStart = true
    /**
     * True between restoreState and the next startPlayer. While it is set, the first start after a
     * restore does not auto-play, and restartPlayer's default isAutoPlay is false.
     */
    private var mRestoring = false
    private var drmInfo: DrmInfo? = null
    private var epgProvider: EpgProvider? = null

    internal var liveStreamInfoResolver: LiveStreamInfoResolver? = null

    /**
     * Starts as the Empty listener. initValvoroTracker swaps in one that forwards to the current
     * tracker, so secondary API errors raised before the remote config loads go to Empty.
     */
    internal var secondaryApiErrorListener: SecondaryApiErrorListener = SecondaryApiErrorListener.Empty
        private set

    private var fetchAvailableQualitiesListener: VideoPlayer.OnFetchAvailableQualitiesListener =
        VideoPlayer.OnFetchAvailableQualitiesListener.Empty

    private var onSubtitlesAvailableListener: VideoPlayer.OnSubtitlesAvailableListener =
        VideoPlayer.OnSubtitlesAvailableListener.Empty

    private var bufferingPlayerListener: BufferingPlayerListener = BufferingPlayerListener.Empty

    internal var mValvoroTVPlayerListener: ValvoroTVPlayerListener = ValvoroTVPlayerListener.Empty

    internal var chromeCastIsAvailableListener: ChromeCastIsAvailableListener =
        ChromeCastIsAvailableListener.Empty

    internal var chromeCastStreamListener: ChromeCastStreamListener = ChromeCastStreamListener.Empty

    internal var epgListener: EpgListener = EpgListener.Empty

    private var adEventsListener: AdEventsListener = AdEventsListener.Empty

    private var vastViewOverlayProducer: (() -> VastViewOverlay)? = null

    internal var mainVideoWasStarted: Boolean = false

    private var resizeMode: Int = 0

    /**
     * The default shows the WARNTO warning dialog, and the default resume callback dismisses it.
     * setOnBufferTimeout can replace either one, or disable it with null.
     */
    private var onBufferingTimeout: (() -> Unit)? = { valvoroTVPlayerWarningHandlerDefault.handleWarning(WarningId.WARNTO) }

    private var onBufferingResume: (() -> Unit)? = { dismissDialogIfExist() }

    private val completionCallbacks = CompletionCallbacksImpl(this)

    /**
     * Last step of the loading chain, called when LiveStreamInfoProvider finishes. The provider
     * reference is cleared first so that cancelActiveCalls cannot cancel a request that has
     * already completed.
     */
    private val playlistListener = object : LiveStreamInfoProvider.LiveStreamPlaylistListener {

        override fun onComplete(liveStreamInfo: LiveStreamInfo?) {
            currentLiveStreamInfoProvider = null
            if (!isAdded) return

            if (liveStreamInfo != null) {
                geoInfo = GeoInfoMapper.mapToGeInfo(liveStreamInfo)
                // srcOrder is forced non-null here, so the remote config must have filled it
                // before any playlist arrives. The resolver gets the ordered sources, the tries
                // allowed per URL and the initial bitrate.
                liveStreamInfoResolver = LiveStreamInfoResolver(
                    liveStreamInfo,
                    playerConfiguration.srcOrder!!,
                    playerConfiguration.oneUrlMaxTries,
                    playerConfiguration.initialBitrate
                )
                // Auto-plays only when this is not a restored start and the config asks for
                // playback after init.
                startPlayer(!mRestoring && playerConfiguration.isPlayAfterInit)
            } else {
                processError(
                    ErrorId.LS,
                    null
                )
            }
        }

        override fun onError(errorType: ErrorId) {
            currentLiveStreamInfoProvider = null

            if (!isAdded) return

            // A PTB (proxy block) error is reported without a code and is not tracked. Every other
            // error type gets a generated error code, is sent to the statistics tracker as a
            // StreamException, and is then shown with that code.
            if (errorType == ErrorId.PTB) {
                processError(errorType, null)
            } else {
                val errorCode = IdHelper.generateErrorCode()
                val errorTitle = StringUtils.createErrorTitle(errorType)
                val exception = StreamException("Stream balancer config fetch error")
                trackError(errorTitle, exception, errorCode, errorType)
                processError(errorType, errorCode)
            }
        }

        override fun onSecondaryApiParseResponseError(apiUrl: String?, e: Throwable?) {
            secondaryApiErrorListener.onParseResponseError(apiUrl, e)
        }

        override fun onSecondaryApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
            secondaryApiErrorListener.onRequestHttpErrorCode(httpErrorCode, apiUrl, e)
        }
    }

    /**
     * Receives the orbit provider's result and moves the chain on to the playlist request. The EPG
     * provider is rebuilt before it is handed to the tracker, so the tracker never keeps a
     * released one.
     */
    private val streamDataReceiver = object : StreamDataCallback {
        override fun collectStreamData(liveStreamApiDataSource: LiveStreamApiDataSource, orbitTrackingData: OrbitTrackingData) {
            initEpgProvider(liveStreamApiDataSource.epgUrl)
            val valvoroTracker = valvoroStatisticTracker
            val epgProvider = epgProvider

            if (epgProvider != null && valvoroTracker != null) {
                valvoroTracker.setEpgProvider(epgProvider)
            }

            valvoroTracker?.replaceDataFromOrbit(orbitTrackingData)
            // The custom CDN domain goes into apiMustacheResolver before LiveStreamInfoProvider is
            // built with that resolver, so playlist URLs are resolved with it.
            playerConfiguration.customCdnDomain?.let { customCdnDomain ->
                apiMustacheResolver.setCustomCdnDomain(customCdnDomain)
            }
            currentOrbitInfoProvider = null
            orbitDependentlyDataSource = OrbitDependentlyDataSourceMapper.map(liveStreamApiDataSource)
            currentLiveStreamInfoProvider = LiveStreamInfoProvider(
                retrofit, liveStreamApiDataSource, apiMustacheResolver, playerConfiguration.teleportConfig
            )
            currentLiveStreamInfoProvider?.requestLiveStreamInfo(
                playlistListener
            )
        }

        override fun sendSelectedOrbit(orbitInfo: OrbitInfo) {
            Loggi.d("SELECTED_TIMEZONE", "selected orbit is: $orbitInfo")
            // An epgId of -1 is treated as "no id" and leaves the tracker's EPG id unchanged. The
            // host listener still hears about the orbit change.
            if (orbitInfo.epgId != -1) {
                valvoroStatisticTracker?.setEpgId(orbitInfo.epgId.toString())
            }
            mValvoroTVPlayerListener.onOrbitChanged(orbitInfo)
        }
    }

    /**
     * Each Wi-Fi state broadcast cancels the previous scan and starts a new one on the main
     * dispatcher. The receiver is registered in onResume and unregistered in onPause.
     */
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            cafScannerJob?.cancel()
            cafScannerJob = coroutineScope.launch(Dispatchers.Main) {
                startCastDiscovery(cafSender)
            }
        }
    }

    /**
     * Returns false when there is no player. Otherwise casting is offered only while the player is
     * STARTED, PREPARED or PAUSED.
     */
    internal fun isStateCorrectForChromeCast(): Boolean {
        val state = valvoroTVPlayer?.state ?: return false
        return isStateCorrectForChromeCast(state)
    }

    private fun isStateCorrectForChromeCast(state: VideoPlayer.State): Boolean {
        return state == VideoPlayer.State.STARTED
                || state == VideoPlayer.State.PREPARED
                || state == VideoPlayer.State.PAUSED
    }

    /**
     * Cancels both in-flight requests of the loading chain and drops the references, so late
     * callbacks from them no longer match current providers.
     */
    private fun cancelActiveCalls() {
        cancelActiveLiveStreamInfoProviderCall()
        cancelActiveOrbitInfoProviderCall()
    }

    private fun cancelActiveLiveStreamInfoProviderCall() {
        currentLiveStreamInfoProvider?.cancelActiveCall()
        currentLiveStreamInfoProvider = null
    }

    private fun cancelActiveOrbitInfoProviderCall() {
        currentOrbitInfoProvider?.cancelActiveCall()
        currentOrbitInfoProvider = null
    }

    internal fun clearTracker() {
        valvoroStatisticTracker?.releaseTracker()
        valvoroStatisticTracker = null
    }

    /**
     * Requires initPlayerUi and initAdContainer to have run, because it throws when the player
     * view is missing. It also expects the remote config to be applied, since most of its
     * arguments are read from playerConfiguration.
     */
    private fun createPlayer(): ModernValvoroTVPlayer {
        val isSoftwareRender = arguments?.getBoolean("is_software_ad_render", false)?: false

        // Extract the nullable value to a local val to avoid "Smart cast" issues
        val playerView = simpleExoPlayerView ?:
        throw RuntimeException("Player view is null")

        return ModernValvoroTVPlayer(
            requireContext(),
            liveStreamVideoPanel,
            playerConfiguration.userAgent,
            playerContainer,
            tvisContainer,
            playerConfiguration.isTvPlayer,
            playerView, // Local immutable reference
            completionCallbacks,
            bufferingPlayerListener,
            adEventsListener,
            isPictureInPicture,
            isFirstStart,
            AdPlayerSettings(
                playerConfiguration.adLoadOnQuartile,
                playerConfiguration.midrollSlotDurationBehaviour,
                { url -> adClickListener.onAdClicked(url) },
                !playerConfiguration.isMidrollSkipDisabled,
                playerConfiguration.isUseMultiVast
            ),
            isSoftwareRender,
            playerConfiguration,
            playerInitStartTime,
            playerConfiguration.prerollsIntervalSec,
            playerConfiguration.allowedAdvertDomains
        ).apply {
            // Forced capping is applied only when enabled in the config. Aesthete capping is
            // applied only when enabled and this is not a TV player.
            setAutoCappingIsEnabled(playerConfiguration.isAutoCappingEnabled)
            if (playerConfiguration.isForcedCappingEnabled) {
                setForceCappingBitrate(playerConfiguration.forcedCappingMaxBitrateKbps)
            }
            if (playerConfiguration.isAestheteCappingEnabled && !playerConfiguration.isTvPlayer) {
                setAestheteCappingBitrate(playerConfiguration.aestheteCappingMaxBitrateKbps)
            }
            // The overlay producer and listeners are read from fields here, so values set before
            // this call carry over to every new player, including players made by restartPlayer.
            vastViewOverlayProducer?.let { setVastViewOverlayProducer(it) }
            setOnFetchAvailableQualitiesListener(fetchAvailableQualitiesListener)
            setOnSubtitlesAvailableListener(onSubtitlesAvailableListener)
            setOnStateChangedListener(playerStateListener)
            // Reports cast availability on each player state change: false when no cast service
            // exists, otherwise true only for a castable state with at least one discovered
            // device.
            setOnChromeCastStateAvailableListener(
                object : ValvoroTVPlayer.OnChromeCastStateChangedListener {
                    override fun onStateChanged(state: VideoPlayer.State) {
                        if (chromeCastService == null) {
                            chromeCastIsAvailableListener.onChromeCastIsAvailableListener(false)
                        } else {
                            chromeCastIsAvailableListener.onChromeCastIsAvailableListener(
                                isStateCorrectForChromeCast(state) && chromeCastService?.isAvailableDevices() == true
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Maps error ids to coarse codes for the host listener. API0DE and API0NW become
     * REMOTE_CONFIG; API1NW, API1UN and PTB become NETWORK; everything else, including null,
     * becomes LIVE_STREAM.
     */
    private fun extractErrorCode(errorId: ErrorId?): VideoPlayer.ErrorCode {
        return when (errorId) {
            ErrorId.API0DE,
            ErrorId.API0NW -> VideoPlayer.ErrorCode.REMOTE_CONFIG

            ErrorId.API1NW,
            ErrorId.API1UN,
            ErrorId.PTB -> VideoPlayer.ErrorCode.NETWORK

            else -> VideoPlayer.ErrorCode.LIVE_STREAM
        }
    }

    internal fun finishActivityIfExist() {
        activity?.finish()
    }

    /**
     * Builds Widevine DRM info with the config's secure API URL as the license endpoint. If
     * UnsupportedDrmException is thrown, it is logged and drmInfo keeps its previous value.
     */
    private fun generateDrmInfo() {
        try {
            drmInfo = DrmInfo(DrmUtils.DrmScheme.WIDEVINE.schemeName, playerConfiguration.apiSecureUrl, arrayOf(), false)
        } catch (e: UnsupportedDrmException) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to the argument config URL when the resolved URL is null but a switch is
     * requested. For example, url=null with needToSwitch=true becomes the argument URL with
     * needToSwitch=true, which lets the poller switch back to it.
     */
    private suspend fun getActualUrlConfig(vLightConfig: VLightConfig?): VLightUtils.FetchVLightBeatResult {
        val result = VLightUtils.getActualUrl(vLightConfig)
        return if (result.url == null && result.needToSwitch) {
            VLightUtils.FetchVLightBeatResult(configFromArgs, true)
        } else {
            result
        }
    }

    /**
     * Re-read from the arguments on each access, with a fallback when the key or the bundle is
     * missing.
     */
    private val configFromArgs: String
        get() = arguments?.getString("arg_remote_config_url", "") ?: ""

    private val correctPlayerResId: Int
        get() = playerConfiguration.resLiveStreamControls

    /**
     * Makes the cast overlay inside the player container visible. showViewsAfterChromecast hides
     * it again.
     */
    internal fun hideViewsForChromecast() {
        val castLayout = playerContainer.findViewById<View>(R.id.cast_layout)
        castLayout?.visibility = View.VISIBLE
    }

    /**
     * Hiding the logo does not hide loading feedback: the large progress bar takes over, as the
     * config allows.
     */
    private fun hideValvoroLogo() {
        valvoroLogo.visibility = View.GONE
        logoProgressBar.visibility = View.GONE
        showProgressbar()
    }

    /**
     * The ad container also serves as playerContainer, which createPlayer and the cast overlay
     * helpers use.
     */
    private fun initAdContainer(parentView: View) {
        val adsContainer = parentView.findViewById<ViewGroup>(R.id.ad_container)
            .also { playerContainer = it }
        adsContainer.setBackgroundColor(playerConfiguration.backgroundColor)
        tvisContainer = parentView.findViewById(R.id.tvis_container)
    }

    private fun initDefaultBlackoutMessageView(view: View) {
        defaultBlackoutMessage = view.findViewById<TextView>(R.id.blackout_default_message)
            .also { it.visibility = View.INVISIBLE }
    }

    /**
     * DRM info is built only when the resolver says the current stream needs it. Otherwise it is
     * cleared, so a non-DRM stream never carries data left over from an earlier stream.
     */
    private fun initDrmInfo() {
        if (liveStreamInfoResolver?.isNeedDrmInfo() == true) {
            generateDrmInfo()
        } else {
            drmInfo = null
        }
    }

    private fun initEpgProvider(epgUrl: String?) {
        // A null EPG URL keeps any existing provider. A non-null one releases the old provider
        // before a new one replaces it.
        if (epgUrl == null) return
        epgProvider?.releaseEpgProvider()

        val epgApiListener: EpgApiListener = object : EpgApiListener {
            override fun onEpgApiParseResponseError(apiUrl: String, e: Throwable?) {
                secondaryApiErrorListener.onParseResponseError(apiUrl, e)
            }

            override fun onEpgApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String, e: Throwable?) {
                secondaryApiErrorListener.onRequestHttpErrorCode(httpErrorCode, apiUrl, e)
            }
        }

        val internalEpgListener = object : InternalEpgListener {
            override fun newProgramStarted(program: Program) {
                runInMainThread { mValvoroTVPlayerListener.onProgramStarted(program) }
                // Each new program also triggers a provider update in the background with
                // isStart=true, off the main thread.
                coroutineScope.launch {
                    updateMediahills(true)
                }
            }

            // Only a ModernValvoroTVPlayer that has left the NULL state is asked to start its TVIS
            // service.
            override fun onTvisUrlChanged() {
                (valvoroTVPlayer as? ModernValvoroTVPlayer)
                    ?.takeIf { it.state != VideoPlayer.State.NULL }
                    ?.startTvisServiceIfNeed()
            }
        }
        val epgInitialData = EpgInitialData(
            epgUrl,
            playerConfiguration.epgApiRequestRepeatSec,
            playerConfiguration.epgRefreshRepeatSec,
        )
        epgProvider = EpgProvider(
            epgInitialData,
            internalEpgListener,
            epgApiListener,
            retrofit,
        )
    }

    private fun initPlayerUi(view: View) {
        liveStreamVideoPanel = view.findViewById<LiveStreamControlsView>(R.id.live_stream_controls)
            .apply {
                setIsTvPlayer(playerConfiguration.isTvPlayer)
                // This sets a process-wide flag in DeviceUtils, so the last fragment to build its
                // UI decides TV mode for all code that reads it.
                DeviceUtils.isTvModeEnabled = playerConfiguration.isTvPlayer
                setProgressBarVisibility(playerConfiguration.isProgressBarVisible)
                setProgramTitleIsVisible(playerConfiguration.isProgramTitleVisible)
            }

        simpleExoPlayerView = view.findViewById(R.id.player_view)
        // The built-in ExoPlayer controller is turned off because the inflated
        // LiveStreamControlsView provides the controls. resizeMode is applied here so a fill type
        // set before the view existed is not lost.
        simpleExoPlayerView?.apply {
                setResizeMode(resizeMode)
                setUseController(false)
                requestFocus()
                setBackgroundColor(playerConfiguration.backgroundColor)
                setShutterBackgroundColor(playerConfiguration.backgroundColor)
            }
    }

    /**
     * The new listener looks up valvoroStatisticTracker on each call, so it follows tracker
     * replacements without being rebuilt.
     */
    private fun initSecondaryApiErrorListener() {
        secondaryApiErrorListener = object : SecondaryApiErrorListener {
            override fun onParseResponseError(apiUrl: String?, e: Throwable?) {
                valvoroStatisticTracker?.onApiParseResponseError(apiUrl, e)
            }

            override fun onRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) {
                valvoroStatisticTracker?.onApiRequestHttpErrorCode(httpErrorCode, apiUrl, e)
            }
        }
    }

    /**
     * Must run before any show or hide of the progress bars, because those fields are lateinit and
     * are first assigned here.
     */
    private fun initVitinaLogo(view: View) {
        valvoroLogo = view.findViewById(R.id.logo_valvoro)
        logoProgressBar = view.findViewById(R.id.progress_bar)
        largeProgressBar = view.findViewById(R.id.large_progress_bar)
        if (playerConfiguration.isLogoVisible) {
            showValvoroLogo()
        } else {
            hideValvoroLogo()
        }
    }

    /**
     * Releases the old tracker and then builds a new one. It reuses the time counter and ad
     * counter created in onCreate, or local fresh instances if those fields are null. The
     * secondary error listener is set here so that initializePlayer can pass it to the orbit
     * provider.
     */
    internal fun initValvoroTracker(trackingConfig: Tracking?) {
        clearTracker()
        initSecondaryApiErrorListener()
        val trackingInfo: TrackingInfo = TrackingConfigMapper.mapConfigToInfo(trackingConfig)
        val localTimeCountsResolver = timeCountsResolver ?: TimeCountsResolver()
        val localAdCounter = adCounter ?: AdCounter()
        valvoroStatisticTracker = ValvoroStatisticTracker(
            trackingInfo,
            TrackingMustacheResolver(localTimeCountsResolver),
            localTimeCountsResolver,
            localAdCounter,
            playerConfiguration.userAgent
        )
    }

    /**
     * Does nothing without a watermark or token. Otherwise it shows the container, but fills in
     * the text (token:sdkVersion) only when the tracker's user id equals the token.
     */
    internal fun initWatermark(watermark: Watermark?) {
        if (watermark == null) return
        (watermark.uidToken ?: return).let { token ->
            val watermarkContainer = view?.findViewById<LinearLayout>(R.id.watermark_container)
            watermarkContainer?.visibility = View.VISIBLE
            Loggi.d(TrackerSettings.getUserId())
            if (TrackerSettings.getUserId() == token) {
                watermarkContainer?.findViewById<TextView>(R.id.txt_uid)?.apply {
                    text = "$token:${MustacheUtils.sdkVersion}"
                }
            }
        }
    }

    /**
     * Creates and attaches a new player, then starts the orbit request that leads to
     * streamDataReceiver. Metadata listeners are attached last, to the player just created.
     */
    internal fun initializePlayer() {
        dismissDialogIfExist()
        val player = createPlayer()
        valvoroTVPlayer = player
        val playerView = simpleExoPlayerView ?: return
        player.setDisplay(playerView)
        currentOrbitInfoProvider = OrbitInfoProvider(retrofit, playerConfiguration, streamDataReceiver, secondaryApiErrorListener)
        currentOrbitInfoProvider?.setUpCurrentOrbit()
        setMetaListeners()
    }

    private suspend fun initializePlayerFromRemoteConfig(rawRemoteConfigUrl: String) {
        withContext(Dispatchers.IO) {
            // New session and PR values are generated before the URL is resolved, so each config
            // load uses fresh values in its templates.
            MustacheUtils.regenerateSessionId()
            MustacheUtils.regeneratePR()

            val validUrl = apiMustacheResolver.createValidUrl(rawRemoteConfigUrl)
            var remoteConfigUrl = UrlModifier.addSdkVersionToUrl(validUrl)

            // The first attempt uses the URL with the SDK version appended. Any result other than
            // Finish causes a second parse of the plain URL, and the second result decides the
            // outcome.
            var response = configParser.parse(remoteConfigUrl, apiMustacheResolver)

            // Retry without the SDK version parameter
            if (response !is ConfigParser.ParserResult.Finish) {
                remoteConfigUrl = validUrl
                response = configParser.parse(remoteConfigUrl, apiMustacheResolver)
            }

            when (response) {
                is ConfigParser.ParserResult.Finish -> {}
                is ConfigParser.ParserResult.IncorrectUrlError -> {
                    processError(ErrorId.API0IU, null)
                    return@withContext
                }
                is ConfigParser.ParserResult.ParserError -> {
                    processError(ErrorId.API0DE, null)
                    return@withContext
                }
                is ConfigParser.ParserResult.NetworkError -> {
                    processError(ErrorId.API0NW, null)
                    return@withContext
                }
                else -> {}
            }
            // A Finish result without a config object causes an exception on the force unwrap; the
            // generic catch below turns it into API0NW. A config whose inner result is null is
            // reported as API0DE.
            val jsonRpcResult = (response as? ConfigParser.ParserResult.Finish)?.config
            try {
                val config = jsonRpcResult!!.result?.config
                if (config == null) {
                    processError(ErrorId.API0DE, null)
                    return@withContext
                }

                // Runs on the main thread in this order. The mapper fills playerConfiguration,
                // which the tracker, watermark and createPlayer read. initValvoroTracker sets the
                // error listener that initializePlayer passes to the orbit provider.
                withContext(Dispatchers.Main) {
                    ConfigurationMapper.initRemoteConfig(config, remoteConfigUrl, playerConfiguration)
                    initValvoroTracker(config.tracking)
                    initWatermark(config.watermark)
                    initializePlayer()
                }
            } catch (e: CancellationException) {
                Loggi.e("CANCELLED_INIT", e)
            } catch (e: Exception) {
                Loggi.e("GET_REMOTE_CONFIG_ERROR ", e)
                processError(ErrorId.API0NW, null)
            }
        }
    }

    /**
     * Removes CR, LF and tab characters and trims whitespace and control characters at the ends,
     * so a URL such as "  x\n" becomes "x". The intent is started only if some app can handle it,
     * which avoids ActivityNotFoundException.
     */
    internal fun openBrowser(url: String) {
        Loggi.d(TAG, "Open browser with url = $url")
        // Strip control characters and surrounding whitespace
        val correctUrl = url
            .replace("[\\r\\n\\t]".toRegex(), "")
            .trim { it <= ' ' }

        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(correctUrl)
        activity?.let { activity ->
            if (i.resolveActivity(activity.packageManager) != null) {
                startActivity(i)
            }
        }
    }

    /**
     * May be called from IO or Default threads. Notifying the listener and the error handler is
     * passed to runInMainThread, with the listener called before the handler shows its dialog.
     */
    private fun processError(errorId: ErrorId, individualErrorCode: String?) {
        val videoPlayerErrorCode = extractErrorCode(errorId)
        val message =
            if (errorId == ErrorId.PTB) "Proxy type BLOCK" else "Live Stream Info ErrorType"

        runInMainThread {
            mValvoroTVPlayerListener.onErrorValvoroTVPlayer(
                message, videoPlayerErrorCode
            )
            valvoroTVPlayerErrorHandler.handleError(errorId, individualErrorCode)
        }
    }

    /**
     * Stops the ad, the player and any pending work before reloading. The old player object stays
     * in the field until initializePlayer replaces it.
     */
    private suspend fun reInitializePlayerFromRemoteConfig(rawRemoteConfigUrl: String) {
        valvoroTVPlayer?.stopAdIfNeed()
        valvoroTVPlayer?.cancel()
        valvoroTVPlayer?.stop()
        initializePlayerFromRemoteConfig(rawRemoteConfigUrl)
    }

    private fun releaseEpgProvider() {
        epgProvider?.releaseEpgProvider()
        epgProvider = null
    }

    private fun releasePlayer() {
        valvoroTVPlayer?.stop()
        valvoroTVPlayer = null
    }

    private fun releaseTimeCountersResolver() {
        timeCountsResolver?.release()
        timeCountsResolver = null
    }

    /**
     * A pre-roll flag that was never saved reads back as false, so a restore without a saved
     * player suppresses the pre-roll.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        mRestoring = true
        needToShowPreRoll = savedInstanceState.getBoolean(STATE_PRE_ROLL_COMPLETED)
        mainVideoPlaybackCompleted = savedInstanceState.getBoolean(STATE_MAIN_VIDEO_PLAYBACK_COMPLETED)
        Loggi.d(TAG, "onCreate :: mRestoring=$mRestoring")
    }

    private fun setMetaListeners() {
        valvoroTVPlayer?.setOnMetadataChangeListener(
            object : VideoPlayer.OnMetadataChangeListener {
                override fun onMetadataChanged(timestamp: Long) {
                    runInMainThread { mValvoroTVPlayerListener.onMetadataChanged(timestamp) }
                }
            }
        )
    }

    /**
     * Polls once per second; timeout is in milliseconds. With timeout=10000, the warning fires on
     * the first check after 10 s have passed, and only once. The loop ends as soon as playback or
     * an advert is running. The resume callback runs only if the warning had fired.
     */
    internal fun setupBufferingTimeoutChecker(timeout: Int) {
        bufferingTimeoutCheckerJob?.cancel()
        bufferingTimeoutCheckerJob = coroutineScope.launch {
            var isTrigger = false
            val startTime = System.currentTimeMillis()
            while (isActive) {
                // The check keeps waiting while the player is PREPARING or NULL, while there is no
                // player, or while it is neither STARTED nor showing an advert. It stops in any
                // other case.
                if (valvoroTVPlayer?.state == VideoPlayer.State.PREPARING
                    || valvoroTVPlayer?.state == VideoPlayer.State.NULL
                    || (valvoroTVPlayer?.state != VideoPlayer.State.STARTED
                            && valvoroTVPlayer?.contentType != VideoPlayer.ContentType.ADVERT)
                ) {
                    if (!isTrigger && System.currentTimeMillis() > startTime + timeout) {
                        onBufferingTimeout?.invoke()
                        isTrigger = true
                    }
                } else {
                    if (isTrigger) {
                        onBufferingResume?.invoke()
                    }
                    break
                }

                delay(1000)
            }
        }
    }

    /**
     * Builds the configuration from the arguments only: device type, controls and optional
     * behaviour. The remote config fills in the rest later.
     */
    private fun setupConfiguration(): PlayerConfiguration {
        val playerArguments = arguments
        val playerConfiguration = PlayerConfiguration.createConfiguration()
        ConfigurationMapper.initDeviceType(playerArguments, playerConfiguration)
        ConfigurationMapper.initPlayerControls(playerArguments, playerConfiguration)
        ConfigurationMapper.initOptionalPlayerBehaviour(playerArguments, playerConfiguration)
        return playerConfiguration
    }

    /**
     * Installs the SDK's default cookie manager if another one is set
     */
    private fun setupCookieHandler() {
        // The default is compared by reference, so any other handler, including an equal one, is
        // replaced with the SDK's shared manager.
        val cookieManager = CookieHandler.getDefault()
        if (cookieManager !== DefaultValues.DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DefaultValues.DEFAULT_COOKIE_MANAGER)
        }
    }

    internal fun setupForceCappingCheckerJob(
        forcedCappingConfigUrl: String?,
        forcedCappingConfigReloadAfterMsec: Long,
    ) {
        forceCappingCheckerJob?.cancel()
        // A null URL still cancels the running checker, which turns forced-capping checks off.
        if (forcedCappingConfigUrl == null) return

        forceCappingCheckerJob = coroutineScope.launch {
            checkForceCapping(
                forcedCappingConfigUrl,
                this@ValvoroTVPlayerFragment,
                forcedCappingConfigReloadAfterMsec
            )
        }
    }

    /**
     * Every 5 s, measures how much of the screen the fragment's view covers and tells the tracker
     * whether that counts as fullscreen.
     */
    private fun setupFullscreenChecker() {
        fullscreenCheckerJob?.cancel()
        fullscreenCheckerJob = coroutineScope.launch(Dispatchers.Main) {
            while (isActive) {
                val scrollBounds = Rect()
                val fragmentLayout = view
                if (fragmentLayout?.getGlobalVisibleRect(scrollBounds) == false) {
                    scrollBounds.setEmpty()
                }

                // When the rect starts above or left of the origin, the far edge alone is used as
                // the size. For example, top=-200 and bottom=880 give a height of 880.
                val top = if (scrollBounds.top >= 0) {
                    scrollBounds.bottom - scrollBounds.top
                } else {
                    scrollBounds.bottom
                }
                val height: Int = top
                val left = if (scrollBounds.left >= 0) {
                    scrollBounds.right - scrollBounds.left
                } else {
                    scrollBounds.right
                }
                val width: Int = left
                val areaSize = height * width
                // Example: a 1920x1080 screen is 2,073,600 px and a 1920x1000 view is 1,920,000
                // px, a fraction of about 0.93. That reaches 0.9, so it counts as fullscreen.
                // Without a screen resolution the divisor is 0: a visible area then gives Infinity
                // (counted as fullscreen) and no area gives NaN (not counted).
                val fullScreenSize = (screenResolution?.widthPixels ?: 0) * (screenResolution?.heightPixels ?: 0)
                val fraction: Float = areaSize.toFloat() / fullScreenSize

                valvoroStatisticTracker?.setIsFullscreen(fraction >= FULLSCREEN_RATIO)

                delay(FULLSCREEN_CHECK_TIMEOUT)
            }
        }
    }

    /**
     * Without a config nothing is polled. Otherwise the job waits 60 s, then checks for a config
     * switch every 60 s until it is cancelled.
     */
    private fun setupReserveFlagJob(vLightConfig: VLightConfig?) {
        reserveFlagCheckerJob?.cancel()
        if (vLightConfig == null) return

        reserveFlagCheckerJob = coroutineScope.launch {
            if (!isActive) return@launch
            delay(RESERVE_FLAG_REQUEST_TIMEOUT)
            var fetchVLightResult: VLightUtils.FetchVLightBeatResult = getActualUrlConfig(vLightConfig)
            while (true) {
                val newUrl = fetchVLightResult.url
                // Re-initialises only for a requested switch to a non-null URL that differs from
                // the current one, so repeating the same result does nothing. currentConfigUrl is
                // updated before the reload starts.
                if (fetchVLightResult.needToSwitch && newUrl != null && currentConfigUrl != newUrl) {
                    currentConfigUrl = newUrl
                    reInitializePlayerFromRemoteConfig(newUrl)
                }
                if (!isActive) break
                delay(RESERVE_FLAG_REQUEST_TIMEOUT)
                fetchVLightResult = getActualUrlConfig(vLightConfig)
            }
        }
    }

    private fun showProgressbar() {
        if (playerConfiguration.isProgressBarVisible) {
            largeProgressBar.visibility = View.VISIBLE
        } else {
            largeProgressBar.visibility = View.GONE
        }
    }

    internal fun showViewsAfterChromecast() {
        val castLayout = playerContainer.findViewById<View>(R.id.cast_layout)
        castLayout?.visibility = View.GONE
    }

    private fun showValvoroLogo() {
        valvoroLogo.visibility = View.VISIBLE
        if (playerConfiguration.isProgressBarVisible) {
            logoProgressBar.visibility = View.VISIBLE
        } else {
            logoProgressBar.visibility = View.GONE
        }
        largeProgressBar.visibility = View.GONE
    }

    /**
     * Releases a lock left over from an earlier scan first. Then it handles three cases: Wi-Fi
     * off, Wi-Fi on but not connected, and connected.
     */
    internal suspend fun startCastDiscovery(cafSender: CafSender?) {
        if (cafSender == null) return

        multicastLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        val wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val connectivityManager = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connectionInfo = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // With Wi-Fi off, an active cast is stopped and local playback restarts with auto-play.
        // Listeners are told that streaming stopped and that casting is unavailable.
        if (wifiManager == null || !wifiManager.isWifiEnabled) {
            chromeCastService?.apply {
                if (isStreaming) {
                    showViewsAfterChromecast()
                    restartPlayer(true)
                    stop()
                }
            }
            chromeCastStreamListener.onStreamStop()
            chromeCastIsAvailableListener.onChromeCastIsAvailableListener(false)
        } else if (connectionInfo == null || !connectionInfo.isConnected) {
            delay(CAF_RESTART_TIMEOUT)
            startCastDiscovery(cafSender)
        } else {
            // Discovery needs the device's IP address; without one the scan quietly ends and keeps
            // no lock.
            val ipAddress = NetworkUtils.getDeviceIpAddress(wifiManager) ?: return

            // A multicast lock is taken because Wi-Fi may otherwise drop the multicast packets
            // that device discovery uses. onPause or the next scan releases it.
            val multicastLock = wifiManager.createMulticastLock(ValvoroTVPlayerFragment::class.java.name)
                ?.apply {
                    setReferenceCounted(true)
                    acquire()
                }
            this@ValvoroTVPlayerFragment.multicastLock = multicastLock

            // The old service is stopped before the new one is stored. Each device-list change
            // re-checks player state together with whatever service is stored at that moment.
            chromeCastService?.stop()
            val chromeCastService = ChromeCastService(cafSender)
            chromeCastService.startDiscovery(ipAddress)
            chromeCastService.onDeviceListChanged {
                chromeCastIsAvailableListener.onChromeCastIsAvailableListener(
                    (isStateCorrectForChromeCast() && this@ValvoroTVPlayerFragment.chromeCastService?.isAvailableDevices() == true)
                )
            }
            this@ValvoroTVPlayerFragment.chromeCastService = chromeCastService
        }
    }

    /**
     * The DRM decision is made before the data source is mapped, because the mapper receives
     * drmInfo. Clearing mRestoring here means only the first start after a restore is affected by
     * it.
     */
    private fun startPlayer(autoPlayback: Boolean) {
        initDrmInfo()
        mRestoring = false
        valvoroTVPlayer?.onVideoResolutionChangedListener(
            object : VideoPlayer.OnVideoResolutionChangedListener {
                override fun onVideoResolutionChanged(width: Int, height: Int) {
                    mValvoroTVPlayerListener.onVideoResolutionChanged(width, height)
                }
            }
        )

        val actualStreamData: SourceInfo
        try {
            // Running out of source URLs is shown as an LS error. A missing resolver throws
            // IllegalArgumentException, which this catch does not handle.
            actualStreamData = liveStreamInfoResolver?.getActualStreamData()
                ?: throw IllegalArgumentException("No stream data")
        } catch (e: EmptyUrlsQueueException) {
            processError(ErrorId.LS, null)
            return
        }
        val playerDataSource = PlayerDataSourceMapper.mapDataToLivePlayerDataSource(
            actualStreamData,
            drmInfo,
            playerConfiguration,
            autoPlayback,
            geoInfo,
            orbitDependentlyDataSource,
            secondaryApiErrorListener,
            needToShowPreRoll
        )
        this.playerDataSource = playerDataSource

        // The quality saved in shared preferences is set before start, so the new player begins at
        // the user's last choice.
        context?.let { ctx ->
            valvoroTVPlayer?.selectedQuality = QualityUtils.getFromSharedPreferences(ctx)
        }
        valvoroTVPlayer?.start(
            playerDataSource,
            isHiddenState,
            valvoroStatisticTracker,
            epgProvider
        )
        runInMainThread { mValvoroTVPlayerListener.onInitValvoroTVPlayer(valvoroTVPlayer) }
        hideValvoroWelcomeMessage()
    }

    private fun trackError(errorTitle: String, error: Throwable, errorCode: String, errorId: ErrorId) {
        valvoroStatisticTracker?.mainContentError(
            errorTitle, error, errorCode, errorId
        )
    }

    internal suspend fun updateMediahills(isStart: Boolean) {
        MediahillsProvider.updateMediahillsData(
            context,
            playerConfiguration.mediahillsSocApiUrl,
            playerConfiguration.mediahillsToken,
            isStart,
            retrofit,
            apiMustacheResolver,
            playerConfiguration.epgId
        )
    }

    /**
     * Public read of the EPG's current program. It falls back to an empty program when there is no
     * EPG provider or no current program.
     */
    val currentClientProgram: ClientProgram
        get() = (epgProvider?.getCurrentClientProgram() ?: Program.emptyProgram().toClientProgram())

    internal fun hideDefaultBlackoutMessage() {
        defaultBlackoutMessage.visibility = View.INVISIBLE
    }

    internal fun hideValvoroWelcomeMessage() {
        valvoroLogo.visibility = View.GONE
        logoProgressBar.visibility = View.GONE
        largeProgressBar.visibility = View.GONE
    }

    internal fun hideWelcomeProgressBar() {
        logoProgressBar.visibility = View.GONE
        largeProgressBar.visibility = View.GONE
    }

    /**
     * super.onCreate runs first and the setup block runs after it. ValvoroSDK.instance must
     * already be initialised, or the forced unwrap throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        setupCookieHandler()
        playerConfiguration = setupConfiguration()
        currentConfigUrl = configFromArgs
        timeCountsResolver = TimeCountsResolver()
        adCounter = AdCounter()
        retrofit = RetrofitOkHttpClient.getClient(
            ValvoroSDK.instance!!,
            playerConfiguration.connectTimeout,
            playerConfiguration.readTimeout,
        )
        // Restores the pre-roll and completion flags and marks the next start as a restored one.
        savedInstanceState?.let(::restoreState)
    }

    /**
     * All player, provider, tracker and job resources are tied to the view's lifetime and released
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Loggi.d(TAG, "onDestroyView")
        release()
    }

    /**
     * Marks the player hidden and frees the multicast lock. Unregistering is wrapped in try
     * because Android throws when the receiver is not registered.
     */
    override fun onPause() {
        super.onPause()
        isHiddenState = true
        valvoroTVPlayer?.setHiddenState(true)
        multicastLock?.let {
            if (it.isHeld) {
                it.release()
                multicastLock = null
            }
        }
        try {
            context?.unregisterReceiver(wifiStateReceiver)
        } catch (e: Exception) {
            Loggi.w(RECEIVER_TAG, "Error on unregister wifi receiver: ${e.message}")
        }
    }

    /**
     * Any change of picture-in-picture mode, entering or leaving, stops and clears the current ad
     * after updating the player and tracker.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        this.isPictureInPicture = isInPictureInPictureMode
        valvoroStatisticTracker?.setOnPipMode(isPictureInPicture)
        valvoroTVPlayer?.let {
            it.setIsInPictureOnPicture(isPictureInPicture)
            it.stopAdIfNeed()
            it.clearCurrentAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // startTime is reset before the player is resumed, so playerInitStartTime (if not yet
        // read) measures from the latest resume.
        startTime = System.currentTimeMillis()
        isHiddenState = false
        valvoroTVPlayer?.let {
            it.setHiddenState(false)
            it.resumeFromBackground(playerConfiguration.isPlayingInBackground)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        try {
            context?.registerReceiver(wifiStateReceiver, intentFilter)
        } catch (e: Exception) {
            Loggi.w(RECEIVER_TAG, "Error on register wifi receiver: ${e.message}")
        }
    }

    /**
     * The pre-roll flag is saved only while a player exists. The completion flag is always saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (valvoroTVPlayer != null) {
            outState.putBoolean(STATE_PRE_ROLL_COMPLETED, needToShowPreRoll)
        }
        outState.putBoolean(STATE_MAIN_VIDEO_PLAYBACK_COMPLETED, mainVideoPlaybackCompleted)
    }

    override fun onStop() {
        super.onStop()
        Loggi.d(TAG, "onStop")
        valvoroTVPlayer?.hidePlayer(playerConfiguration.isPlayingInBackground)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val fragmentContainerLayout = inflater.inflate(
            R.layout.fragment_valvoro_player,
            container,
            false
        ) as FragmentContainerLayout
        // The container reports size changes; the player's maximum resolution is set with height
        // first, then width.
        fragmentContainerLayout.setChangeSizeListener { width, height ->
            val player = valvoroTVPlayer
            player?.setMaxResolution(height, width)
        }

        val correctPlayerResId = correctPlayerResId
        val playerControlsRootView = fragmentContainerLayout.findViewById<FrameLayout>(R.id.controls_layout)
        // The controls layout comes from playerConfiguration, so onCreate must have built the
        // configuration before this runs.
        playerControlsRootView.removeAllViews()
        inflater.inflate(correctPlayerResId, playerControlsRootView, true)
        return fragmentContainerLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get actual screen resolution
        screenResolution = ScreenResolutionUtils.detectScreenResolution(activity)

        setupFullscreenChecker()
        initAdContainer(view)
        initVitinaLogo(view)
        initDefaultBlackoutMessageView(view)
        initPlayerUi(view)

        // Off the main thread: the token is decoded into a config, the config URL is resolved
        // (falling back to the argument URL), the remote config is loaded, and only then does
        // reserve-flag polling start.
        coroutineScope.launch {
            val vLightConfig = VLightUtils.getAndDecodeToken(arguments, apiMustacheResolver)
            val url = getActualUrlConfig(vLightConfig).url
            initializePlayerFromRemoteConfig(url ?: configFromArgs)
            setupReserveFlagJob(vLightConfig)
        }
    }

    /**
     * Called from onDestroyView; the host may also call it. Providers, tracker, player and
     * counters are released before the jobs are cancelled.
     */
    fun release() {
        releaseEpgProvider()
        cancelActiveCalls()
        clearTracker()
        releasePlayer()
        releaseTimeCountersResolver()
        chromeCastService?.stop()
        cafScannerJob?.cancel()
        bufferingTimeoutCheckerJob?.cancel()
        fullscreenCheckerJob?.cancel()
        reserveFlagCheckerJob?.cancel()
        beforeForceCappingCheckJob?.cancel()
        forceCappingCheckerJob?.cancel()
        // Cancelling the scope is final: coroutines launched in it afterwards start already
        // cancelled, so this stays the last step.
        coroutineScope.cancel()
    }

    /**
     * Drops the player before reporting, so the error dialog's retry restarts from a fresh player.
     */
    internal fun removePlayerAndShowError(errorCode: String?) {
        valvoroTVPlayer?.stop()
        valvoroTVPlayer = null
        processError(ErrorId.LS, errorCode)
    }

    /**
     * Always builds a new player. If the player view is gone, it stops after assigning the player
     * without starting it.
     */
    internal fun restartPlayer(isAutoPlay: Boolean = !mRestoring) {
        Loggi.d(TAG, "restartPlayer")
        valvoroTVPlayer?.stop()
        showProgressbar()
        valvoroStatisticTracker?.releaseTracker()
        val player = createPlayer()
        valvoroTVPlayer = player
        val playerView = simpleExoPlayerView ?: return
        player.setDisplay(playerView)
        // After a retry, the flag sends the restart through a new orbit request and playlist
        // fetch. Otherwise the existing resolver is reused to start immediately.
        if (isNeedToGetNewLiveStreamInfo) {
            isNeedToGetNewLiveStreamInfo = false
            currentOrbitInfoProvider = OrbitInfoProvider(retrofit, playerConfiguration, streamDataReceiver, secondaryApiErrorListener)
            currentOrbitInfoProvider?.setUpCurrentOrbit()
        } else {
            startPlayer(isAutoPlay)
        }
    }

    /**
     * Only COMPLETE and IN_PROGRESS configuration states do anything; other states ignore retry.
     */
    fun retry() {
        when (playerConfiguration.configurationState) {
            PlayerConfiguration.ConfigurationState.COMPLETE -> {
                isNeedToGetNewLiveStreamInfo = true
                valvoroTVPlayer?.let {
                    it.stopAdIfNeed()
                    it.cancel()
                    largeProgressBar.visibility = View.VISIBLE
                }
                // Arms the buffering timeout again when the config defines one, so a retry that
                // still does not play shows the warning again.
                playerConfiguration.errorIfNoFirstPlayOrAdAfterMsec
                    ?.let { setupBufferingTimeoutChecker(it.toInt()) }

                restartPlayer()
            }
            // While the config is still loading, a retry reloads the latest config URL in the
            // background instead of restarting the player.
            PlayerConfiguration.ConfigurationState.IN_PROGRESS -> coroutineScope.launch {
                reInitializePlayerFromRemoteConfig(currentConfigUrl ?: configFromArgs)
            }
            else -> {}
        }
    }

    /**
     * Null restores the built-in listener, which opens the clicked URL in a browser on the main
     * thread.
     */
    fun setAdClickListener(adClickListener: AdClickListener?) {
        this.adClickListener = adClickListener ?: defaultAdClickListener
    }

    /**
     * Stored for players created later, and also passed to the current player, if any.
     */
    fun setAdEventsListener(adEventsListener: AdEventsListener) {
        this.adEventsListener = adEventsListener
        valvoroTVPlayer?.setAdEventsListener(adEventsListener)
    }

    fun setBufferingPlayerListener(bufferingPlayerListener: BufferingPlayerListener?) {
        this.bufferingPlayerListener = bufferingPlayerListener ?: BufferingPlayerListener.Empty
        valvoroTVPlayer?.setBufferingPlayerListener(this.bufferingPlayerListener)
    }

    /**
     * Stored only. createPlayer's state listener and cast discovery read this field on every
     * event.
     */
    fun setChromeCastIsAvailableListener(chromeCastIsAvailableListener: ChromeCastIsAvailableListener?) {
        this.chromeCastIsAvailableListener = chromeCastIsAvailableListener ?: ChromeCastIsAvailableListener.Empty
    }

    fun setChromeCastStreamListener(chromeCastStreamListener: ChromeCastStreamListener?) {
        this.chromeCastStreamListener = chromeCastStreamListener ?: ChromeCastStreamListener.Empty
    }

    /**
     * Has no effect.
     */
    @Deprecated("")
    fun setCloseActivityOnRelease(closeActivityOnRelease: Boolean) {
    }

    fun setDialogButtonListener(dialogButtonListener: DialogButtonListener?) {
        this.dialogButtonListener = dialogButtonListener
    }

    /**
     * Null resets to the Empty listener.
     */
    fun setEpgListener(epgListener: EpgListener?) {
        this.epgListener = epgListener ?: EpgListener.Empty
    }

    /**
     * Passing null disables that callback, including the default warning dialog or its dismissal.
     */
    fun setOnBufferTimeout(onBufferingTimeout: (() -> Unit)?, onBufferingResume: (() -> Unit)?) {
        this.onBufferingTimeout = onBufferingTimeout
        this.onBufferingResume = onBufferingResume
    }

    fun setOnFetchAvailableQualityListener(fetchAvailableQualitiesListener: VideoPlayer.OnFetchAvailableQualitiesListener?) {
        this.fetchAvailableQualitiesListener = fetchAvailableQualitiesListener ?: VideoPlayer.OnFetchAvailableQualitiesListener.Empty
        valvoroTVPlayer?.setOnFetchAvailableQualitiesListener(fetchAvailableQualitiesListener)
    }

    fun setOnSubtitlesAvailableListener(onSubtitlesAvailableListener: VideoPlayer.OnSubtitlesAvailableListener) {
        this.onSubtitlesAvailableListener = onSubtitlesAvailableListener
        valvoroTVPlayer?.setOnSubtitlesAvailableListener(onSubtitlesAvailableListener)
    }

    /**
     * Stored for future players and also applied to the current one.
     */
    fun setPlayerStateListener(playerStateListener: VideoPlayer.OnStateChangedListener) {
        this.playerStateListener = playerStateListener
        valvoroTVPlayer?.setOnStateChangedListener(playerStateListener)
    }

    /**
     * Stored so that initPlayerUi applies it when called before the view exists, and applied at
     * once when the view is present.
     */
    fun setPlayerViewFillType(resizeMode: @AspectRatioFrameLayout.ResizeMode Int) {
        this.resizeMode = resizeMode
        simpleExoPlayerView?.resizeMode = resizeMode
    }

    /**
     * Wraps a fixed overlay in a producer that returns the same instance on every call. It takes
     * effect only for players created afterwards.
     */
    @Deprecated("")
    fun setVastViewOverlayProducer(vastViewOverlay: VastViewOverlay?) {
        if (vastViewOverlay == null) return

        vastViewOverlayProducer = { vastViewOverlay }
    }

    fun setVastViewOverlayProducer(vastViewOverlayProducer: () -> VastViewOverlay) {
        this.vastViewOverlayProducer = vastViewOverlayProducer
    }

    fun setValvoroTVPlayerErrorHandler(valvoroTVPlayerErrorHandler: ValvoroTVPlayerErrorHandler?) {
        this.valvoroTVPlayerErrorHandler = valvoroTVPlayerErrorHandler ?: valvoroTVPlayerErrorHandlerDefault
    }

    /**
     * Unlike the other setters, null is ignored and the current listener is kept. The completion
     * callbacks are given the same listener.
     */
    fun setValvoroTVPlayerListener(valvoroTVPlayerListener: ValvoroTVPlayerListener?) {
        if (valvoroTVPlayerListener == null) return

        mValvoroTVPlayerListener = valvoroTVPlayerListener
        completionCallbacks.setPlayerListener(valvoroTVPlayerListener)
    }

    /**
     * Does nothing until cast discovery has created a service. The dialog lists the devices known
     * when it opens.
     */
    fun showAvailableChromeCastDevicesDialog() {
        val chromeCastService = chromeCastService ?: return
        val chromeCastDeviceViewModels: MutableList<ChromeCastDeviceViewModel> = ArrayList()
        val devices = chromeCastService.getDevices()
        devices?.forEach {
            chromeCastDeviceViewModels.add(
                ChromeCastDeviceViewModel(it.name, it.title, it.address)
            )
        }
        val context = context ?: return
        showDialogSafely(
            SelectCafDeviceDialogBuilder(context)
                .setDevices(ArrayList(chromeCastDeviceViewModels))
                .setOnItemSelect { device ->
                    val currentService = this@ValvoroTVPlayerFragment.chromeCastService ?: return@setOnItemSelect
                    // The selection is matched by name, address and title together against the
                    // service's device list at selection time. The start callback shows the cast
                    // overlay; the stop callback hides it and restarts local playback with
                    // auto-play.
                    currentService.getDevices()?.forEach { cFDevice: ChromeCast ->
                        if ((cFDevice.name == device.name) && (cFDevice.address == device.address) && (cFDevice.title == device.title)) {
                            this@ValvoroTVPlayerFragment.chromeCastService?.startStream(
                                cFDevice,
                                {
                                    hideViewsForChromecast()
                                    chromeCastStreamListener.onStreamStart()
                                },
                                {
                                    showViewsAfterChromecast()
                                    restartPlayer(true)
                                    chromeCastStreamListener.onStreamStop()
                                }
                            )
                        }
                    }
                }
                .build()
        )
    }

    internal fun showDefaultBlackoutMessage() {
        defaultBlackoutMessage.visibility = View.VISIBLE
    }

    /**
     * Needs an attached activity and a player. OK sets the player's selected quality; Cancel does
     * nothing.
     */
    internal fun showQualitySelectDialog() {
        if (activity == null) return
        val player = valvoroTVPlayer ?: return
        val availableQualities = player.mVideoPlayer.availableVideoProperties
        val context = context ?: return
        showDialogSafely(
            SelectQualityDialogBuilder(context, availableQualities)
                .setSelectedQuality(player.quality)
                .setOnClickOkButton { quality -> player.selectedQuality = quality }
                .setOnClickCancelButton { }
                .build()
        )
    }

    companion object {
        private const val TAG = "ValvoroTVPlayerFragment"

        /**
         * The fullscreen check runs every 5 s, and a view counts as fullscreen when it covers at
         * least 90 % of the screen area.
         */
        private const val FULLSCREEN_CHECK_TIMEOUT = 5_000L
        private const val FULLSCREEN_RATIO = 0.9f

        private const val CAF_RESTART_TIMEOUT = 2000L

        /**
         * Reserve-config polling interval: 60 s, used both for the first wait and between checks.
         * CAF_RESTART_TIMEOUT is the 2 s wait between connection checks during cast discovery.
         */
        private const val RESERVE_FLAG_REQUEST_TIMEOUT = 60L * 1000L
        private const val RECEIVER_TAG = "RECEIVER_WIFI"

        /**
         * The bundle becomes the fragment's arguments unchanged. With a null bundle, every
         * argument read falls back to its default.
         */
        @JvmStatic
        fun createNewInstance(bundle: Bundle?): ValvoroTVPlayerFragment {
            val fragment = ValvoroTVPlayerFragment()
            fragment.arguments = bundle
            return fragment
        }

        private const val STATE_PRE_ROLL_COMPLETED = "pre_roll_completed"
        private const val STATE_MAIN_VIDEO_PLAYBACK_COMPLETED = "main_video_playback_completed"
    }
}
