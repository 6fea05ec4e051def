/*
 * Holds one process-wide ExoPlayer SimpleCache under cacheDir/video_cache. It is built on the
 * first getCache call, and later calls return that same instance whatever context they pass.
 * Content is evicted least recently used first beyond the size limit.
 */
package ru.valvoro.ctc_android_adsdk.cache

import android.content.Context
import java.io.File
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

object VideoCache {
  private var simpleCache: SimpleCache? = null
  /**
   * 1024 * 1024 * 32 = 33,554,432 bytes, i.e. 32 MiB.
   */
  private const val exoPlayerCacheSize: Long = 1024 * 1024 * 32

  fun getCache(context: Context): SimpleCache {
    if (simpleCache == null) {
      val databaseProvider = ExoDatabaseProvider(context)
      simpleCache = SimpleCache(
        File(context.cacheDir, "video_cache"), LeastRecentlyUsedCacheEvictor(exoPlayerCacheSize),
        databaseProvider
      )
    }
    return simpleCache!!
  }
}
