/*
 * A Runnable whose classId selects one of five separate jobs, casting its six untyped arguments
 * according to that job. Ids 0 and 1 collapse a bank-card form inside a RecyclerView, for
 * BankCardPurchaser and for BankCardTemplateProvider respectively. Id 2 dismisses dialogs, then
 * handles a country change on a worker thread. Id 3 restores or downloads an offline Widevine
 * license for a DASH stream. Any other id builds the media source for an EmbeddedPlayerImpl,
 * prepares the ExoPlayer and wires its surface, view and size listener.
 */
package ru.valvonex.billing.card

import android.content.res.Resources
import android.net.Uri
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.ImmutableList

import kotlin.jvm.functions.Function0

import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.BankCardTemplateProviderWebViewHeightTask
import ru.valvonex.billing.interactors.BankCardTemplateProviderWidthTask
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.VpnNotificationController
import ru.valvonex.client.player.CacheKeyAndDrmProvider
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerErrorType
import ru.valvonex.client.player.EmbeddedPlayerImpl
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.Function0Runnable
import ru.valvonex.logging.L
import ru.valvonex.model.BrandModelChecker
import ru.valvonex.models.CountryResult
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.screen.initdata.ForeignCountryInitData
import ru.valvonex.player.adapter.ExoPlayerAdapter
import ru.valvonex.player.cache.VideoCachePolicy
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.tools.secure.CryptTools
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Arguments are positional, and their meaning depends on classId. A cast that fails, including a
 * non-nullable cast given null, throws when run is called.
 */
class BankCardPurchaserTask(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                val recyclerView = (arg0 as RecyclerView)
                val webViewContainer = (arg1 as FrameLayout)
                val bankCardTemplate = (arg2 as WebView)
                val loader = (arg3 as View)
                val mPurchaser = (arg4 as BankCardPurchaser)
                val resources = arg5 as Resources

                // Scrolls the list up by 1000 pixels while the form shrinks, then posts the
                // collapsed width and heights (variant 1) to each view.
                recyclerView.smoothScrollBy(0, -1000)
                webViewContainer.post(
                    BankCardPurchaserWidthTask(
                        webViewContainer,
                        mPurchaser,
                        1
                    )
                )
                bankCardTemplate.post(
                    BankCardPurchaserWebViewHeightTask(
                        bankCardTemplate,
                        resources,
                        1
                    )
                )
                loader.post(BankCardPurchaserViewHeightTask(loader, resources, 1))
            }
            // Same collapse for BankCardTemplateProvider's form, using that provider's width and
            // web view height tasks. The loader gets ViewHeightTask variant 3, which falls into
            // that task's else branch just as variant 1 would.
            1 -> {
                val recyclerView = (arg0 as RecyclerView)
                val webViewContainer = (arg1 as FrameLayout)
                val bankCardTemplate = (arg2 as BankCardTemplate)
                val loader = (arg3 as View)
                val mBankCardTemplateProvider = (arg4 as BankCardTemplateProvider)
                val resources = arg5 as Resources

                recyclerView.smoothScrollBy(0, -1000)
                webViewContainer.post(
                    BankCardTemplateProviderWidthTask(
                        webViewContainer,
                        mBankCardTemplateProvider,
                        1
                    )
                )
                bankCardTemplate.post(
                    BankCardTemplateProviderWebViewHeightTask(
                        bankCardTemplate,
                        resources,
                        1
                    )
                )
                loader.post(BankCardPurchaserViewHeightTask(loader, resources, 3))
            }
            2 -> {
                val dialogsController = arg0 as DialogsController
                // Dialogs are dismissed on the calling thread before the worker job is queued.
                dialogsController.dismissAll()

                val vpnController = arg1 as VpnNotificationController
                val whoAmI = arg2 as WhoAmI
                val navigator = arg3 as Navigator
                val countryResult = arg4 as CountryResult
                val countryData = arg5 as String
                // The paywall change's country step (UseCaseActionsOnPaywallChange): with a VPN on
                // its stripe is shown, else, outside the player, the screen naming the new country.
                ThreadUtils.runOnWorker(
                    Runnable {
                        if (vpnController.isVpnActivated(whoAmI)) {
                            vpnController.showVpnNotification(VpnNotificationController.Params(whoAmI = whoAmI))
                        } else if (!navigator.isInPlayer() && !StringUtils.isEmpty(countryResult.country_name)) {
                            L.l4("country changed from ", countryData, " to ", countryResult.country_name)
                            navigator.showForeignCountryScreen(
                                ForeignCountryInitData().apply { countryName = countryResult.country_name }
                            )
                        }
                    },
                    true
                )
            }
            3 -> {
                val playerImpl = (arg0 as EmbeddedPlayerImpl)
                // Looks up an offline key set id stored under keySetIdKey. A non-empty one
                // switches the shared manager to playback from that key set without any network
                // request.
                val preferences = CryptTools.getSharedPreferences(playerImpl.mContext)
                val keySetIdKey = (arg1 as String)
                val keySetId = CryptTools.readPrefBytes(preferences, keySetIdKey)
                val drmSessionManager = (arg2 as DefaultDrmSessionManager?)
                if (keySetId != null && keySetId.isNotEmpty()) {
                    drmSessionManager?.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, keySetId)
                } else {
                    // No stored key set: load the manifest, read the DRM init data from the first
                    // period's format, and download an offline license through a separate Widevine
                    // session manager built for the stream's license URL. A non-empty license is
                    // applied and saved under the same key for later runs.
                    val playerStream = (arg3 as EmbeddedPlayerModel.PlayerStream)
                    val httpDataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSource.Factory()
                    val mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
                    val licenseSessionManager = DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, ExoMediaDrm.AppManagedProvider(mediaDrm))
                        .build(ExoPlayerAdapter.DashWidevineDrmCallback(playerStream.licenseUrl))
                    val eventDispatcher = DrmSessionEventListener.EventDispatcher()
                    val licenseHelper = OfflineLicenseHelper(licenseSessionManager, eventDispatcher)
                    try {
                        val dashManifest = DashUtil.loadManifest(httpDataSourceFactory.createDataSource(), Uri.parse(playerStream.url))
                        val format = DashUtil.loadFormatWithDrmInitData(httpDataSourceFactory.createDataSource(), dashManifest.getPeriod(0))
                        if (format != null) {
                            val license = licenseHelper.downloadLicense(format)
                            if (license.isNotEmpty()) {
                                drmSessionManager?.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, license)
                                CryptTools.writePrefBytes(CryptTools.getSharedPreferences(playerImpl.mContext), keySetIdKey, license)
                            }
                        }
                    } catch (ignored: Exception) {
                    } finally {
                        // The temporary MediaDrm and helper are released on every path, including
                        // when loading or downloading threw and the exception was dropped with the
                        // mode left unchanged.
                        mediaDrm.release()
                        licenseHelper.release()
                    }
                }

                // onReady runs on the UI thread only if the player still holds an equal model. If
                // the model changed while this job ran, the callback is skipped.
                if ((arg4 as EmbeddedPlayerModel?) == playerImpl.mPlayerModel) {
                    val onReady = arg5 as Function0<*>
                    ThreadUtils.runOnUiThread(Function0Runnable(onReady, 1))
                }
            }
            else -> {
                // The default branch, for any id other than 0 to 3, sets up playback: cache
                // policy, data source factory, media source by container, then player preparation
                // and view wiring.
                val versionInfo = (arg0 as VersionInfo)
                val playerImpl = (arg1 as EmbeddedPlayerImpl)
                val cache = (arg2 as SimpleCache?)
                val playerStream = (arg3 as EmbeddedPlayerModel.PlayerStream)
                val drmSessionManager = (arg4 as DefaultDrmSessionManager?)
                val player = (arg5 as ExoPlayer)

                // выбор правила для кэширования
                val settings = versionInfo.PlayerSettings
                val devicesToNoCache = settings?.devicesToNoCachePolicy
                val devicesToReadOnly = settings?.devicesToReadOnlyCachePolicy
                val allToReadOnly = settings?.allDevicesToReadOnlyCachePolicy ?: false

                // The no-cache device list takes priority over the read-only list and the
                // all-devices flag; for example, a device matched by both lists gets NO_CACHE. If
                // neither list matches and the flag is off, the policy is CACHE_READ_WRITE.
                val cachePolicy: VideoCachePolicy? = when {
                    BrandModelChecker.shouldApplyFromArray(devicesToNoCache) -> VideoCachePolicy.NO_CACHE
                    BrandModelChecker.shouldApplyFromArray(devicesToReadOnly) || allToReadOnly -> VideoCachePolicy.CACHE_READ
                    else -> VideoCachePolicy.CACHE_READ_WRITE
                }

                // Live streams and NO_CACHE read straight from the player's default factory. Every
                // other case wraps that factory in a CacheDataSource, which requires a non-null
                // cache here.
                val dataSourcefactory: DataSource.Factory =
                    if (playerImpl.mPlayerModel.isLive || cachePolicy == VideoCachePolicy.NO_CACHE) {
                        playerImpl.mDefaultDataSourceFactory
                    } else {
                        val cacheDataSourceFactory = CacheDataSource.Factory()
                        cacheDataSourceFactory.setCache(cache!!)
                        cacheDataSourceFactory.setUpstreamDataSourceFactory(playerImpl.mDefaultDataSourceFactory)
                        cacheDataSourceFactory.setCacheKeyFactory(
                            CacheKeyAndDrmProvider(
                                playerImpl
                            )
                        )
                        // Cached bytes are read through a plain file source, while misses go to
                        // the upstream default factory.
                        cacheDataSourceFactory.setCacheReadDataSourceFactory(FileDataSource.Factory())
                        // Only CACHE_READ_WRITE gets a write sink. With CACHE_READ the sink is
                        // null, which makes the cache read-only.
                        val cacheSinkFactory = if (cachePolicy == VideoCachePolicy.CACHE_READ_WRITE) {
                            CacheDataSink.Factory().setCache(cache).setFragmentSize(CacheDataSink.DEFAULT_FRAGMENT_SIZE)
                        } else null
                        cacheDataSourceFactory.setCacheWriteDataSinkFactory(cacheSinkFactory)
                        // Zero sets none of the CacheDataSource behaviour flags.
                        cacheDataSourceFactory.setFlags(0)
                    }
                Assert.assertNotNull(dataSourcefactory)

                val url = playerStream.url
                val container = playerStream.container
                val subtitlesUrl = playerStream.subtitlesUrl
                val startTimeMs = playerStream.startTimeMs
                val endTimeMs = playerStream.endTimeMs
                var mediaSource: MediaSource? = null
                // NONE is rejected here. Any other container without a case below leaves
                // mediaSource null, which is reported as an error later.
                Assert.assertFalse("empty container", container == EmbeddedPlayerModel.Container.NONE)

                // Without a DRM manager, the manager that supports no DRM is used, so the factories
                // always receive one.
                val sessionManager: DrmSessionManager = drmSessionManager ?: DrmSessionManager.DRM_UNSUPPORTED

                val builder = MediaItem.ClippingConfiguration.Builder()
                var subtitle: MediaItem.SubtitleConfiguration? = null
                // The subtitle track is SubRip with the default selection flag. It is attached
                // only to DASH and MP4 items.
                if (subtitlesUrl != null) {
                    subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitlesUrl))
                        .setMimeType(MimeTypes.normalizeMimeType("application/x-subrip"))
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .build()
                }
                // Millisecond bounds become microseconds; for example, a start of 90000 ms becomes
                // 90000000 µs. A negative start fails checkArgument, while the end may also be
                // C.TIME_END_OF_SOURCE. Clipping applies only to DASH and MP4 items.
                if (playerImpl.mPlayerModel.shouldClip) {
                    val startPositionUs = Util.msToUs(startTimeMs)
                    Assertions.checkArgument(startPositionUs >= 0)
                    builder.setStartPositionUs(startPositionUs)
                    val endPositionUs = Util.msToUs(endTimeMs)
                    Assertions.checkArgument(endPositionUs == C.TIME_END_OF_SOURCE || endPositionUs >= 0)
                    builder.setEndPositionUs(endPositionUs)
                }

                val clippingConfiguration = builder.build()
                when (container) {

                    // HLS uses chunkless preparation, so it can prepare from the playlist alone.
                    // This item gets neither clipping nor subtitles.
                    EmbeddedPlayerModel.Container.HLS -> {
                        val factory = DefaultHlsDataSourceFactory(dataSourcefactory)
                        val hlsMediaSourceFactory = HlsMediaSource.Factory(factory)
                            .setAllowChunklessPreparation(true)
                            .setDrmSessionManagerProvider(CacheKeyAndDrmProvider(sessionManager))
                        mediaSource = hlsMediaSourceFactory.createMediaSource(
                            MediaItem.Builder()
                                .setUri(url)
                                .setMimeType("application/x-mpegURL").build())
                    }
                    EmbeddedPlayerModel.Container.DASH -> {
                        // DefaultMediaSourceFactory picks the source type from the item's MIME
                        // type, here DASH and below progressive MP4. Both share the same DRM
                        // provider wrapping the chosen session manager.
                        val dashSourceFactory = DefaultMediaSourceFactory(dataSourcefactory)
                            .setDrmSessionManagerProvider(CacheKeyAndDrmProvider(sessionManager))
                        mediaSource = dashSourceFactory.createMediaSource(
                            MediaItem.Builder()
                                .setUri(url)
                                .setMimeType("application/dash+xml")
                                .setClippingConfiguration(clippingConfiguration)
                                .setSubtitleConfigurations(subtitle?.let { ImmutableList.of(it) }
                                    ?: ImmutableList.of())
                                .build())
                    }
                    EmbeddedPlayerModel.Container.MP4 -> {
                        val mp4SourceFactory = DefaultMediaSourceFactory(dataSourcefactory)
                        mediaSource = mp4SourceFactory.createMediaSource(
                            MediaItem.Builder()
                                .setUri(url)
                                .setMimeType("application/mp4")
                                .setClippingConfiguration(clippingConfiguration)
                                .setSubtitleConfigurations(subtitle?.let { ImmutableList.of(it) }
                                    ?: ImmutableList.of())
                                .build())
                    }
                    else -> {
                    }
                }

                // With a saved position above zero, the player seeks first and setMediaSource is
                // told not to reset the position, so the seek is kept. Otherwise the one-argument
                // call starts from the default position.
                if (mediaSource != null) {
                    val seekPosition = playerImpl.mPlayerModel.seekToPositionMs
                    if (seekPosition > 0L) {
                        player.seekTo(seekPosition)
                        player.setMediaSource(mediaSource, false)
                    } else {
                        player.setMediaSource(mediaSource)
                    }
                    player.prepare()
                } else {
                    // Without a media source, an EMPTY_MEDIA_SOURCE_ERROR is reported. It is FATAL
                    // once the attempt counter equals the model's number of tries (for example
                    // attempt 3 of 3) and CRITICAL before that.
                    playerImpl.mEmbeddedPlayerEventsListener?.onError(
                        EmbeddedPlayerError(
                            null,
                            EmbeddedPlayerErrorType.EMPTY_MEDIA_SOURCE_ERROR,
                            "media source is empty",
                            if (playerImpl.mAttemptsCounter == playerImpl.mPlayerModel.numberOfTries)
                                PlaybackEvent.Error.Severity.FATAL_ERROR
                            else PlaybackEvent.Error.Severity.CRITICAL_ERROR,
                            playerImpl.getCurrentStream().originalContentFormat,
                            playerImpl.getCurrentStream().url ?: "empty url",
                            playerImpl.mPlaybackTry
                        )
                    )
                }

                // Starting, the surface, the view and the size listener are applied whether or not
                // a media source was created. These steps use playerImpl.mPlayer rather than the
                // player argument.
                if (playerImpl.mPlayerModel.shouldStartWhenReady) {
                    playerImpl.start()
                }

                val surfaceTexture = playerImpl.mSurfaceTexture
                if (surfaceTexture != null) {
                    playerImpl.mPlayer?.setVideoSurface(Surface(surfaceTexture))
                }

                playerImpl.mPlayerView?.setPlayer(playerImpl.mPlayer)

                val onVideoSizeChangedListener = playerImpl.mOnVideoSizeChangedListener
                if (onVideoSizeChangedListener != null) {
                    playerImpl.mPlayer?.addListener(onVideoSizeChangedListener)
                }
            }
        }
    }
}
