/*
 * Wraps an ExoPlayer behind the VideoPlayer interface and drives it through content-type states.
 * prepareVideo stores the source, DRM, buffering and timeout settings, rebuilds the player when
 * needed, builds a MediaSource, and hands the requested state to setState. setState maps each
 * state to a player action and publishes it on PlayerStateBus. One DefaultTrackSelector, renderers
 * factory and bandwidth meter live as long as this object and serve each rebuilt player, so
 * quality caps, subtitle choices and the tunneling flag carry over. A listener on each player
 * turns ExoPlayer callbacks into events on the state buses. setDisplay must run before
 * prepareVideo, because the player is built from the view's context.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize

import java.util.LinkedList
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.TrackIndex
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.p2p.TeleportInstanceHolder
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.DrmUtils
import ru.welsavia.channelone.tv1player.util.DurationStateBus
import ru.welsavia.channelone.tv1player.util.Logger
import ru.welsavia.channelone.tv1player.util.MetadataStateBus
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.PlayerBufferingStateBus
import ru.welsavia.channelone.tv1player.util.PlayerErrorStateBus
import ru.welsavia.channelone.tv1player.util.PlayerQualityStateBus
import ru.welsavia.channelone.tv1player.util.PlayerStateBus
import ru.welsavia.channelone.tv1player.util.PlayerSubtitleStateBus
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.welsavia.channelone.tv1player.util.ResolutionStateBus
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.VolumeStateBus

/**
 * Coroutines started in this scope run on the main dispatcher under a SupervisorJob. A failing
 * child does not cancel its siblings, and release() cancels the whole job.
 */
class VideoPlayerImpl(context: Context, private val logger: Logger) : VideoPlayer, CoroutineScope {
    private val job = SupervisorJob()
    /**
     * The getter builds the context again on each access, but it always joins Dispatchers.Main
     * with the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Set by prepareVideo. The property initializers below read the constructor parameter of the
     * same name, not this field.
     */
    private var context: Context? = null

    /**
     * Данные источника видео
     */
    private var sourceInfo: SourceInfo? = null

    /**
     * Вью плеера
     */
    private var simpleExoPlayerView: StyledPlayerView? = null

    /**
     * Параметры DRM
     */
    private var drmInfo: DrmInfo? = null

    /**
     * Инстанс ExoPlayer
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Created once and handed to every ExoPlayer that recreateExoPlayer builds. Parameters set on
     * it (caps, overrides, disabled renderers, tunneling) therefore survive player recreation.
     */
    private val trackSelector = DefaultTrackSelector(context, getAdaptiveTrackSelector())
    /**
     * With extensions off, the renderers factory uses only the built-in decoders.
     */
    private var extensionRendererMode =
        @DefaultRenderersFactory.ExtensionRendererMode DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
    /**
     * Built from the mode's value at construction time. Assigning extensionRendererMode later does
     * not change this factory.
     */
    private val renderersFactory = DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode)

    /**
     * Измеритель пропускной способности сети
     */
    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    /**
     * Параметры буферизации
     */
    private var loadControlsProperties: LoadControlsProperties? = null

    /**
     * Текущий источник медиа
     */
    private lateinit var currentMediaSource: MediaSource

    /**
     * Выбранные во время просмотра субтитры
     */
    private var selectedSubtitle: Subtitle? = null

    /**
     * Выбранные параметры видео
     */
    private var selectedVideoProps: VideoProperties? = null

    /**
     * Нужен для индикации типа контента, который пытаемся воспроизвести, и его состояния
     */
    private var currentContentType: VideoPlayer.ContentType = VideoPlayer.ContentType.NULL()

    /**
     * Очередь субтитров для переключения
     */
    private val subtitlesQueue = LinkedList<Subtitle>()

    /**
     * Первая инициализация субтитров
     */
    private var isFirstInit = true

    /**
     * Правила выбора качества
     */
    private val qualityRules: QualityRules = QualityRules()

    /**
     * Идёт ли буферизация
     */
    private var isBuffering = false

    //режим туннелирования
    private var mIsTunnelingEnabled: Boolean = false
    /**
     * While empty, prepareVideo builds a user agent from the app name. Once setUserAgent stores a
     * value, that value is used by every later prepareVideo.
     */
    private var mExternalUserAgent = ""
    /**
     * Kept from the last prepareVideo so the tunneling-error retry in the player listener can
     * rebuild the source with the same configuration.
     */
    private var valvoroTeleportConfiguration: ValvoroTeleportConfiguration? = null
    /**
     * Volume saved by muteVolume and put back by restoreVolume. It starts at 1f, so restoring
     * after a mute made through the volume setter gives full volume.
     */
    var beforeMuteVolume = 1f
    /**
     * Error raised while ADVERT content plays. It is held here, and only the latest one is kept,
     * until setStartedState reports it through processError.
     */
    private var errorWhenAdvert: PlaybackException? = null

    /**
     * Null until the first prepareVideo. The tunneling retry falls back to 10000 ms when it finds
     * null.
     */
    private var connectionTimeout: Int? = null
    private var readTimeout: Int? = null

    /**
     * Target position in unix milliseconds, waiting for a timeline whose window start is known.
     * tryDvrSeek clears it once it has been applied.
     */
    private var dvrSeekTimestamp: Long? = null

    companion object {
        private const val TAG = "VideoPlayerImpl"
    }

    /**
     * Текущее время окна воспроизведения в unix-времени
     */
    override val currentTimestamp: Long get() = try {
        // With no player the !! throws, and with an empty timeline getWindow throws. Both cases
        // land in the catch, which returns the device clock instead.
        val currentWindow = exoPlayer?.currentTimeline?.getWindow(currentWindowIndex, Timeline.Window())
        currentWindow!!.currentUnixTimeMs
    } catch (ex: Exception) {
        System.currentTimeMillis()
    }

    /**
     * Отправляет текущую метку времени в шину метаданных
     */
    private fun sendCurrentTimestamp(timestamp: Long) {
        logger.d(TAG, "sendCurrentTimestamp() timestamp: $timestamp")
        // Called from onTimelineChanged with the window's unix start plus the playback position,
        // so listeners receive wall-clock time for live streams.
        MetadataStateBus.postMetadataState(MetadataState.MetadataChanged(timestamp))
    }

    /**
     * Falls back to 0 when there is no player or the call throws, so timeline lookups fall back to
     * the first window.
     */
    override val currentWindowIndex: Int get() = try {
        exoPlayer?.currentMediaItemIndex ?: 0
    } catch (ex: Exception) {
        logger.e(TAG, ex.message)
        0
    }

    /**
     * Перейти в конкретную точку таймлайна
     */
    override fun seekTo(position: Long) {
        try {
            // Seeks within the current media item. Any exception is logged and not rethrown to the
            // caller.
            exoPlayer?.seekTo(position)
        } catch (ex: Exception) {
            logger.e(TAG, ex.message)
        }
    }

    /**
     * Перейти в конкретную точку таймлайна
     */
    override fun seekTo(position: PlaybackPosition) {
        try {
            // A window index outside the current timeline makes ExoPlayer throw
            // IllegalSeekPositionException, which is logged here and ignored.
            exoPlayer?.seekTo(position.windowIndex, position.positionMs)
        } catch (ex: Exception) {
            logger.e(TAG, ex.message)
        }
    }

    /**
     * Обработка ошибок
     */
    private fun processError(error: PlaybackException?) {
        // Falling behind the live window is treated as recoverable. Moving to PREPARING makes
        // setState reload currentMediaSource from its default position, provided the state
        // actually changes.
        if (error?.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            setState(currentContentType.copyWithState(VideoPlayer.State.PREPARING))
        } else {
            // A null error is replaced by a generic exception, so the ERROR branch of setState
            // always has something to post on PlayerErrorStateBus.
            val exception = VideoPlayer.State.ERROR(error ?: Exception("Unknown error"))
            setState(currentContentType.copyWithState(exception))
        }
    }

    /**
     * Создаёт DrmSessionManager с HTTP-колбэком для получения лицензии
     */
    private fun buildDrmSessionManagerV18(
        uuid: UUID,
        licenseUrl: String?,
        keyRequestPropertiesArray: Array<String>?,
        userAgent: String,
        connectionTimeout: Int,
        readTimeout: Int
    ): DrmSessionManager {

        // License requests use their own HTTP factory with the caller's timeouts and user agent.
        // bandwidthMeter listens to these transfers too, so license traffic counts toward its
        // estimate.
        val httpMediaDrmCallback = HttpMediaDrmCallback(
            licenseUrl, DefaultHttpDataSource.Factory().setConnectTimeoutMs(connectionTimeout)
                .setReadTimeoutMs(readTimeout).setUserAgent(userAgent).setTransferListener(bandwidthMeter)
        )

        keyRequestPropertiesArray?.let {
            // The array is read as key, value, key, value. The bound size - 1 skips a trailing
            // unpaired key. For example, size 5 gives i = 0 and 2, so elements 4 is ignored; size
            // 0 gives an empty range.
            for (i in 0 until keyRequestPropertiesArray.size - 1 step 2) {
                httpMediaDrmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1])
            }
        }

        // The manager uses the platform MediaDrm for the given scheme UUID and fetches licenses
        // through the callback configured above.
        return DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(
            uuid,
            FrameworkMediaDrm.DEFAULT_PROVIDER
        ).build(httpMediaDrmCallback)
    }

    /**
     * Фабрика HTTP-источников данных
     **/
    private fun buildHttpDataSourceFactory(userAgent: String, bandwidthMeter: DefaultBandwidthMeter): HttpDataSource.Factory =
        DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setTransferListener(bandwidthMeter)
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)

    /**
     * Фабрика источника данных: телепорт для неосновных потоков, иначе HTTP
     */
    private fun buildDataSourceFactory(
        context: Context,
        userAgent: String,
        bandwidthMeter: DefaultBandwidthMeter,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
        stream: Stream
    ): DataSource.Factory {
        // The teleport data source is used only when a configuration with an apiKey is given and
        // the stream is not a MainStream. It receives totalBufferedDuration as a callback so it
        // can read the player's buffer level.
        return if (valvoroTeleportConfiguration != null && valvoroTeleportConfiguration.apiKey != null && stream !is MainStream) {
            // The lambda reads totalBufferedDuration each time it runs. It therefore follows
            // whichever player is current, and yields 0 while none exists.
            TeleportInstanceHolder.getTeleportDataSourceFactory(valvoroTeleportConfiguration, { totalBufferedDuration }, context)
        } else {
            // This HTTP path always uses the fixed 8000 ms timeouts from
            // buildHttpDataSourceFactory. The connectionTimeout and readTimeout given to
            // prepareVideo reach only the DRM license requests.
            DefaultDataSource.Factory(context, buildHttpDataSourceFactory(userAgent, bandwidthMeter))
                .setTransferListener(bandwidthMeter)
        }
    }

    /**
     * Строит MediaSource в зависимости от типа контента
     */
    private fun buildMediaSource(
        context: Context,
        userAgent: String,
        stream: Stream,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
        overrideExtension: String?,
        drmSessionManager: DrmSessionManager?
    ): MediaSource {
        //медиа-элемент
        val mediaItem = MediaItem.fromUri(Uri.parse(stream.url))
        //тип медиа
        val type = if (TextUtils.isEmpty(overrideExtension)) Util.inferContentType(Uri.parse(stream.url)) else Util.inferContentType(
            ".$overrideExtension"
        )

        //фабрика источника данных
        val dataSourceFactory = buildDataSourceFactory(context, userAgent, bandwidthMeter, valvoroTeleportConfiguration, stream)
        // The type comes from the URL unless an extension override exists. For example, override
        // "m3u8" becomes inferContentType(".m3u8"), which gives TYPE_HLS, whatever the URL looks
        // like.
        return when (type) {
            C.TYPE_SS       -> {
                // SmoothStreaming, RTSP and unknown types throw here. prepareVideo does not catch
                // this, so it reaches the caller before setState runs and the state stays
                // unchanged.
                throw IllegalStateException("Unsupported type: $type")
            }
            C.TYPE_DASH     -> {
                // Only DASH sources get the DRM session manager. HLS and progressive sources are
                // built without it, even when drmInfo was supplied.
                if (drmSessionManager != null) {
                    DefaultMediaSourceFactory(dataSourceFactory).setDrmSessionManagerProvider { _ -> drmSessionManager }
                        .createMediaSource(mediaItem)
                } else {
                    DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
                }
            }
            C.TYPE_HLS      -> {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
            C.TYPE_OTHER    -> {
                // TYPE_OTHER covers plain files that carry no streaming manifest, and these are
                // loaded progressively.
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
            C.TYPE_RTSP     -> {
                throw IllegalStateException("Unsupported type: $type")
            }
            else            -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Отключает субтитры при первой инициализации
     */
    private fun disableSubtitlesOnInit() {
        // Unlike disableSubtitles, this posts no bus event, and it disables every text renderer
        // that has tracks rather than only the first. If no mapped track info exists yet, it
        // returns early and isFirstInit stays true, so the next prepare tries again.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererCount = mappedTrackInfo.rendererCount
        for (i in 0 until rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(i)
            if (!trackGroups.isEmpty && exoPlayer?.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setTunnelingEnabled(mIsTunnelingEnabled)
                        .setRendererDisabled(i, true)
                        .clearSelectionOverrides(i)
                        .build()
                )

                selectedSubtitle = null
            }
        }
        // Because this field lives in this object and not in the player, subtitles are switched
        // off only once. Later prepares, including rebuilt players, keep the user's choice.
        isFirstInit = false
    }

    /**
     * Фабрика адаптивного выбора треков
     */
    private fun getAdaptiveTrackSelector() = AdaptiveTrackSelection.Factory(
        AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
        AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
        AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
        AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION,
        AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
        Clock.DEFAULT
    )

    /**
     * An UnsupportedDrmException thrown while resolving the scheme or building the manager is
     * logged, and null is returned. The media source is then built with no DRM.
     */
    private fun getDrmSessionManager(
        drmInfo: DrmInfo,
        userAgent: String,
        connectionTimeout: Int,
        readTimeout: Int
    ): DrmSessionManager? {
        val mDrmLicenseUrl: String? = drmInfo.drmLicenseUrl
        val mDrmKeyRequestProperties: Array<String>? = drmInfo.drmKeyRequestProperties
        var drmSessionManager: DrmSessionManager? = null
        try {
            val drmSchemeUuid = DrmUtils.getDrmUuid(drmInfo.drmScheme)
            drmSessionManager = buildDrmSessionManagerV18(
                drmSchemeUuid,
                mDrmLicenseUrl,
                mDrmKeyRequestProperties,
                userAgent,
                connectionTimeout,
                readTimeout
            )
        } catch (e: UnsupportedDrmException) {
            logger.e("UnsupportedDrmException: ", e)
        }
        return drmSessionManager
    }

    /**
     * Получение массива групп треков рендерера заданного типа
     * @param type: C.TRACK_TYPE_*
     */
    private fun getTrackGroupArray(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, type: Int): TrackGroupArray {
        // Returns the groups of the first renderer whose type matches. It returns an empty array
        // when no renderer matches, or when there is no player, because a null renderer type never
        // equals the requested type.
        var trackGroupArray = TrackGroupArray()
        val rendererCount = mappedTrackInfo.rendererCount
        for (i in 0 until rendererCount) {
            if (exoPlayer?.getRendererType(i) == type) {
                trackGroupArray = mappedTrackInfo.getTrackGroups(i)
                break
            }
        }
        return trackGroupArray
    }

    /**
     *  Ищет трек с битрейтом выбранного качества
     */
    private fun getTrackIndex(rendererTrackGroups: TrackGroupArray): TrackIndex? {
        // Looks only at group 0 and needs an exact bitrate match; the first equal track wins. For
        // example, a selected bitrate of 2500000 against formats [800000, 2500000] gives
        // TrackIndex(0, 1, 2500000). No selection, or no match, gives null.
        var result: TrackIndex? = null
        if (selectedVideoProps != null) {
            val trackGroup = rendererTrackGroups[0]
            for (i in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(i)
                if (selectedVideoProps?.bitrate == format.bitrate) {
                    result = TrackIndex(0, i, format.bitrate.toLong())
                    break
                }
            }
        }
        return result
    }

    private fun initLoadControl(loadControlsProperties: LoadControlsProperties): DefaultLoadControl {
        // Missing or invalid properties fall back to fixed durations: min 4000 ms, max 5000 ms,
        // 1500 ms before playback starts and 3000 ms after a rebuffer.
        return if (loadControlsProperties.hasNoProperties() || !loadControlsProperties.isValid()) {
            logger.w(TAG, "Create MINIMUM buffering time load control settings")
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    4000,
                    5000,
                    1500,
                    3000
                )
                .build()
        } else {
            logger.w(TAG, "Create CUSTOM buffering time load control settings: $loadControlsProperties")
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
     * Пересоздаёт ExoPlayer и подписывается на его события
     */
    private fun recreateExoPlayer(loadControlsProperties: LoadControlsProperties) {

        // Without a view this returns before releasing anything, so any existing player is kept
        // and no new one is built.
        val context: Context = (simpleExoPlayerView?.run { context } ?: return)
        val loadControl = initLoadControl(loadControlsProperties)

        // The old instance is stopped and released before the new one is built. This way the
        // shared selector, renderers factory and bandwidth meter serve one player at a time.
        releasePlayer()
        exoPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .build()
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // In tunneling mode a playback error turns tunneling off on the selector and
                // prepares the same source again on a new player. The cleared flag also keeps
                // tunneling off in every later setParameters call.
                if (error is ExoPlaybackException && mIsTunnelingEnabled) {
                    // при ошибке в режиме туннелирования отключаем его и перезапускаем воспроизведение
                    mIsTunnelingEnabled = false
                    trackSelector.setParameters(trackSelector.buildUponParameters().setTunnelingEnabled(mIsTunnelingEnabled).build())
                    val curState = currentContentType.copyWithState(VideoPlayer.State.PREPARING)
                    // Moving through NULL/STOPPED makes the PREPARING state passed to prepareVideo
                    // differ from the current one, so setState does not filter it out and the
                    // source is reloaded.
                    setState(VideoPlayer.ContentType.NULL(VideoPlayer.State.STOPPED))
                    sourceInfo?.let {
                        // This uses the view context and the load-control properties captured by
                        // recreateExoPlayer, plus the stored timeouts. A DVR target already
                        // consumed is null here, so it is not repeated.
                        prepareVideo(
                            context = context,
                            needNewPlayerInstance = true,
                            sourceInfo = it,
                            drmInfo = drmInfo,
                            loadControlsProperties = loadControlsProperties,
                            contentType = curState.copyWithState(VideoPlayer.State.PREPARING),
                            connectionTimeout = connectionTimeout ?: 10000,
                            readTimeout = readTimeout ?: 10000,
                            valvoroTeleportConfiguration = valvoroTeleportConfiguration,
                            dvrSeekTimestamp = dvrSeekTimestamp
                        )
                    }
                    setState(curState)
                } else {
                    // Errors during adverts are not reported at once. setStartedState reports the
                    // held error when the next content starts.
                    if (currentContentType is VideoPlayer.ContentType.ADVERT) {
                        errorWhenAdvert = error
                    } else {
                        processError(error)
                    }
                }
            }

            override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                // Buffering during PREPARING is the initial load, so it does not raise buffering
                // events. Any later state other than BUFFERING ends a buffering period, posting
                // BufferingChanged(false) and then BufferingEnd.
                if (playbackState == Player.STATE_BUFFERING && currentContentType.state != VideoPlayer.State.PREPARING) {
                    isBuffering = true
                    PlayerBufferingStateBus.postPlayerBufferingState(PlayerBufferingState.BufferingChanged(isBuffering))
                    PlayerBufferingStateBus.postPlayerBufferingState(PlayerBufferingState.BufferingStart)
                } else if (isBuffering) {
                    isBuffering = false
                    PlayerBufferingStateBus.postPlayerBufferingState(PlayerBufferingState.BufferingChanged(isBuffering))
                    PlayerBufferingStateBus.postPlayerBufferingState(PlayerBufferingState.BufferingEnd)
                }
                logger.w("PLAYER_STATE", "player state ${currentContentType.state}, playback state: ${currentContentType.state}")
                // The first READY after PREPARING marks the content PREPARED. Only at this point
                // are the duration, the available qualities and the subtitles known, so they are
                // published here.
                if (currentContentType.state == VideoPlayer.State.PREPARING && playbackState == Player.STATE_READY) {

                    logger.d(TAG, "onPlaybackStateChanged: PREPARING -> PREPARED")
                    setState(currentContentType.copyWithState(VideoPlayer.State.PREPARED))

                    DurationStateBus.postDurationState(DurationState.DurationChanged(duration))
                    PlayerQualityStateBus.postPlayerQualityState(
                        PlayerQualityState.AvailableQualitiesChanged(
                            if (availableVideoProperties.isNotEmpty()) {
                                // When the selector has no video tracks yet, listeners get the
                                // static Quality.getList() instead of an empty list.
                                QualityUtils.qualityMapper(availableVideoProperties)
                            } else {
                                Quality.getList()
                            }
                        )
                    )
                    // The list is posted before setUpSubtitles runs. On the first prepare that
                    // step switches text off; afterwards it restores the subtitle chosen earlier.
                    availableSubtitles
                        .let { allSubtitles ->
                            PlayerSubtitleStateBus.postPlayerSubtitleState(
                                PlayerSubtitleState.AvailableSubtitlesChanged(allSubtitles)
                            )
                            setUpSubtitles(allSubtitles)
                        }
                } else if (playbackState == Player.STATE_ENDED) {
                    // ENDED is posted on the bus directly, without setState, so currentContentType
                    // keeps its previous state.
                    PlayerStateBus.postPlayerState(PlayerState.PlayerStateChanged(currentContentType.copyWithState(VideoPlayer.State.ENDED)))
                }
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                Log.d(TAG, "onTimelineChanged")
                // A pending DVR seek is retried on every non-empty timeline change until
                // tryDvrSeek finds a known window start and clears the target.
                if (timeline.isEmpty) {
                    return
                }
                dvrSeekTimestamp?.let {
                    tryDvrSeek()
                }
                val currentWindow = timeline.getWindow(currentWindowIndex, Timeline.Window())
                // A window without a wall-clock start yields no timestamp, so nothing is sent to
                // the metadata bus.
                if (currentWindow.windowStartTimeMs == C.TIME_UNSET) {
                    return
                }
                // For example, a window start of 1000000 ms and a position of 30000 ms send
                // 1030000.
                val timestamp = currentWindow.windowStartTimeMs + currentPosition
                sendCurrentTimestamp(timestamp)
            }

            /**
             *  Сообщает о смене разрешения видео
             */
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Width and height are posted as decoded, without the rotation swap that the
                // resolution property applies.
                val state = VideoResolutionState.VideoResolutionStateChanged(videoSize.width, videoSize.height)
                ResolutionStateBus.postResolutionState(state)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    // Each time playback starts, the current subtitle is posted again, so
                    // listeners stay in sync after pauses and re-prepares.
                    selectedSubtitle?.let {
                        PlayerSubtitleStateBus.postPlayerSubtitleState(
                            PlayerSubtitleState.SubtitleChanged(
                                true,
                                selectedSubtitle
                            )
                        )
                    }
                }
            }
        })

        // A new player does not start on its own. Playback begins only when setStartedState sets
        // playWhenReady.
        exoPlayer?.playWhenReady = false
        simpleExoPlayerView?.player = exoPlayer
        // Subtitle text ignores the font sizes embedded in the stream and always uses 16sp.
        simpleExoPlayerView?.subtitleView?.setApplyEmbeddedFontSizes(false)
        simpleExoPlayerView?.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    private fun releasePlayer() {
        exoPlayer?.stop()
        exoPlayer?.release()
        // With the field null, every exoPlayer?. call in this class does nothing until
        // recreateExoPlayer builds a new player.
        exoPlayer = null
    }

    private fun setAutoQuality() {
        // Drops any manual track override and applies the caps currently held by qualityRules. The
        // bandwidth property later reads this bitrate cap back.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .clearSelectionOverrides()// снимаем ручной выбор качества, если он был
                .setTunnelingEnabled(mIsTunnelingEnabled)
                .setMaxVideoSize(qualityRules.getMaxResolution().width, qualityRules.getMaxResolution().height)
                .setMaxVideoBitrate(qualityRules.getMaxBitrate())
        )
    }

    private fun setManualQuality() {
        // Does nothing when tracks are not mapped yet or no video track matches the selected
        // bitrate. Any caps already set stay in place alongside the override.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val trackGroupArray: TrackGroupArray = getTrackGroupArray(mappedTrackInfo, C.TRACK_TYPE_VIDEO)
        val trackIndex = getTrackIndex(trackGroupArray)
        if (trackIndex != null && trackIndex.isGroupFound && trackIndex.isTrackFound) {
            logger.e(
                TAG,
                "Switched to = Bitrate: ${trackIndex.bitrateKbs} " +
                        "Height: ${selectedVideoProps?.height} Width: ${selectedVideoProps?.width}"
            )

            val selectionOverride = DefaultTrackSelector.SelectionOverride(trackIndex.groupIndex, trackIndex.trackIndex)
            // A non-null track index was found in a video renderer's groups, so first always finds
            // that renderer here.
            val rendererIndex = (0 until mappedTrackInfo.rendererCount).first { exoPlayer?.getRendererType(it) == C.TRACK_TYPE_VIDEO }

            // Set the selection override.
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setSelectionOverride(rendererIndex, trackGroupArray, selectionOverride)
                    .setTunnelingEnabled(mIsTunnelingEnabled)
            )
        }
    }

    private fun setPausedState() {
        exoPlayer?.playWhenReady = false
    }

    private fun setPreparingState() {
        exoPlayer?.seekTo(-1)
        // The true flag resets the position, so the new source starts from its default position.
        // The READY that follows prepare turns PREPARING into PREPARED in the listener.
        exoPlayer?.setMediaSource(currentMediaSource, true)
        exoPlayer?.prepare()
    }

    private fun setStartedState() {
        // ошибка, полученная во время рекламы, обрабатывается при старте
        if (errorWhenAdvert != null) {
            processError(errorWhenAdvert)
            errorWhenAdvert = null
            return
        }
        // Geo-blocked and restriction content loops. All other content plays once, so STATE_ENDED
        // can fire.
        if (currentContentType is VideoPlayer.ContentType.GEO_BLOCKED || currentContentType is VideoPlayer.ContentType.RESTRICTION) {
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        } else {
            exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
        }
        exoPlayer?.playWhenReady = true
    }

    private fun setStopState() {
        // Stops loading but keeps the instance. A later PREPARING attaches the source again and
        // prepares it.
        exoPlayer?.stop()
    }

    /**
     * Заполняет очередь субтитров и восстанавливает выбранные субтитры
     */
    private fun setUpSubtitles(availableSubtitles: List<Subtitle>) {
        // Runs before the queue is rebuilt, so the first prepare starts with text off while the
        // queue is still filled.
        if (isFirstInit) {
            disableSubtitlesOnInit()
        }

        subtitlesQueue.clear()
        subtitlesQueue.addAll(availableSubtitles)

        if (selectedSubtitle != null && availableSubtitles.isNotEmpty()) {
            // Polls the queue until it reaches the selected subtitle, so the queue ends up holding
            // only the subtitles after it. For example, [A, B, C] with B selected leaves [C] and
            // enables B. If the selection is absent, the queue is drained and nothing is enabled.
            while (selectedSubtitle!! != subtitlesQueue.poll()) {
                if (subtitlesQueue.isEmpty()) {
                    return
                }
                continue
            }
            enableSubtitles(selectedSubtitle)
        }
    }

    /**
     * Uses window 0 rather than the current window. Returns false and keeps the target while the
     * timeline or window start is unknown. Otherwise it returns true, including when no target is
     * pending.
     */
    private fun tryDvrSeek(): Boolean {
        if (dvrSeekTimestamp != null) {
            val seekTimestamp = dvrSeekTimestamp!!
            val currentTimeline = exoPlayer?.currentTimeline ?: return false
            if (currentTimeline.isEmpty) return false
            val currentWindow = currentTimeline.getWindow(0, Timeline.Window())
            val windowStartTimeMs = currentWindow.windowStartTimeMs
            if (windowStartTimeMs == C.TIME_UNSET) return false
            Log.w(TAG, "!!!! windowStartTimeMs = ${TimeUtils.formatTimestampToString(windowStartTimeMs)}")
            Log.w(TAG, "!!!! seekTimestamp sec = ${TimeUtils.formatTimestampToString(seekTimestamp)}")
            // Cleared before seeking, so each target is applied only once.
            dvrSeekTimestamp = null
            val currentPosition = seekTimestamp - windowStartTimeMs
            // For example, a window start of 1000000 ms and a target of 1090000 ms give 90000.
            // With a 60000 ms duration that is out of range, so playback goes to 0 instead.
            if (currentPosition in 0..currentWindow.durationMs) {
                seekTo(currentPosition)
            } else {
                logger.w(TAG, "!!!! seeking to start")
                seekTo(0)
            }
        }
        return true
    }

    override fun disableSubtitles(): Boolean {
        // Disables only the first text renderer that has tracks and reports it. Returns false when
        // tracks are not mapped yet or no such renderer exists.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
        val rendererCount = mappedTrackInfo.rendererCount
        for (i in 0 until rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(i)
            if (!trackGroups.isEmpty && exoPlayer?.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setTunnelingEnabled(mIsTunnelingEnabled)
                        .setRendererDisabled(i, true)
                        .clearSelectionOverrides(i)
                        .build()
                )
                PlayerSubtitleStateBus.postPlayerSubtitleState(PlayerSubtitleState.SubtitleChanged(false, null))
                selectedSubtitle = null
                return true
            }
        }
        return false
    }

    override fun enableSubtitles(subtitles: Subtitle?): Boolean {
        if (subtitles == null || !subtitles.isValid) return false
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
        val rendererCount = mappedTrackInfo.rendererCount
        for (i in 0 until rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(i)
            // The subtitle's label becomes the preferred text language, and overrides are cleared.
            // The selector then picks the best matching track rather than a fixed one.
            if (trackGroups.length != 0 && exoPlayer != null && exoPlayer!!.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setTunnelingEnabled(mIsTunnelingEnabled)
                        .setRendererDisabled(i, false)
                        .setPreferredTextLanguage(subtitles.label)
                        .clearSelectionOverrides(i)
                        .build()
                )
                PlayerSubtitleStateBus.postPlayerSubtitleState(PlayerSubtitleState.SubtitleChanged(true, subtitles))
                selectedSubtitle = subtitles
                return true
            }
        }
        return false
    }

    /**
     * Reads only the first text renderer's groups and makes one Subtitle per format. Invalid
     * entries are logged and skipped, and the list is empty until tracks are mapped.
     */
    override val availableSubtitles: List<Subtitle> get() {
        val subtitles = mutableListOf<Subtitle>()
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return subtitles

        val trackGroupArray = getTrackGroupArray(mappedTrackInfo, C.TRACK_TYPE_TEXT)

        for (i in 0 until trackGroupArray.length) {
            val group = trackGroupArray[i]
            for (j in 0 until group.length) {
                val format = group.getFormat(j)
                val subtitle = Subtitle(Format.toLogString(format), format.language)
                if (subtitle.isValid)
                    subtitles += subtitle
                else
                    logger.w(TAG, "Caption $subtitle is not valid")
            }
        }
        return subtitles
    }

    override val availableVideoProperties: List<VideoProperties> get() {
        val videoPropertiesList = mutableListOf<VideoProperties>()
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return videoPropertiesList

        val trackGroupArray = getTrackGroupArray(mappedTrackInfo, C.TRACK_TYPE_VIDEO)

        for (i in 0 until trackGroupArray.length) {
            val group = trackGroupArray[i]
            for (j in 0 until group.length) {
                val format = group.getFormat(j)
                val videoProperties = VideoProperties(format.height, format.width, format.bitrate)
                videoPropertiesList += videoProperties
                logger.d(TAG, "VideoProperties [$j]${Format.toLogString(format)}")
            }
        }
        // Sorted by bitrate, highest first. For example, [800000, 2500000, 1500000] becomes
        // [2500000, 1500000, 800000].
        return videoPropertiesList.sortedByDescending { it.bitrate }
    }

    /**
     * Reports the selector's maximum video bitrate cap, not a measured bandwidth. This is
     * Integer.MAX_VALUE while no cap has been set.
     */
    override val bandwidth: Long get() = trackSelector.parameters.maxVideoBitrate.toLong()

    /**
     * 0 when there is no player or no video format. An unknown bitrate comes through as
     * Format.NO_VALUE.
     */
    override val bitrate: Int get() = exoPlayer?.videoFormat?.bitrate ?: 0

    override var volume: Float
        get() = exoPlayer?.volume ?: 0f
        set(volume) {
        try {
            // VolumeChanged is posted only when the value really changes. Its flag is true for any
            // volume above 0. Nothing is posted when there is no player.
            exoPlayer?.volume?.let {
                if (volume != it) {
                    VolumeStateBus.postVolumeState(VolumeState.VolumeChanged(volume > 0f))
                }
            }
            exoPlayer?.volume = volume
        } catch (ex: Exception) {
            logger.e(TAG, ex.message)
        }
    }

    /**
     * ExoPlayer returns C.TIME_UNSET while the duration is unknown. 0 is returned only when there
     * is no player.
     */
    override val duration: Long get() = exoPlayer?.duration ?: 0

    override val currentPosition: Long get() = try {
        exoPlayer?.currentPosition ?: 0
    } catch (ex: Exception) {
        logger.e(TAG, ex.message)
        0
    }

    /**
     * Same value as isBufferingActive(), kept up to date by onPlaybackStateChanged.
     */
    override val bufferingSate: Boolean get() = isBuffering

    override val resolution: VideoPlayerImpl.Resolution get() {
        val format = exoPlayer?.videoFormat
        var width = 0
        var height = 0
        if (format != null) {
            width = format.width
            height = format.height
            val rotationDegrees: Int = format.rotationDegrees
            // Swaps the axes for rotated video. For example, 1920x1080 with 90 degrees of rotation
            // reports 1080x1920. With no format the result is 0x0.
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                val tmp = width
                width = height
                height = tmp
            }
        }
        return Resolution(width, height)
    }

    override val selectedVideoProperties: VideoProperties? get() = selectedVideoProps

    /**
     * The source is only loaded when contentType carries PREPARING, through setPreparingState.
     * setState ignores a content type equal to the current one, so repeating the same call does
     * not reload.
     */
    override fun prepareVideo(
        context: Context,
        needNewPlayerInstance: Boolean,
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: VideoPlayer.ContentType,
        connectionTimeout: Int,
        readTimeout: Int,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
        dvrSeekTimestamp: Long?
    ) {
        this.context = context
        this.sourceInfo = sourceInfo
        this.drmInfo = drmInfo
        this.loadControlsProperties = loadControlsProperties
        this.connectionTimeout = connectionTimeout
        this.readTimeout = readTimeout
        this.valvoroTeleportConfiguration = valvoroTeleportConfiguration
        this.dvrSeekTimestamp = dvrSeekTimestamp
        logger.d(TAG, "Start playing video from video data: [$sourceInfo]")
        // The auto-quality cap comes from the source's initial bitrate. It reaches the selector
        // only when setAutoQuality runs.
        qualityRules.setMaxBitrateForAutoQuality(sourceInfo.initialBitrate)
        val userAgent = if (mExternalUserAgent.isEmpty()) {
            Util.getUserAgent(context, context.getString(R.string.app_name))
        } else {
            mExternalUserAgent
        }

        // пересоздаём плеер, если его нет или нужен новый инстанс
        if (exoPlayer == null || needNewPlayerInstance) {
            recreateExoPlayer(loadControlsProperties)
        }

        // расширение медиа по типу видео
        val overrideExtension = StringUtils.convertVideoTypeToExtension(sourceInfo.videoType)
        // A DRM manager exists only when drmInfo is given and its scheme is supported. Otherwise
        // the source is built without one.
        val drmSessionManager = drmInfo?.let { getDrmSessionManager(it, userAgent, connectionTimeout, readTimeout) }

        currentMediaSource = buildMediaSource(
            context = context,
            userAgent = userAgent,
            stream = sourceInfo.stream,
            valvoroTeleportConfiguration = valvoroTeleportConfiguration,
            overrideExtension = overrideExtension,
            drmSessionManager = drmSessionManager
        )

        setState(contentType)
    }

    override fun release() {
        // Cancels every coroutine in this scope. setState(NULL()) then releases the player when
        // the state changes, and each bus is reset to Empty so listeners drop stale values.
        job.cancel()
        setState(VideoPlayer.ContentType.NULL())
        PlayerStateBus.postPlayerState(PlayerState.Empty)
        VolumeStateBus.postVolumeState(VolumeState.Empty)
        PlayerBufferingStateBus.postPlayerBufferingState(PlayerBufferingState.Empty)
        PlayerQualityStateBus.postPlayerQualityState(PlayerQualityState.Empty)
        PlayerSubtitleStateBus.postPlayerSubtitleState(PlayerSubtitleState.Empty)
        DurationStateBus.postDurationState(DurationState.Empty)
        PlayerStateBus.postPlayerState(PlayerState.Empty)
        // Releases the shared teleport instance, which is used by non-main streams built through
        // buildDataSourceFactory.
        TeleportInstanceHolder.release()
    }

    override fun setState(contentType: VideoPlayer.ContentType) {
        // отсечение лишнего
        if (this.currentContentType.state != contentType.state || this.currentContentType != contentType) {
            logger.w(
                "PLAYER_STATE",
                "state: before ${this.currentContentType::class.simpleName}:${this.currentContentType.state::class.simpleName}, after: ${contentType::class.simpleName}:${contentType.state::class.simpleName}"
            )
            this.currentContentType = contentType
            // currentState reads the field assigned just above, so this checks the new state.
            // Qualities are republished on every entry into PREPARED or STARTED.
            if (currentState == VideoPlayer.State.PREPARED || currentState == VideoPlayer.State.STARTED) {
                PlayerQualityStateBus.postPlayerQualityState(
                    PlayerQualityState.AvailableQualitiesChanged(
                        if (availableVideoProperties.isNotEmpty()) {
                            QualityUtils.qualityMapper(availableVideoProperties)
                        } else {
                            Quality.getList()
                        }
                    )
                )
            }
            try {
                when (contentType.state) {
                    VideoPlayer.State.NULL      -> {
                        releasePlayer()
                    }
                    VideoPlayer.State.PREPARING -> setPreparingState()
                    VideoPlayer.State.PREPARED  -> {
                        //do nothing
                    }
                    VideoPlayer.State.STARTED   -> setStartedState()
                    VideoPlayer.State.PAUSED    -> setPausedState()
                    VideoPlayer.State.STOPPED   -> setStopState()
                    is VideoPlayer.State.ERROR  -> {
                        val state = (contentType.state as VideoPlayer.State.ERROR).exception
                        PlayerErrorStateBus.postPlayerErrorState(PlayerErrorState.Error(state))
                    }
                    VideoPlayer.State.ENDED     -> {
                        //do nothing
                    }
                }
                // This post sits inside the try, so if a state action throws, the exception is
                // only logged and no PlayerStateChanged is sent. currentContentType has already
                // changed by then.
                PlayerStateBus.postPlayerState(PlayerState.PlayerStateChanged(contentType))
            } catch (ex: Exception) {
                logger.e(TAG, ex.message)
            }
        }
    }

    override fun muteVolume() {
        // Skipped when already muted, so beforeMuteVolume is never overwritten with 0. With no
        // player the saved value becomes 1f and the setter does nothing.
        if (exoPlayer?.volume == 0f) return
        beforeMuteVolume = exoPlayer?.volume ?: 1f
        volume = 0f
    }

    override fun restoreVolume() {
        // Acts only when the volume is exactly 0. With no player the check fails and nothing
        // happens.
        if (exoPlayer?.volume != 0f) return
        volume = beforeMuteVolume
    }

    override fun setTunnelingEnabled(isTunnelingEnabled: Boolean) {
        // Only stores the flag. It reaches the selector at the next parameter change made by the
        // quality or subtitle methods.
        mIsTunnelingEnabled = isTunnelingEnabled
    }

    override fun setDisplay(holder: StyledPlayerView?) {
        // Only stores the view. recreateExoPlayer attaches a player to it and reads its context.
        this.simpleExoPlayerView = holder
    }

    override fun setMaxResolution(height: Int, width: Int) {
        // qualityRules setters only store limits. They reach the selector through setAutoQuality,
        // which runs when selectQuality gets no manual match.
        qualityRules.setMaxResolution(height, width)
    }

    override fun setForceCappingBitrate(bitrate: Int?) {
        qualityRules.setForceCappingBitrate(bitrate)
    }

    override fun setAestheteCappingBitrate(bitrate: Int?) {
        qualityRules.setAestheteCappingBitrate(bitrate)
    }

    override fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean) {
        qualityRules.setAutoCappingIsEnabled(isAutoCappingEnabled)
    }

    override fun setUserAgent(externalUserAgent: String) {
        mExternalUserAgent = externalUserAgent
    }

    override fun seekToDvr(position: Long) {
        // Tries to seek immediately. If the timeline is not ready, onTimelineChanged retries until
        // the window start is known.
        dvrSeekTimestamp = position
        tryDvrSeek()
    }

    override fun selectNextSubtitle() {
        // Cycles through the queue. After the last subtitle the queue is refilled and text is
        // switched off. For example, [A, B] gives A, then B, then off, then A again.
        val next = subtitlesQueue.poll()
        if (next != null) {
            enableSubtitles(next)
        } else {
            subtitlesQueue.addAll(availableSubtitles)
            disableSubtitles()
        }
    }

    override fun selectQuality(quality: Quality): Boolean {
        // A null choice from qualityRules means automatic quality, and false is returned.
        // Otherwise selectedVideoProps supplies the bitrate that getTrackIndex matches.
        val selectedProperties = qualityRules.select(quality, availableVideoProperties)
        return if (selectedProperties == null) {
            selectedVideoProps = null
            // Устанавливаем авто-качество
            setAutoQuality()
            false
        } else {
            selectedVideoProps = selectedProperties
            // Выбираем ручное качество видео
            setManualQuality()
            true
        }
    }

    override fun isBufferingActive(): Boolean {
        return isBuffering
    }

    /**
     * Returns a fullCopy of the current content type rather than the field itself.
     */
    override val contentType: VideoPlayer.ContentType get() = currentContentType.fullCopy()

    override val currentState: VideoPlayer.State get() = currentContentType.state

    override val totalBufferedDuration: Long get() {
        // Also read by the teleport data source through the callback passed in
        // buildDataSourceFactory.
        return exoPlayer?.totalBufferedDuration ?: 0
    }

    override val bufferedPosition: Long get() {
        return exoPlayer?.bufferedPosition ?: 0
    }

    /**
     * Pixel dimensions after the rotation swap applied by the resolution property.
     */
    data class Resolution(
        val width: Int,
        val height: Int
    )

}
