/*
 * Drives an ExoPlayer through a State machine of its own. It builds media sources, DRM session
 * managers and load controls from the caller's stream description, and it passes player events on
 * to a set of replaceable listeners. A caller sets a StyledPlayerView with setDisplay and then
 * calls prepareVideo, which stores a media source and moves to PREPARING. The caller then moves
 * the player to STARTED, PAUSED or STOPPED through setState, and release returns it to NULL. The
 * ExoPlayer listener moves PREPARING to PREPARED on the first ready state and then publishes
 * duration, qualities and subtitles. One DefaultTrackSelector outlives each ExoPlayer instance and
 * keeps quality caps, manual overrides and subtitle choices, while a coroutine timer reports
 * timestamps during STARTED.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.sdk.TeleportDataSourceFactory
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.PlayerError
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.TrackIndex
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.p2p.SegmentAcceptor
import ru.welsavia.channelone.tv1player.p2p.SegmentTypeGetter
import ru.welsavia.channelone.tv1player.p2p.UrlCleaner
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.welsavia.channelone.tv1player.util.StringUtils

/**
 * The constructor context only builds the bandwidth meter, track selector and renderers factory.
 * Each ExoPlayer is built from the context of the view given to setDisplay. Coroutines launched
 * here run on the main dispatcher under the class's own job.
 */
class VideoPlayer(
    context: Context,
    private val mExternalUserAgent: String
) : CoroutineScope {

    /**
     * A SupervisorJob keeps a failing child, such as the timer coroutine, from cancelling the
     * scope's other children.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * This is read once, when renderersFactory is built below, so assigning it later does not
     * change the factory.
     */
    private var extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF

    /**
     * This meter is shared by every ExoPlayer instance, the media HTTP sources and the DRM license
     * requests, so all their transfers feed one bandwidth estimate.
     */
    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    /**
     * The selector is created once and handed to every recreated ExoPlayer, so its parameters
     * (disabled renderers, overrides, size and bitrate caps) survive recreateExoPlayer.
     */
    private val trackSelector = DefaultTrackSelector(context, getAdaptiveTrackSelector())
    private val renderersFactory = DefaultRenderersFactory(context).apply {
        setExtensionRendererMode(extensionRendererMode)
    }

    /**
     * Every listener field starts as its Empty no-op object, and each setter maps null back to
     * Empty, so call sites never test for null.
     */
    private var mVideoPlayerListener: PlayerCallbacks = PlayerCallbacks.Empty
    private var mOnMetadataChangeListener: OnMetadataChangeListener = OnMetadataChangeListener.Empty
    private var mOnStateChangedListener: OnStateChangedListener = OnStateChangedListener.Empty
    private var mOnVolumeChangedListener: OnVolumeChangedListener = OnVolumeChangedListener.Empty
    private var mOnBufferingChangedListener: OnBufferingChangedListener =
        OnBufferingChangedListener.Empty
    private var mOnFetchAvailableQualitiesListener: OnFetchAvailableQualitiesListener =
        OnFetchAvailableQualitiesListener.Empty
    private var mOnSubtitlesAvailableListener: OnSubtitlesAvailableListener =
        OnSubtitlesAvailableListener.Empty
    /**
     * The internal listener is notified by enableSubtitles and disableSubtitles alongside
     * mOnSubtitlesChangeListener. Each of the two has its own setter.
     */
    private var internalOnSubtitlesChangedListener: OnSubtitlesChangeListener =
        OnSubtitlesChangeListener.Empty
    private var mOnSubtitlesChangeListener = internalOnSubtitlesChangedListener
    private var mOnDurationChangeListener: OnDurationChangeListener =
        OnDurationChangeListener.Empty
    private var mOnErrorListener: OnErrorListener = OnErrorListener.Empty
    private var mVideoResolutionChangedListener: OnVideoResolutionChangedListener =
        OnVideoResolutionChangedListener.Empty

    /**
     * This is the wrapper's own state, separate from ExoPlayer's integer playback state. It
     * changes only inside the set*State helpers and the ERROR branch of setState.
     */
    private var playbackState: State = State.NULL
    /**
     * setState stores this before it dispatches, so the helpers see the new value. With ADVERT,
     * player errors are held back, and with GEO_BLOCKED or RESTRICTION, playback repeats.
     */
    var contentType: ContentType = ContentType.NULL
        private set
    /**
     * This stays null until recreateExoPlayer runs with a display set, and it goes back to null on
     * the NULL state.
     */
    internal var exoPlayer: ExoPlayer? = null
    private var simpleExoPlayerView: StyledPlayerView? = null
    private var mTimer: Job? = null
    private var selectedSubtitle: Subtitle? = null
    /**
     * This holds the order in which selectNextSubtitle cycles through subtitles. setUpSubtitles
     * refills it on each PREPARED transition.
     */
    private val subtitlesQueue: Queue<Subtitle> = LinkedList()
    private var selectedVideoProps: VideoProperties? = null
    private var currentMediaSource: MediaSource? = null
    /**
     * While true, the first PREPARED transition turns off all text renderers.
     * disableSubtitlesOnInit clears it only when mapped track info was present.
     */
    private var isFirstInit: Boolean = true
    private val qualityRules = QualityRules()
    /**
     * Together with mTimer, this flag makes startTimer and stopTimer idempotent.
     */
    private var isTimerStarted = false
    private var isBuffering = false
    /**
     * An error raised during ADVERT content is parked here and handled on the next move to
     * STARTED.
     */
    private var errorWhenAdvert: PlaybackException? = null
    /**
     * Only the latest instance is kept, so releaseTeleportApi can shut its dispatcher down before
     * another one is created or when the player is released.
     */
    private var teleportApi: TeleportApi? = null

    val currentState: State
        get() = playbackState

    /**
     * Falls back to 0 when there is no player or when the call throws. The exception is only
     * logged.
     */
    val currentWindowIndex: Int
        get() = try {
            exoPlayer?.currentMediaItemIndex ?: 0
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
            0
        }

    val currentPosition: Long
        get() = try {
            exoPlayer?.currentPosition ?: 0
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
            0
        }

    /**
     * ExoPlayer returns C.TIME_UNSET while the duration is unknown. 0 only means that no player
     * exists.
     */
    val duration: Long
        get() = exoPlayer?.duration ?: 0

    val bitrate: Int
        get() = exoPlayer?.videoFormat?.bitrate ?: 0

    /**
     * This reports the selector's max video bitrate cap, not a measured bandwidth. It stays at the
     * library default until setAutoQuality sets a cap.
     */
    val bandwidth: Long
        get() = trackSelector.parameters.maxVideoBitrate.toLong()

    /**
     * Width and height are swapped for 90 or 270 degree rotation. For example, a 1920x1080 format
     * rotated by 90 is reported as 1080x1920, and with no player or format the result is 0x0.
     */
    val resolution: Resolution
        get() = exoPlayer?.videoFormat?.run {
            var width = width
            var height = height
            val rotationDegrees = rotationDegrees
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                height = width.also { width = height }
            }
            Resolution(width, height)
        } ?: Resolution(0, 0)

    /**
     * Built from the first text renderer's track groups, giving one Subtitle per format from
     * Format.toLogString and the format language. Invalid entries are logged and skipped, and
     * without mapped track info the list is empty.
     */
    val availableSubtitles: List<Subtitle>
        get() = mutableListOf<Subtitle>().apply {
            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                getTrackGroupArray(mappedTrackInfo, C.TRACK_TYPE_TEXT).let { rendererTrackGroups ->
                    for (j in 0 until rendererTrackGroups.length) {
                        val trackGroup = rendererTrackGroups[j]
                        for (k in 0 until trackGroup.length) {
                            Subtitle(
                                Format.toLogString(trackGroup.getFormat(k)),
                                trackGroup.getFormat(k).language
                            ).let { captions ->
                                if (captions.isValid) {
                                    add(captions)
                                } else {
                                    Loggi.w(TAG, "Caption $captions is not valid")
                                }
                            }
                        }
                    }
                }
            }
        }

    val selectedVideoProperties: VideoProperties?
        get() = selectedVideoProps

    /**
     * Collects every format of every group on the first video renderer, then sorts by bitrate,
     * highest first. For example, 800k, 5000k and 2500k come out as 5000k, 2500k, 800k.
     */
    val availableVideoProperties: List<VideoProperties>
        get() = mutableListOf<VideoProperties>().apply {
            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                getTrackGroupArray(mappedTrackInfo, C.TRACK_TYPE_VIDEO).let { rendererTrackGroup ->
                    for (j in 0 until rendererTrackGroup.length) {
                        val trackGroup = rendererTrackGroup[j]
                        for (k in 0 until trackGroup.length) {
                            val trackGroupFormat = trackGroup.getFormat(k)
                            add(
                                VideoProperties(
                                    trackGroupFormat.height,
                                    trackGroupFormat.width,
                                    trackGroupFormat.bitrate
                                )
                            )
                            Loggi.d(TAG, "VideoProperties [$k]${Format.toLogString(trackGroupFormat)}")
                        }
                    }
                }
            }
        }.sortedByDescending { it.bitrate }

    val volume: Float
        get() = exoPlayer?.volume ?: 0f

    val bufferedPosition: Long
        get() = exoPlayer?.bufferedPosition ?: 0

    val totalBufferedDuration: Long
        get() = exoPlayer?.totalBufferedDuration ?: 0

    /**
     * Both this and isBufferingActive return the same flag, which the player listener sets.
     */
    val bufferingSate: Boolean
        get() = isBuffering

    val isBufferingActive: Boolean
        get() = isBuffering

    /**
     * muteVolume saves the volume here before muting, and restoreVolume restores it.
     */
    var beforeMuteVolume: Float = 1f

    fun onVideoResolutionChangedListener(listener: OnVideoResolutionChangedListener?) {
        mVideoResolutionChangedListener = listener ?: OnVideoResolutionChangedListener.Empty
    }

    /**
     * Caps the auto bitrate first, then recreates the player if needed, then builds the source,
     * and then moves to PREPARING, which sets the source on the player and prepares it. Playback
     * does not begin until the state is set to STARTED, because recreated players start with
     * playWhenReady false.
     */
    fun prepareVideo(
        context: Context,
        needNewPlayerInstance: Boolean,
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType,
        connectionTimeout: Int,
        readTimeout: Int,
        teleportConfig: TeleportConfig? = null,
    ) {
        Loggi.d(TAG, "Start playing video from video data: [$sourceInfo]")

        // The initial bitrate goes to QualityRules, which setAutoQuality later reads for its
        // bitrate cap.
        qualityRules.setMaxBitrateForAutoQuality(sourceInfo.initialBitrate)

        // An empty constructor user agent is replaced by one built from the app name.
        val externalUserAgent = mExternalUserAgent.ifEmpty {
            Util.getUserAgent(context, context.getString(R.string.app_name))
        }
        // An existing player is reused unless a new one is requested. In that case the
        // loadControlsProperties passed in have no effect, because the load control is set only at
        // build time.
        if (exoPlayer == null || needNewPlayerInstance) {
            recreateExoPlayer(loadControlsProperties)
        }

        val mExtension = StringUtils.convertVideoTypeToExtension(sourceInfo.videoType)
        // This is null when there is no drmInfo or when the scheme is unsupported
        // (getDrmSessionManager catches that case). Only DASH sources use it.
        val drmSessionManager = drmInfo?.let {
            getDrmSessionManager(it, externalUserAgent, connectionTimeout, readTimeout)
        }

        currentMediaSource = buildMediaSource(
            context, externalUserAgent, sourceInfo.stream, teleportConfig, mExtension, drmSessionManager
        )

        // If the state is already PREPARING with the same content type, setState returns at once.
        // The newly built source is then stored but not set on the player.
        setState(State.PREPARING, contentType)
    }

    /**
     * Moves to NULL first, which stops and releases the ExoPlayer, while the current listeners are
     * still attached, so they receive that last state change. Only then are they swapped for Empty
     * objects.
     */
    fun release() {
        setState(State.NULL, ContentType.NULL)

        mVideoPlayerListener = PlayerCallbacks.Empty
        mOnMetadataChangeListener = OnMetadataChangeListener.Empty
        mOnStateChangedListener = OnStateChangedListener.Empty
        mOnVolumeChangedListener = OnVolumeChangedListener.Empty
        mOnBufferingChangedListener = OnBufferingChangedListener.Empty
        mOnFetchAvailableQualitiesListener = OnFetchAvailableQualitiesListener.Empty
        mOnSubtitlesAvailableListener = OnSubtitlesAvailableListener.Empty
        internalOnSubtitlesChangedListener = OnSubtitlesChangeListener.Empty
        mOnSubtitlesChangeListener = internalOnSubtitlesChangedListener
        mOnDurationChangeListener = OnDurationChangeListener.Empty
        mOnErrorListener = OnErrorListener.Empty
        mVideoResolutionChangedListener = OnVideoResolutionChangedListener.Empty

        releaseTeleportApi()
    }

    /**
     * Cancels the dispatcher's coroutine scope and releases its request handler before the
     * reference is dropped.
     */
    private fun releaseTeleportApi() {
        teleportApi?.dispatcher?.run {
            scope.cancel()
            webViewRequestHandler.release()
        }
        teleportApi = null
    }

    /**
     * This and the next three setters only update QualityRules. The track selector sees the new
     * caps at the next setAutoQuality, which runs when selectQuality finds no matching properties.
     */
    internal fun setForceCappingBitrate(bitrate: Int?) {
        qualityRules.setForceCappingBitrate(bitrate)
    }

    internal fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean) {
        qualityRules.setAutoCappingIsEnabled(isAutoCappingEnabled)
    }

    internal fun setAestheteCappingBitrate(bitrate: Int?) {
        qualityRules.setAestheteCappingBitrate(bitrate)
    }

    internal fun setMaxResolution(height: Int, width: Int) {
        qualityRules.setMaxResolution(height, width)
    }

    private fun buildMediaSource(
        context: Context,
        userAgent: String,
        stream: Stream,
        teleportConfig: TeleportConfig?,
        overrideExtension: String?,
        drmSessionManager: DrmSessionManager?
    ): MediaSource {
        // A non-empty override extension wins over the URL. For example, "m3u8" is inferred from
        // ".m3u8" and gives C.TYPE_HLS, while with no override the type comes from the parsed
        // stream URL.
        val type =
            if (TextUtils.isEmpty(overrideExtension)) Util.inferContentType(Uri.parse(stream.url))
            else Util.inferContentType(".$overrideExtension")

        val mediaDataSourceFactory = buildDataSourceFactory(
            context, userAgent, bandwidthMeter, teleportConfig, stream
        )

        val mediaItem = MediaItem.Builder().setUri(Uri.parse(stream.url)).build()

        return when (type) {
            // Only the DASH branch installs the DRM session manager. HLS and progressive sources
            // are built without it.
            C.TYPE_DASH -> DefaultMediaSourceFactory(mediaDataSourceFactory)
                .apply { drmSessionManager?.let { setDrmSessionManagerProvider { drmSessionManager } } }
                .createMediaSource(mediaItem)
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaItem)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(mediaItem)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    /**
     * Media requests use the fixed 8000 ms companion timeouts. The timeouts given to prepareVideo
     * reach only the DRM license requests.
     */
    private fun buildHttpDataSourceFactory(
        userAgent: String,
        bandwidthMeter: DefaultBandwidthMeter
    ): HttpDataSource.Factory = DefaultHttpDataSource.Factory().apply {
        setUserAgent(userAgent)
        setTransferListener(bandwidthMeter)
        setConnectTimeoutMs(DEFAULT_CONNECTION_TIMEOUT_MS)
        setReadTimeoutMs(DEFAULT_READ_TIMEOUT_MS)
    }

    private fun buildDataSourceFactory(
        context: Context,
        userAgent: String,
        bandwidthMeter: DefaultBandwidthMeter,
        teleportConfig: TeleportConfig?,
        stream: Stream
    ): DataSource.Factory {
        // The TeleportApi path needs a non-null apiKey and a stream that is not a MainStream.
        // Every other case uses the default HTTP-backed data source.
        return if (teleportConfig?.apiKey != null && stream !is MainStream) {
            val config = TeleportConfiguration.Builder(teleportConfig.apiKey).apply {
                // Reports the player's total buffered duration, or 0 when no player exists, each
                // time the configuration asks for it.
                bufferSizeGetter = {
                    val bufferedDuration = totalBufferedDuration
                    Loggi.w("P2P_2", bufferedDuration.toString())
                    bufferedDuration
                }
                segmentAcceptor = SegmentAcceptor(teleportConfig)
                segmentTypeGetter = SegmentTypeGetter(teleportConfig)
                urlCleaner = UrlCleaner
                // A null or empty scriptUrl leaves the builder's scriptUri at its default.
                teleportConfig.scriptUrl?.let {
                    if (it.isNotEmpty()) scriptUri = it
                }
            }.build()
            // The new api is created before the previous one is released, so only one instance is
            // ever held in teleportApi.
            val api = TeleportApi(context, config)
            releaseTeleportApi()
            teleportApi = api
            TeleportDataSourceFactory(api)
        } else {
            // DefaultDataSource handles non-HTTP URIs itself and hands HTTP(S) requests to the
            // wrapped factory. The bandwidth meter listens on both layers.
            DefaultDataSource.Factory(
                context,
                buildHttpDataSourceFactory(userAgent, bandwidthMeter)
            ).apply {
                setTransferListener(bandwidthMeter)
            }
        }
    }

    /**
     * License requests use the caller's timeouts and user agent. The property array is read as key
     * and value pairs: ["A","1","B","2"] sets two properties, while a three-element array runs the
     * loop only for i = 0, so the third element is ignored.
     */
    @Throws(UnsupportedDrmException::class)
    private fun buildDrmSessionManagerV18(
        uuid: UUID,
        licenseUrl: String?,
        keyRequestPropertiesArray: Array<String>?,
        userAgent: String,
        connectionTimeoutMs: Int,
        readTimeoutMs: Int
    ): DrmSessionManager {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setConnectTimeoutMs(connectionTimeoutMs)
            setReadTimeoutMs(readTimeoutMs)
            setUserAgent(userAgent)
            setTransferListener(bandwidthMeter)
        }
        val drmCallback = HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory)
        if (keyRequestPropertiesArray != null) {
            var i = 0
            while (i < keyRequestPropertiesArray.size - 1) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1])
                i += 2
            }
        }
        // This builder call is marked deprecated by the library, so the warning is suppressed
        // here.
        @Suppress("DEPRECATION")
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(drmCallback)
    }

    /**
     * An UnsupportedDrmException is logged and turned into null, so the DASH source is then built
     * without a DRM session manager.
     */
    private fun getDrmSessionManager(
        drmInfo: DrmInfo,
        userAgent: String,
        connectionTimeoutMs: Int,
        readTimeoutMs: Int
    ): DrmSessionManager? {
        val url = drmInfo.drmLicenseUrl
        val keys = drmInfo.drmKeyRequestProperties

        return try {
            buildDrmSessionManagerV18(
                DrmUtils.getDrmUuid(drmInfo.drmScheme), url, keys, userAgent, connectionTimeoutMs, readTimeoutMs
            )
        } catch (e: UnsupportedDrmException) {
            Loggi.e("UnsupportedDrmException: ", e)
            null
        }
    }

    /**
     * Turns off every text renderer that has track groups and clears its overrides, without
     * notifying the subtitle listeners the way disableSubtitles does. Nothing happens while mapped
     * track info is missing, so the first-init flag stays set for the next PREPARED transition.
     */
    private fun disableSubtitlesOnInit() {
        trackSelector.currentMappedTrackInfo?.let { currentMappedTrackInfo ->
            for (i in 0 until currentMappedTrackInfo.rendererCount) {
                val rendererTrackGroups = currentMappedTrackInfo.getTrackGroups(i)
                if (rendererTrackGroups.length != 0) {
                    when (exoPlayer?.getRendererType(i)) {
                        C.TRACK_TYPE_TEXT ->
                            trackSelector.apply {
                                parameters = parameters.buildUpon().apply {
                                    setRendererDisabled(i, true)
                                    clearSelectionOverrides(i)
                                }.build()
                            }.also {
                                selectedSubtitle = null
                            }
                    }
                }
            }
            isFirstInit = false
        }
    }

    /**
     * Returns the track groups of the first renderer whose type matches. It returns an empty array
     * when none matches or when no player exists to report renderer types.
     */
    private fun getTrackGroupArray(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        mediaType: Int
    ): TrackGroupArray {
        for (i in 0 until mappedTrackInfo.rendererCount) {
            exoPlayer?.let { player ->
                when (player.getRendererType(i)) {
                    mediaType -> {
                        return mappedTrackInfo.getTrackGroups(i)
                    }
                }
            }
        }
        return TrackGroupArray()
    }

    /**
     * Searches only group 0 for a format whose bitrate equals the selected bitrate exactly, and
     * returns the first match. It returns null when nothing is selected or nothing matches.
     */
    private fun getTrackIndex(rendererTrackGroups: TrackGroupArray): TrackIndex? {
        selectedVideoProps?.let { selectedVideoProps ->
            val trackGroup = rendererTrackGroups[0]
            for (i in 0 until trackGroup.length) {
                val trackFormat = trackGroup.getFormat(i)

                if (selectedVideoProps.bitrate == trackFormat.bitrate) {
                    return TrackIndex(0, i, trackFormat.bitrate.toLong())
                }
            }
        } ?: return null
        return null
    }

    /**
     * Configures adaptive selection with the library's default constants and the default clock.
     * The factory is passed to the selector once, at construction.
     */
    private fun getAdaptiveTrackSelector() =
        AdaptiveTrackSelection.Factory(
            AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION,
            AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
            Clock.DEFAULT
        )

    /**
     * Empty or invalid properties get fixed values: min buffer 4000 ms, max 5000 ms, 1500 ms
     * before playback and 3000 ms after a rebuffer. Custom values are used as given, with time
     * thresholds taking priority over size.
     */
    private fun initLoadControl(loadControlsProperties: LoadControlsProperties): DefaultLoadControl {
        return if (loadControlsProperties.hasNoProperties() || !loadControlsProperties.isValid()) {
            Loggi.w(TAG, "Create MINIMUM buffering time load control settings")

            DefaultLoadControl.Builder()
                .setBufferDurationsMs(4000, 5000, 1500, 3000)
                .build()
        } else {
            val message =
                "Create CUSTOM buffering time load control settings: $loadControlsProperties"
            Loggi.w(TAG, message)
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    loadControlsProperties.minBufferMs,
                    loadControlsProperties.maxBufferMs,
                    loadControlsProperties.bufferForPlaybackMs,
                    loadControlsProperties.bufferForPlaybackAfterRebufferMs
                )
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()
        }
    }

    /**
     * Falling behind the live window is handled by returning to PREPARING, which sets the source
     * again and prepares it. Any other error, including null, stops the timer, enters ERROR and
     * reports the error code (SDK_UNKNOWN_ERROR_CODE when null) and the cause's message, or an
     * empty string.
     */
    private fun processError(error: PlaybackException?) {
        if (error?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            setState(State.PREPARING, contentType)
        } else {
            stopTimer()
            val exception = error ?: Exception("Unknown error")
            setState(State.ERROR(exception), contentType)
            mOnErrorListener.onError(
                PlayerError(
                    error?.errorCode ?: SDK_UNKNOWN_ERROR_CODE,
                    error?.cause?.message.orEmpty()
                )
            )
        }
    }

    /**
     * Does nothing until setDisplay has supplied a view with a context. The old player is released
     * before the new one is built, and the new player shares the selector, bandwidth meter and
     * renderers factory.
     */
    private fun recreateExoPlayer(loadControlsProperties: LoadControlsProperties) {
        val context = simpleExoPlayerView?.context ?: return
        val loadControl = initLoadControl(loadControlsProperties)
        exoPlayer?.release()
        val newInstancePlayer = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .build()

        exoPlayer = newInstancePlayer.apply {
            // Most callbacks are no-ops. Only playback state, errors, timeline and video size
            // changes are acted on.
            addListener(object : Player.Listener {
                @Deprecated("Deprecated in Java")
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) = Unit

                @Deprecated("Deprecated in Java")
                override fun onLoadingChanged(isLoading: Boolean) = Unit

                override fun onCues(group: CueGroup) = Unit

                override fun onPositionDiscontinuity(reason: Int) = Unit

                override fun onCues(cues: List<Cue>) = Unit

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) = Unit

                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = Unit

                override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit

                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

                override fun onEvents(player: Player, events: Player.Events) = Unit

                override fun onIsLoadingChanged(isLoading: Boolean) = Unit

                override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

                override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = Unit

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = Unit

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

                override fun onMetadata(metadata: Metadata) = Unit

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = Unit

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit

                override fun onPlaybackStateChanged(playbackState: Int) {
                    Loggi.w("PLAYER_STATE", "player state ${this@VideoPlayer.playbackState}, playback state: $playbackState")
                    // Buffering is reported only outside PREPARING. Any later callback clears a
                    // reported buffering, so STARTED plus STATE_BUFFERING sends true and the
                    // following STATE_READY sends false.
                    if (playbackState == Player.STATE_BUFFERING && this@VideoPlayer.playbackState != State.PREPARING) {
                        isBuffering = true
                        mOnBufferingChangedListener.onBufferingChanged(isBuffering)
                    } else if (isBuffering) {
                        isBuffering = false
                        mOnBufferingChangedListener.onBufferingChanged(isBuffering)
                    }
                    // The first ready state after PREPARING moves to PREPARED before anything is
                    // published. Duration, qualities and subtitles are then sent in that order,
                    // and the saved subtitle choice is reapplied last.
                    if (this@VideoPlayer.playbackState == State.PREPARING && playbackState == Player.STATE_READY) {
                        setState(State.PREPARED, contentType)
                        val duration = duration
                        mOnDurationChangeListener.onDurationChange(duration)
                        val qualities =
                            if (availableVideoProperties.isNotEmpty()) QualityUtils.qualityMapper(
                                availableVideoProperties
                            )
                            else Quality.getList()
                        mOnFetchAvailableQualitiesListener.onFetchAvailableQualities(qualities)
                        val subtitles = availableSubtitles
                        mOnSubtitlesAvailableListener.onSubtitlesAvailable(subtitles)
                        mVideoPlayerListener.onSubtitlesReceived(subtitles.isNotEmpty())
                        setUpSubtitles(subtitles)
                    }
                    // ENDED becomes STOPPED, which stops the player but keeps it for a later
                    // PREPARING.
                    if (playbackState == Player.STATE_ENDED) {
                        setState(State.STOPPED, contentType)
                    }
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = Unit

                override fun onPlayerError(error: PlaybackException) {
                    // Errors during ADVERT are stored and do not change state. setStartedState
                    // handles them on the next start.
                    if (contentType == ContentType.ADVERT) {
                        errorWhenAdvert = error
                    } else {
                        processError(error)
                    }
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

                override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = Unit

                override fun onRenderedFirstFrame() = Unit

                override fun onRepeatModeChanged(repeatMode: Int) = Unit

                override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = Unit

                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = Unit

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit

                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

                override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit

                // The reported timestamp is the window start plus the position. For example, a
                // window start of 5000 ms and a position of 12000 ms give 17000, and an unset
                // window start counts as 0, so the plain position is reported.
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                    val currentTimelineWindow = timeline.getWindow(
                        currentWindowIndex, Timeline.Window()
                    )
                    val windowStartTimeMs = currentTimelineWindow.windowStartTimeMs
                        .takeIf { it != C.TIME_UNSET } ?: 0L
                    val currentVideoTimestamp = currentPosition + windowStartTimeMs

                    sendCurrentTimestamp(currentVideoTimestamp)
                }

                override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit

                override fun onTracksChanged(tracks: Tracks) = Unit

                // Passes the raw VideoSize dimensions on, without the rotation swap that the
                // resolution property applies.
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    mVideoResolutionChangedListener.onVideoResolutionChanged(
                        videoSize.width,
                        videoSize.height
                    )
                }

                override fun onVolumeChanged(volume: Float) = Unit
            })
            // New players do not start by themselves. Playback begins only when setStartedState
            // sets playWhenReady.
            setPlayWhenReady(false)
        }
        simpleExoPlayerView?.let { simpleExoPlayerView ->
            simpleExoPlayerView.player = exoPlayer
            // Embedded cue font sizes are ignored, and the view gets a fixed 16sp size, converted
            // to pixels. The system resources are used when the view has no context.
            val textView: SubtitleView? = simpleExoPlayerView.subtitleView
            textView?.setApplyEmbeddedFontSizes(false)
            simpleExoPlayerView.subtitleView?.let { subtitleView ->
                val resources = subtitleView.context?.resources ?: Resources.getSystem()
                val intTextSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        16f,
                        resources.displayMetrics
                    )
                subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, intTextSize)
            }
        }
    }

    /**
     * The timeline callback and each timer tick both call this. Both listeners receive the same
     * timestamp.
     */
    internal fun sendCurrentTimestamp(mCurrentVideoTimestamp: Long) {
        mOnMetadataChangeListener.onMetadataChanged(mCurrentVideoTimestamp)
        mVideoPlayerListener.onTimeLineChanged(mCurrentVideoTimestamp)
    }

    /**
     * Clears every selection override, then caps video size and bitrate with the current
     * QualityRules values, so adaptive selection runs inside those limits.
     */
    private fun setAutoQuality() {
        trackSelector.run {
            val builder = parameters.buildUpon()
            builder.clearSelectionOverrides()
            qualityRules.getMaxResolution().let { maxResolution ->
                with(builder) {
                    setMaxVideoSize(maxResolution.width, maxResolution.height)
                    setMaxVideoBitrate(qualityRules.getMaxBitrate())
                }
            }
            setParameters(builder.build())
        }
    }

    /**
     * Applies an override only when mapped track info exists and getTrackIndex reports both group
     * and track found. Otherwise the selector's parameters are left as they were.
     */
    private fun setManualQuality() {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            val renderer = getTrackGroupArray(mappedTrackInfo, C.TRACK_TYPE_VIDEO)
            getTrackIndex(renderer)?.run {
                if (isGroupFound && isTrackFound) {
                    Loggi.e(
                        TAG,
                        "Switched to = Bitrate: $bitrateKbs Height: ${selectedVideoProps?.height} Width: ${selectedVideoProps?.width}"
                    )
                    val selectOverride = DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                    val rendererIndex = (0 until mappedTrackInfo.rendererCount).first { exoPlayer?.getRendererType(it) == C.TRACK_TYPE_VIDEO }
                    trackSelector.parameters = trackSelector.parameters.buildUpon().apply {
                        setSelectionOverride(rendererIndex, renderer, selectOverride)
                    }.build()
                }
            }
        }
    }

    /**
     * Stops and releases the player, then drops it. A later prepareVideo sees null and builds a
     * new one.
     */
    private fun setNullState() {
        stopTimer()
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        playbackState = State.NULL
    }

    /**
     * Sets the stored media source on the player and prepares it. If prepareVideo has never built
     * a source, the !! throws, setState catches and logs it, and no state change is reported.
     */
    private fun setPreparingState() {
        stopTimer()
        exoPlayer?.seekTo(-1)
        exoPlayer?.setMediaSource(currentMediaSource!!)
        exoPlayer?.prepare()
        playbackState = State.PREPARING
        mVideoPlayerListener.onPreparing()
    }

    private fun setPreparedState() {
        playbackState = State.PREPARED
        mVideoPlayerListener.onPrepared()
    }

    /**
     * A parked advert error is processed instead of starting, and playback stays off. Otherwise
     * repeat mode follows the content type, and the callback is onResume when coming from PAUSED
     * and onStarted in every other case.
     */
    private fun setStartedState() {
        errorWhenAdvert?.apply {
            processError(this)
            errorWhenAdvert = null
            return
        }
        val playerState = playbackState
        val isResumeFromPause = playerState == State.PAUSED
        when(contentType) {
            is ContentType.GEO_BLOCKED, is ContentType.RESTRICTION -> exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            else -> exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
        }
        exoPlayer?.playWhenReady = true
        playbackState = State.STARTED
        startTimer()
        if (isResumeFromPause) mVideoPlayerListener.onResume() else mVideoPlayerListener.onStarted()
    }

    /**
     * The player is stopped but kept, so the next PREPARING can set a source on it again.
     */
    private fun setStopState() {
        stopTimer()
        exoPlayer?.stop()
        playbackState = State.STOPPED
        mVideoPlayerListener.onStop()
    }

    /**
     * Only playWhenReady is cleared, so buffered media stays loaded for the resume.
     */
    private fun setPausedState() {
        stopTimer()
        exoPlayer?.playWhenReady = false
        playbackState = State.PAUSED
        mVideoPlayerListener.onPause()
    }

    /**
     * Only stores the view. A player that already exists is attached to a view only inside
     * recreateExoPlayer, so this has to come before the prepareVideo that builds the player.
     */
    fun setDisplay(holder: StyledPlayerView?) {
        this.simpleExoPlayerView = holder
    }

    /**
     * A repeated state with the same content type is ignored. ERROR instances are compared by
     * identity, so every ERROR gets through. Exceptions from the helpers are logged and swallowed,
     * and the state listener is skipped for that call.
     */
    fun setState(state: State, contentType: ContentType) {
        if (playbackState == state && this.contentType == contentType) return
        Loggi.w("PLAYER_STATE", "state: before ${this.contentType::class.simpleName}:${playbackState::class.simpleName}, after: ${contentType::class.simpleName}:${state::class.simpleName}")
        this.contentType = contentType
        try {
            when (state) {
                is State.NULL -> setNullState()
                is State.PREPARING -> setPreparingState()
                is State.PREPARED -> setPreparedState()
                is State.STARTED -> setStartedState()
                is State.PAUSED -> setPausedState()
                is State.STOPPED -> setStopState()
                is State.ERROR -> {
                    playbackState = state
                    mVideoPlayerListener.onError(state.exception)
                }
            }
            mOnStateChangedListener.onStateChanged(playbackState, contentType)
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * The flag keeps one timer at most. The loop runs on the main dispatcher of this scope until
     * stopTimer cancels it.
     */
    private fun startTimer() {
        if (isTimerStarted) return

        isTimerStarted = true

        // Every second reports the current playback timestamp on the main thread
        val tick: suspend CoroutineScope.() -> Unit = {
            while (isActive) {
                withContext(Dispatchers.Main) {
                    exoPlayer?.let { player ->
                        val timeline = player.currentTimeline
                        // Before a source is prepared the timeline is empty, so no timestamp is
                        // sent.
                        if (!timeline.isEmpty) {
                            val windowStartTimeMs =
                                timeline.getWindow(currentWindowIndex, Timeline.Window()).windowStartTimeMs
                                    .takeIf { it != C.TIME_UNSET } ?: 0L
                            sendCurrentTimestamp(currentPosition + windowStartTimeMs)
                        }
                    }
                }
                delay(1000L)
            }
        }

        mTimer = launch(block = tick)
    }

    /**
     * Cancels the loop and clears the flag, so a later startTimer launches a new coroutine.
     */
    private fun stopTimer() {
        if (!isTimerStarted) return

        isTimerStarted = false
        mTimer?.cancel()
    }

    fun setCallbacksListener(listener: PlayerCallbacks?) {
        mVideoPlayerListener = listener ?: PlayerCallbacks.Empty
    }

    /**
     * Both listeners are told only when a player exists and the value changes. They receive volume
     * != 0f, so going from 0.5 to 0 passes false, and going from 0 to 0.7 passes true.
     */
    fun setVolume(volume: Float) {
        try {
            exoPlayer?.volume?.let { currentVolume ->
                if (volume != currentVolume) {
                    mVideoPlayerListener.onMute(volume != 0f)
                    mOnVolumeChangedListener.onVolumeChanged(volume != 0f)
                }
            }
            exoPlayer?.volume = volume
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * Does nothing when the volume is already 0. With no player, 1 is saved as the volume to
     * restore.
     */
    fun muteVolume() {
        if (exoPlayer?.volume == 0f) return
        beforeMuteVolume = exoPlayer?.volume ?: 1f
        setVolume(0f)
    }

    /**
     * Acts only when the player's volume is exactly 0. With no player, the volume is null, so this
     * returns without doing anything.
     */
    fun restoreVolume() {
        if (exoPlayer?.volume != 0f) return
        setVolume(beforeMuteVolume)
    }

    fun setOnMetadataChangeListener(listener: OnMetadataChangeListener?) {
        mOnMetadataChangeListener = listener ?: OnMetadataChangeListener.Empty
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        mOnStateChangedListener = listener ?: OnStateChangedListener.Empty
    }

    fun setOnVolumeChangedListener(listener: OnVolumeChangedListener?) {
        mOnVolumeChangedListener = listener ?: OnVolumeChangedListener.Empty
    }

    fun setOnBufferingChangedListener(listener: OnBufferingChangedListener?) {
        mOnBufferingChangedListener =
            listener ?: OnBufferingChangedListener.Empty
    }

    /**
     * A listener registered after preparing gets the current qualities immediately, falling back
     * to Quality.getList() when no video tracks are known.
     */
    fun setOnFetchAvailableQualitiesListener(listener: OnFetchAvailableQualitiesListener?) {
        mOnFetchAvailableQualitiesListener = listener ?: OnFetchAvailableQualitiesListener.Empty
        // In every other state nothing is sent here. Qualities arrive later, with the PREPARING to
        // READY transition.
        when(currentState) {
            is State.PREPARED, is State.STARTED -> {
                val qualities =
                    if (availableVideoProperties.isNotEmpty()) QualityUtils.qualityMapper(
                        availableVideoProperties
                    )
                    else Quality.getList()
                mOnFetchAvailableQualitiesListener.onFetchAvailableQualities(qualities)
            }
            else -> Unit
        }
    }

    fun setOnSubtitlesAvailableListener(listener: OnSubtitlesAvailableListener?) {
        mOnSubtitlesAvailableListener = listener ?: OnSubtitlesAvailableListener.Empty
    }

    /**
     * Replaces only the public subtitle listener. The internal one is set separately and is
     * notified as well.
     */
    fun setOnCaptionsChangeListener(listener: OnSubtitlesChangeListener?) {
        mOnSubtitlesChangeListener = listener ?: OnSubtitlesChangeListener.Empty
    }

    fun setInternalOnSubtitlesChangedListener(internalOnSubtitlesChangedListener: OnSubtitlesChangeListener?) {
        this.internalOnSubtitlesChangedListener =
            internalOnSubtitlesChangedListener ?: OnSubtitlesChangeListener.Empty
    }

    fun setOnDurationChangeListener(listener: OnDurationChangeListener?) {
        mOnDurationChangeListener = listener ?: OnDurationChangeListener.Empty
    }

    fun setOnErrorListener(listener: OnErrorListener?) {
        mOnErrorListener = listener ?: OnErrorListener.Empty
    }

    /**
     * Reports onPause after the seek when the state is PAUSED, and onStarted in every other state,
     * including PREPARED and STOPPED.
     */
    fun seekTo(position: Long) {
        try {
            exoPlayer?.seekTo(position)
            when(currentState) {
                is State.PAUSED -> mVideoPlayerListener.onPause()
                else -> mVideoPlayerListener.onStarted()
            }
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * Works like the other overload, but seeks within the given window index.
     */
    fun seekTo(position: PlaybackPosition) {
        try {
            exoPlayer?.seekTo(position.windowIndex, position.positionMs)
            when(currentState) {
                is State.PAUSED -> mVideoPlayerListener.onPause()
                else -> mVideoPlayerListener.onStarted()
            }
        } catch (e: Exception) {
            Loggi.e(TAG, e.message)
        }
    }

    /**
     * The queue is refilled in list order. When an earlier choice is still listed, polling stops
     * just after it and the choice is enabled again. For example, [en, fr, de] with fr chosen
     * leaves [de], and a choice that is missing drains the queue and enables nothing.
     */
    private fun setUpSubtitles(availableSubtitles: List<Subtitle>) {
        if (isFirstInit) disableSubtitlesOnInit()
        subtitlesQueue.apply {
            clear()
            addAll(availableSubtitles)
        }
        selectedSubtitle?.let { subtitle ->
            if (availableSubtitles.isEmpty()) return
            do {
                if (subtitlesQueue.isEmpty()) return
            } while (subtitle != subtitlesQueue.poll())
            enableSubtitles(subtitle)
        }
    }

    /**
     * Cycles through the queue. When it runs out, the queue is refilled and subtitles are turned
     * off, so the order is each subtitle once, then off, then the first subtitle again.
     */
    fun selectNextSubtitle() {
        subtitlesQueue.poll()?.let {
            enableSubtitles(it)
        } ?: run {
            subtitlesQueue.addAll(availableSubtitles)
            disableSubtitles()
        }
    }

    /**
     * Acts on the first text renderer that has track groups: disables it, clears its overrides,
     * notifies three listeners and clears the choice. Returns false without mapped track info or
     * when no such renderer exists.
     */
    fun disableSubtitles(): Boolean = trackSelector.currentMappedTrackInfo?.let { currentMappedTrackInfo ->
        for (i in 0 until currentMappedTrackInfo.rendererCount) {
            val rendererTrackGroups = currentMappedTrackInfo.getTrackGroups(i)
            if (rendererTrackGroups.length != 0) {
                when (exoPlayer?.getRendererType(i)) {
                    C.TRACK_TYPE_TEXT -> {
                        trackSelector.apply {
                            parameters = parameters.buildUpon().apply {
                                setRendererDisabled(i, true)
                                clearSelectionOverrides(i)
                            }.build()
                        }.also {
                            mOnSubtitlesChangeListener.onSubtitlesChange(false)
                            internalOnSubtitlesChangedListener.onSubtitlesChange(false)
                            mVideoPlayerListener.onSubtitlesChanged(null)
                            selectedSubtitle = null
                        }
                        return@let true
                    }
                }
            }
        }

        false
    } ?: false

    /**
     * Rejects null or invalid subtitles. Otherwise it enables the first text renderer with groups,
     * prefers the subtitle's label as text language (or clears the preference when it is null) and
     * clears overrides, so the selector chooses by language.
     */
    fun enableSubtitles(subtitles: Subtitle?): Boolean {
        if (subtitles == null || !subtitles.isValid) return false

        return trackSelector.currentMappedTrackInfo?.let { currentMappedTrackInfo ->
            for (i in 0 until currentMappedTrackInfo.rendererCount) {
                val rendererTrackGroups = currentMappedTrackInfo.getTrackGroups(i)
                if (rendererTrackGroups.length != 0) {
                    when (exoPlayer?.getRendererType(i)) {
                        C.TRACK_TYPE_TEXT -> {
                            trackSelector.apply {
                                parameters = parameters.buildUpon().apply {
                                    setRendererDisabled(i, false)
                                    subtitles.label?.let {
                                        setPreferredTextLanguages(it)
                                    } ?: setPreferredTextLanguages()
                                    clearSelectionOverrides(i)
                                }.build()
                            }.also {
                                mOnSubtitlesChangeListener.onSubtitlesChange(true)
                                internalOnSubtitlesChangedListener.onSubtitlesChange(true)
                                mVideoPlayerListener.onSubtitlesChanged(subtitles)
                                selectedSubtitle = subtitles
                            }
                            return@let true
                        }
                    }
                }
            }
            false
        } ?: false
    }

    /**
     * When QualityRules finds no matching properties, the manual choice is dropped, auto quality
     * with caps is applied and false is returned. Otherwise the properties are stored and applied
     * as an override, and true is returned.
     */
    fun selectQuality(quality: Quality): Boolean {
        val videoProperties = qualityRules.select(quality, availableVideoProperties)

        if (videoProperties == null) {
            selectedVideoProps = null
            setAutoQuality()
            return false
        } else {
            selectedVideoProps = videoProperties
            setManualQuality()
            return true
        }
    }

    /**
     * Each object state is a singleton compared by identity. ERROR carries the exception that is
     * passed to onError.
     */
    sealed class State {
        object NULL : State()
        object PREPARING : State()
        object PREPARED : State()
        object STARTED : State()
        object PAUSED : State()
        object STOPPED : State()
        class ERROR(val exception: Exception) : State()
    }

    /**
     * setState stores this next to the state, and onStateChanged reports it.
     */
    sealed class ContentType {
        object NULL : ContentType()
        object ADVERT : ContentType()
        object MAIN : ContentType()
        object GEO_BLOCKED : ContentType()
        object RESTRICTION : ContentType()
    }

    enum class ErrorCode {
        ADVERT,
        MAIN_VIDEO,
        NETWORK,
        LIVE_STREAM,
        REMOTE_CONFIG
    }

    /**
     * Each listener interface below has an Empty object, which the class uses as the default in
     * place of null.
     */
    interface OnMetadataChangeListener {
        fun onMetadataChanged(timestamp: Long)

        object Empty : OnMetadataChangeListener {
            override fun onMetadataChanged(timestamp: Long) {}
        }
    }

    interface OnBufferingChangedListener {
        fun onBufferingChanged(started: Boolean)

        object Empty : OnBufferingChangedListener {
            override fun onBufferingChanged(started: Boolean) {}
        }
    }

    interface OnVolumeChangedListener {
        fun onVolumeChanged(enabled: Boolean)

        object Empty : OnVolumeChangedListener {
            override fun onVolumeChanged(enabled: Boolean) {}
        }
    }

    /**
     * As a fun interface, this can be set with a lambda.
     */
    fun interface OnStateChangedListener {
        fun onStateChanged(state: State, contentType: ContentType)

        object Empty : OnStateChangedListener {
            override fun onStateChanged(state: State, contentType: ContentType) {}
        }
    }

    interface OnFetchAvailableQualitiesListener {
        fun onFetchAvailableQualities(qualities: List<Quality>?)

        object Empty :
            OnFetchAvailableQualitiesListener {
            override fun onFetchAvailableQualities(qualities: List<Quality>?) {}
        }
    }

    interface OnSubtitlesAvailableListener {
        fun onSubtitlesAvailable(subtitles: List<Subtitle>)

        object Empty: OnSubtitlesAvailableListener {
            override fun onSubtitlesAvailable(subtitles: List<Subtitle>) {}
        }
    }

    interface OnSubtitlesChangeListener {
        fun onSubtitlesChange(enabled: Boolean)

        object Empty : OnSubtitlesChangeListener {
            override fun onSubtitlesChange(enabled: Boolean) {}
        }
    }

    interface OnQualityChangeListener {
        fun onQualityChange(quality: Quality?)

        object Empty : OnQualityChangeListener {
            override fun onQualityChange(quality: Quality?) {}
        }
    }

    interface OnDurationChangeListener {
        fun onDurationChange(duration: Long)

        object Empty : OnDurationChangeListener {
            override fun onDurationChange(duration: Long) {}
        }
    }

    interface OnErrorListener {
        fun onError(playerError: PlayerError?)

        object Empty : OnErrorListener {
            override fun onError(playerError: PlayerError?) = Unit
        }
    }

    interface OnVideoResolutionChangedListener {
        fun onVideoResolutionChanged(width: Int, height: Int)

        object Empty : OnVideoResolutionChangedListener {
            override fun onVideoResolutionChanged(width: Int, height: Int) {}
        }
    }

    /**
     * Returned by the resolution property after the rotation swap.
     */
    data class Resolution(val width: Int, val height: Int)

    /**
     * The timeouts apply to media HTTP requests only. SDK_UNKNOWN_ERROR_CODE is reported when
     * processError receives a null error.
     */
    companion object {
        private const val TAG = "VideoPlayer"
        private const val DEFAULT_CONNECTION_TIMEOUT_MS = 8000
        private const val DEFAULT_READ_TIMEOUT_MS = 8000
        private const val SDK_UNKNOWN_ERROR_CODE = 1000
    }
}
