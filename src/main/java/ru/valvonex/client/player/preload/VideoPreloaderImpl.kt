/*
 * Preloads the start of a video into a shared LRU video cache before playback.
 * preloadVideoGetContent builds an RPC context for the current user and fetches the video
 * descriptor, then hands both to the callback. It then selects a content source and downloads it
 * with a DASH or a progressive downloader. mDownloaderHashMap holds each in-flight downloader
 * under its content id, so terminate and terminateAll can find and cancel it. Each download
 * removes its own entry when it finishes, fails or is cancelled.
 */
package ru.valvonex.client.player.preload

import android.content.Context

import androidx.core.util.Pair
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.offline.DashDownloader
import androidx.media3.exoplayer.offline.Downloader
import androidx.media3.exoplayer.offline.ProgressiveDownloader

import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.entity.VersionInfoProviderRunner
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.VideoPreloader
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.mapi.descriptor.VideoDescriptorRetriever
import ru.valvonex.mapi.light.RpcContextFactory
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.files.VideoUrl
import ru.valvonex.models.format.Dash
import ru.valvonex.models.format.DashAdaptive
import ru.valvonex.models.format.DashSingle
import ru.valvonex.models.format.MediaFormat
import ru.valvonex.models.player.settings.PlayerSettings
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.tools.TrafficEconomyPrefs
import ru.valvonex.utils.Assert

/**
 * As a singleton, one downloader map is shared by every caller, so a second preload of the same
 * content id is rejected while the first is still running.
 */
@Singleton
@UnstableApi
public class VideoPreloaderImpl @Inject constructor(
    context: Context,
    private val mSimpleCacheProvider: VideoCacheProvider,
    private val mVersionInfoProviderRunner: VersionInfoProviderRunner,
    private val mUserController: UserController,
    private val mPreferencesManager: PreferencesManager,
) : VideoPreloader {

    // <ContentId, Downloader>
    val mDownloaderHashMap = ConcurrentHashMap<Int, Downloader>()

    /**
     * One HTTP factory is shared by every cache data source built below. Cross-protocol redirects
     * let a URL redirect between http and https.
     */
    private val mUpstream = DefaultHttpDataSource.Factory()
        .apply {
            setUserAgent(Util.getUserAgent(context, context.getString(ru.valvonex.client.R.string.app_name)))
            setAllowCrossProtocolRedirects(true)
        }

    /**
     * A failed descriptor fetch ends the call without invoking the callback. A failed source
     * selection or a duplicate preload still invokes the callback but starts no download.
     */
    override fun preloadVideoGetContent(
        contentId: Int,
        contentSettingsController: ContentSettingsController,
        playerSettings: PlayerSettings?,
        callback: VideoPreloader.VideoDescriptorPairCallback
    ) {
        mVersionInfoProviderRunner.withVersion { actualAppVersion, versionInfo ->

            val rpcContext = mUserController.currentUser.let { user ->
                RpcContextFactory.create(
                    user?.session,
                    AppConfiguration.getAppVersion(),
                    26616,
                    923,
                    user?.activeProfileId ?: 0L,
                    contentId
                ).apply {
                    this.actualAppVersion = actualAppVersion
                    this.actualSubsiteId = versionInfo.subsite_id
                    this.versionInfo = versionInfo
                    this.contentid = contentId
                }
            }

            // Any exception is logged and turned into null, which skips both the callback and the
            // preload.
            val videoDescriptorResult: VideoDescriptor? =
                try {
                    val signatureKeys =
                        RequestSignatureKeysHolder.getKeys(rpcContext.baseAppVersion)
                    // Only the first element of the returned pair is kept. The stereo-only flag
                    // comes from preferences and defaults to false.
                    VideoDescriptorRetriever.getVideoDescriptor(
                        false,
                        contentId,
                        actualAppVersion,
                        null,
                        mPreferencesManager.get(PREF_KEY_PLAYER_ONLY_STEREO_SOUND, false),
                        signatureKeys,
                        false
                    ).first
                } catch (ex: Exception) {
                    L.ee(ex)
                    null
                }

            if (videoDescriptorResult != null) {
                // The callback fires before a source is selected or a download is started. The
                // caller therefore gets the descriptor and context even if preloading does not
                // happen.
                callback.onVideoFullRetrieved(Pair(videoDescriptorResult, rpcContext))

                // Missing settings are reported through Assert.fail, then default PlayerSettings
                // are used so the preload can still proceed.
                val settings = playerSettings ?: run {
                    Assert.fail("There was no player settings")
                    PlayerSettings()
                }
                val contentSource = contentSettingsController.select(
                    settings, videoDescriptorResult, false,
                    TrafficEconomyPrefs.isTrafficEconomyOn(), false
                )

                Assert.assertNotNull("Couldn't select contentSource for precaching", contentSource)
                if (contentSource != null) {
                    val lang = VideoDescriptor.getLangForUrl(contentSource.localization)
                    val file = contentSource.mediaFile
                    // The URL's contentFormat decides the downloader type, and its language takes
                    // part in the cache key.
                    val url: VideoUrl = file.makeVideoUrl(lang, -1, file.cachePath, false, false, -1)

                    // The stream counts as DASH if its format is DASH Widevine or its name appears
                    // in any of the three DASH format tables. Otherwise it is fetched as a single
                    // progressive file.
                    val isDash = MediaFormat.isDashWidevine(url.contentFormat)
                            || Dash.FORMATS_BY_NAME.get(url.contentFormat) != null
                            || DashAdaptive.FORMATS_BY_NAME.get(url.contentFormat) != null
                            || DashSingle.FORMATS_BY_NAME.get(url.contentFormat) != null

                    // This first check skips entering the cache runner for an id already being
                    // preloaded. The putIfAbsent below checks again at the moment of registration.
                    if (!mDownloaderHashMap.containsKey(contentId)) {
                        mSimpleCacheProvider.runWithLRUCache(
                            "preload $url",
                            VideoCacheProvider.CacheRunner {
                                val contentUrl = url.url
                                // Positive ids produce a key of id, lowercased format and
                                // language. For example, id 42, format "MP4" and no language give
                                // "42mp4default". Ids of zero or below fall back to the raw URL.
                                // Only the progressive branch applies this custom key.
                                val uniqueCacheKey: String =
                                    if (contentId <= 0) contentUrl
                                    else contentId.toString() + url.contentFormat.lowercase(Locale.getDefault()) + (url.contentLanguage
                                        ?: "default")

                                // it is the cache handed in by runWithLRUCache. Data found there
                                // is read from it, and misses are fetched through mUpstream and
                                // written into it.
                                val cacheDataSourceFactory = CacheDataSource.Factory().apply {
                                    setCache(it)
                                    setUpstreamDataSourceFactory(mUpstream)
                                }
                                // For DASH, the stream keys restrict the download to stream 0 of
                                // groups 0 and 1, not every representation in the manifest.
                                val downloader: Downloader = if (isDash) {
                                    val mediaItem = MediaItem.Builder()
                                        .setUri(contentUrl)
                                        .setStreamKeys(
                                            listOf(StreamKey(0, 0), StreamKey(1, 0))
                                        ).build()
                                    DashDownloader(mediaItem, cacheDataSourceFactory)
                                } else {
                                    val mediaItem = MediaItem.Builder()
                                        .setUri(contentUrl)
                                        .setCustomCacheKey(uniqueCacheKey)
                                        .build()
                                    ProgressiveDownloader(mediaItem, cacheDataSourceFactory)
                                }

                                // Only the caller whose downloader gets registered runs the
                                // download, so two concurrent preloads of one id cannot both
                                // download.
                                if (mDownloaderHashMap.putIfAbsent(contentId, downloader) == null) {
                                    try {
                                        // The progress callback passes only the downloaded byte
                                        // count to VideoCDNQualityInspector. The total length and
                                        // percentage are ignored.
                                        downloader.download { contentLength, bytesDownloaded, percentDownloaded ->
                                            VideoCDNQualityInspector.updatePreloading(
                                                contentId,
                                                bytesDownloaded
                                            )
                                        }
                                    }
                                    catch (e: Exception) {
                                        // InterruptedException and CancellationException indicate an interrupted
                                        // download (caused by Downloader.cancel()).
                                        // Valid behavior, needn't report
                                        when (e) {
                                            is InterruptedException, is CancellationException -> {}
                                            else -> Assert.fail(e)
                                        }
                                    }
                                    finally {
                                        // The two-argument remove deletes the entry only if it
                                        // still maps to this downloader. A newer downloader
                                        // registered under the same id after terminate is left in
                                        // place.
                                        mDownloaderHashMap.remove(contentId, downloader)
                                    }
                                } else {
                                    Assert.fail("Trying to preload for content id = $contentId that is already in progress!")
                                }
                            }
                        )
                    } else {
                        Assert.fail("Trying to preload for content id = $contentId that is already in progress!")
                    }
                }
            }
        }
    }

    /**
     * Removing before cancelling frees the id for a new preload right away. The cancelled download
     * then throws into the catch above, where the exception is ignored. An id that is not in the
     * map does nothing.
     */
    override fun terminate(contentId: Int) {
        mDownloaderHashMap.remove(contentId)?.cancel()
    }

    override fun terminateAll() {
        // The key view of a ConcurrentHashMap is weakly consistent, so ids added during the loop
        // may be missed. A remove returns null if that download's finally block already removed
        // it.
        for (key in mDownloaderHashMap.keys) {
            mDownloaderHashMap.remove(key)?.cancel()
        }
    }

    private companion object {
        /**
         * This is the preference key for the stereo-only sound flag passed to the descriptor
         * request.
         */
        private const val PREF_KEY_PLAYER_ONLY_STEREO_SOUND = "pref_player_only_stereo_sound"
    }
}
