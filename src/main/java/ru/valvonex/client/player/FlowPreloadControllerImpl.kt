/*
 * Preloads a preview frame for a DASH video. preload resolves and parses the manifest through a
 * SimpleCache, picks one video representation by bitrate, and downloads chunks up to a start
 * position with LimitedChunksDashDownloader. When the download reaches 100% and renderFrame is
 * set, it posts a FlowPreloadTask to a separate handler thread. One handler thread owns the
 * ExoPlayer and the LRU video cache, and the other runs frame tasks. onStart builds the player,
 * and onStop releases it and sets isFetchStopped, which makes preload and cacheLicence return
 * early. An activity destroy callback releases the player and the cache and clears flow images.
 */
package ru.valvonex.client.player

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.offline.Downloader
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import android.net.Uri
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.client.appcore.entity.LimitedChunksDashDownloader
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Scoped as a singleton, so both handler threads and the shared player exist once. exoHandler,
 * exoplayer, mLatch and isFetchStopped are internal because FlowPreloadTask reads and writes them.
 */
@Singleton
@UnstableApi
class FlowPreloadControllerImpl @Inject constructor(
    private val mSimpleCacheProvider: VideoCacheProvider,
    private val mContext: Context,
    activityLifecycleProvider: ActivityCallbacksProvider,
) : FlowPreloadController {

    companion object {
        /**
         * Read by FlowPreloadTask as the time it waits on mLatch for a rendered frame before it
         * detaches its player listener.
         */
        internal const val DOWNLOADER_TIMEOUT_MS = 2500L
        private const val FRAME_EXTRACTOR_EXOPLAYER = "bitmap_retriever_exoplayer"
        private const val FRAME_EXTRACTOR = "bitmap_retriever"
        /**
         * Prefix added to the caller's key to form the image cache key. preload checks under it
         * and FlowPreloadTask stores under it, so both must build it the same way; key "42" gives
         * "flow_preview_42".
         */
        internal const val FLOW_CACHE_KEY = "flow_preview_"
        /**
         * Name passed to both getLRUCache and releaseLRUCache, so the same cache is opened and
         * released.
         */
        private const val FLOW_LICENCE_CACHE_NAME = "flow_preload"
    }

    /**
     * Player thread: the ExoPlayer is built with this looper, so every player call is posted to
     * exoHandler.
     */
    private val exoHandlerThread = NamedThreadFactory(FRAME_EXTRACTOR_EXOPLAYER).ofPriority(Thread.NORM_PRIORITY).newHandlerThread()
    /**
     * Runs FlowPreloadTask, which blocks on file I/O and on mLatch, so this waiting stays off the
     * player thread that must count the latch down.
     */
    private val downloaderThread = NamedThreadFactory(FRAME_EXTRACTOR).ofPriority(Thread.NORM_PRIORITY).newHandlerThread()
    internal val exoHandler: Handler
    private val bitmapRetrieverHandler: Handler
    /**
     * Assigned and cleared only on the player thread. preload reads it from a worker, so it can
     * still be null just after construction, and then preload does nothing.
     */
    private var exoCache: SimpleCache? = null
    /**
     * After each frame attempt, a fresh latch replaces this one and the old one is counted down.
     * It is volatile so the task thread sees the swap.
     */
    @Volatile
    internal var mLatch: CountDownLatch = CountDownLatch(1)
    /**
     * Written by onStart and onStop, and read on worker, task and player threads.
     */
    @Volatile
    internal var isFetchStopped = false
    /**
     * Touched only on the player thread. It is null between onStop and the next onStart, so
     * callers use ?. on it.
     */
    internal var exoplayer: ExoPlayer? = null

    private val mActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        // Player and cache release are posted behind anything already queued on the player thread.
        // Clearing flow images runs separately on a single worker.
        override fun onDestroy() {
            exoHandler.post {
                exoplayer?.release()
                exoplayer = null
                exoCache = null
                mSimpleCacheProvider.releaseLRUCache(FLOW_LICENCE_CACHE_NAME, false)
            }
            ThreadUtils.runOnSingleWorker {
                ImageCache.getInstance(mContext).clearFlowImages()
            }
        }
    }

    /**
     * Each thread is started before its looper is read. The cache is fetched by a post, so
     * exoCache stays null until that post runs.
     */
    init {
        exoHandlerThread.start()
        exoHandler = Handler(exoHandlerThread.looper)
        downloaderThread.start()
        bitmapRetrieverHandler = Handler(downloaderThread.looper)
        exoHandler.post {
            exoCache = mSimpleCacheProvider.getLRUCache(FLOW_LICENCE_CACHE_NAME, false)
        }
        // Registered last, after both handlers exist, because onDestroy posts to exoHandler.
        activityLifecycleProvider.register(mActivityLifecycleListener)
    }

    override fun cacheLicence(
        licenceId: String?,
        licenceUrl: String?,
        licenceToken: String?
    ) {
        if (isFetchStopped) return
        if (!licenceId.isNullOrEmpty() && !licenceUrl.isNullOrEmpty() && !licenceToken.isNullOrEmpty()) {
            ThreadUtils.runOnWorker({
            }, true)
        }
    }

    /**
     * The flag clears at once, but the build is queued on exoHandler. Later posts to that handler,
     * such as FlowPreloadTask's, therefore run after the player exists.
     */
    override fun onStart() {
        isFetchStopped = false
        exoHandler.post {
            // Guards against a second onStart building a second player.
            if (exoplayer == null) {
                val builder = ExoPlayer.Builder(mContext)
                val looper = exoHandlerThread.looper
                builder.setLooper(looper)
                // Foreground mode asks ExoPlayer to keep its resources, such as decoders, while
                // idle, so successive frames reuse them.
                exoplayer = builder.build().apply { setForegroundMode(true) }
            }
        }
    }

    /**
     * Setting the flag first stops new preloads and pending progress callbacks from posting tasks.
     * The release is queued behind work already on the player thread.
     */
    override fun onStop() {
        isFetchStopped = true
        exoHandler.post {
            exoplayer?.release()
            exoplayer = null
        }
    }

    /*
    1. Downloads the dash representation chunks that reach startSeconds
    2. Creates intermediate video file from the initialization segment and the chosen fragment.
    I/O operations are dangerous - don't use them on a main thread
    3. Gives the intermediate video file to ExoPlayer and asks to start from given offset
    4. When ExoPlayer renders the first frame, calls PixelCopy method on the ExoPlayer thread.
    5. Success call from PixelCopy will give the first frame Bitmap, save it to cache.
     */
    override fun preload(
        key: String,
        url: String,
        renderFrame: Boolean,
        startSeconds: Int,
        targetBitrate: Long,
        callback: (Boolean) -> Unit
    ) {
        if (isFetchStopped) return
        val frameKey = "$FLOW_CACHE_KEY$key"
        val imageCache = ImageCache.getInstance()
        // Skips keys whose frame is already in the memory cache or the file-key set. It also skips
        // when the cache is not ready yet.
        if (imageCache.mFlowImagesLRUCache[frameKey] == null && !imageCache.mFlowFileCacheKeys.contains(frameKey) && exoCache != null) {
            ThreadUtils.runOnSingleWorker {
                try {
                    // Only the second element of the result is used, as the base uri against which
                    // the parser resolves relative urls.
                    val mpdFullUrl = NetworkUtils.resolveUrl(10, url).second
                    // Re-read because onDestroy may have nulled the cache since the check above.
                    val cache = exoCache ?: return@runOnSingleWorker
                    // The downloader below gets the same factory. Segments it stores are therefore
                    // found again when FlowPreloadTask reads through dataSourceFactory.
                    val cacheKeyFactory = CacheKeyFactory { spec: DataSpec ->
                        // the cache key is the uri path only, without host and query
                        val mediaPath = spec.uri.path.toString()
                        mediaPath
                    }
                    // Reads hit the cache first and fall back to HTTP, writing fetched bytes into
                    // the cache. No flags and no event listener are set.
                    val dataSourceFactory = CacheDataSource(
                        cache,
                        DefaultHttpDataSource.Factory().createDataSource(),
                        FileDataSource(),
                        CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE),
                        0, null, cacheKeyFactory
                    )
                    // A mutable holder is used because FlowPreloadTask replaces its element with a
                    // copy filtered to the chosen representation.
                    val manifest = Ref.ObjectRef<DashManifest>()
                    val dataSpec = DataSpec(Uri.parse(url))
                    val dashManifest = DataSourceInputStream(dataSourceFactory, dataSpec).use { dashManifestStream ->
                        DashManifestParser()
                            .parse(Uri.parse(mpdFullUrl), dashManifestStream)
                    }
                    manifest.element = dashManifest
                    // Only the first adaptation set of the first period is considered.
                    val adaptationSet = dashManifest.getPeriod(0).adaptationSets[0]
                    var bitrate = targetBitrate
                    // A negative targetBitrate means a third of the bandwidth estimate is used; an
                    // estimate of 3,000,000 gives 1,000,000.
                    if (bitrate < 0) {
                        val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(mContext)
                        bitrate = (bandwidthMeter.bitrateEstimate / 3)
                    }
                    @Suppress("RemoveRedundantParentheses")
                    var chosenRepresentationIndex: Int = if (bitrate >= 0) {
                        if (bitrate > adaptationSet.representations.last().format.bitrate) {
                            // The representation number comes from the second character of the
                            // format id, read as a digit.
                            adaptationSet.representations.last().format.id?.get(1).toString().toInt()
                        } else {
                            // the last representation below the bitrate wins
                            var index = 3
                            for (rep in adaptationSet.representations) {
                                if (bitrate > rep.format.bitrate) {
                                    index = rep.format.id?.get(1).toString().toInt()
                                }
                            }
                            index
                        }
                    } else {
                        3
                    }
                    // The decremented value is the StreamKey index. The second key selects stream
                    // 1 of group 1 in period 0.
                    chosenRepresentationIndex-- // don't forget, representations are 1-based
                    val streamKeys: List<StreamKey> = listOf(
                        StreamKey(0, 0, chosenRepresentationIndex),
                        StreamKey(1, 1)
                    )
                    // The downloader shares the cache and key factory, and gets startSeconds to
                    // limit how many chunks it fetches.
                    val downloader = LimitedChunksDashDownloader(MediaItem.Builder().setUri(url).setStreamKeys(streamKeys).build(), CacheDataSource.Factory().setCache(cache).setCacheKeyFactory(cacheKeyFactory).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()), startSeconds)

                    try {
                        // A task is posted only when the download reports exactly 100%, the
                        // controller is not stopped and renderFrame is true. Otherwise the chunks
                        // only fill the cache and the callback is not called on success.
                        downloader.download(Downloader.ProgressListener { _: Long, _: Long, percentDownloaded: Float ->
                            if (!isFetchStopped && percentDownloaded == 100f && renderFrame) {
                                bitmapRetrieverHandler.post(FlowPreloadTask(this, manifest, chosenRepresentationIndex, dataSourceFactory, downloader, key, callback, startSeconds))
                            }
                        })
                    } catch (e: Exception) {
                        // A cancelled download ends quietly, without calling the callback.
                        if (e !is CancellationException) {
                            callback(false)
                            e.printStackTrace()
                        }
                    }
                } catch (e: IOException) {
                    // IOException from resolving or parsing the manifest reports false.
                    callback(false)
                    e.printStackTrace()
                }
            }
        }
    }
}
