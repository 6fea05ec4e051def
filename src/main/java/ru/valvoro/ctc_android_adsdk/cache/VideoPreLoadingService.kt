/*
 * Downloads a video URL into the shared VideoCache through a CacheDataSource whose upstream is
 * HTTP. Progress goes to the log, and the result goes to the onSuccess or onFailure callback.
 * preCacheVideo hands the request to cacheVideo, where CacheWriter.cache blocks the calling thread
 * until the download ends. dispose cancels the writer that is currently stored.
 */
package ru.valvoro.ctc_android_adsdk.cache

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.Util
import ru.valvoro.ctc_android_adsdk.R

class VideoPreLoadingService(context: Context) {

  var context = context

  private var cacheWriter: CacheWriter? = null
  private val defaultDataSourceFactory = DefaultHttpDataSource.Factory()
    .apply {
      setUserAgent(Util.getUserAgent(context, context.getString(R.string.app_name)))
      // Make it so when we redirect from HTTP to HTTPS the re-request will still be allowed.
      setAllowCrossProtocolRedirects(true)
    }
  /**
   * Reads from the shared cache and, on a miss, fetches from HTTP while writing into the cache.
   */
  var cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory().apply {
    setCache(VideoCache.getCache(context))
    setUpstreamDataSourceFactory(defaultDataSourceFactory)
  }

  private fun cacheVideo(
    dataSpec: DataSpec,
    progressListener: CacheWriter.ProgressListener,
    onFailure: (Throwable) -> Unit,
    onSuccess: () -> Unit
  ) {
    // Any throwable goes to onFailure, including a cancellation triggered by dispose or one thrown
    // by onSuccess itself. onSuccess runs only after cache() returns.
    runCatching {
      // This field is overwritten on each call, so dispose cancels only the most recent writer.
      cacheWriter = CacheWriter(
        cacheDataSourceFactory.createDataSource(),
        dataSpec, null, progressListener
      )
      cacheWriter?.cache()
      onSuccess.invoke()
    }.onFailure {
      onFailure.invoke(it)
    }
  }

  fun dispose() {
    cacheWriter?.cancel()
  }

  fun preCacheVideo(
    videoUrl: String,
    onFailure: (Throwable) -> Unit,
    onSuccess: () -> Unit
  ) {
    // A blank URL returns without invoking either callback.
    if (videoUrl.isBlank()) {
      return
    }
    val videoUri = Uri.parse(videoUrl)
    cacheVideo(
      dataSpec = DataSpec(videoUri),
      progressListener = { requestLength, bytesCached, newBytesCached ->
        val downloadPercentage = (bytesCached * 100.0 / requestLength)
        Log.i(
          "VideoPreLoadingService",
          "downloadPercentage $downloadPercentage videoUri: $videoUri"
        )
      },
      onFailure = onFailure, onSuccess = onSuccess
    )
  }
}
