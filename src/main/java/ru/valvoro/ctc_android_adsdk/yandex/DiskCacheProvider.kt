package ru.valvoro.ctc_android_adsdk.yandex

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The one disk cache of the ad creatives (a folder may hold only one SimpleCache per process).
 */
object DiskCacheProvider {
    private const val MAX_CACHE_BYTES = 100L * 1024 * 1024

    private var cache: SimpleCache? = null

    @Synchronized
    fun getCache(context: Context): SimpleCache = cache ?: SimpleCache(
        File(context.cacheDir, "ad_media"),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
        StandaloneDatabaseProvider(context)
    ).also { cache = it }
}
