/*
 * Builds an ExoPlayer MediaSource for a stream URL whose reads go through a disk cache.
 * CacheDataSource serves data from the DiskCacheProvider cache and fetches anything missing
 * through a default data source whose user agent is built from the app's package name.
 * DefaultMediaSourceFactory then picks the source type for the URI.
 */
package ru.valvoro.ctc_android_adsdk.yandex

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

class MediaSourceCreator(private val context: Context) {

    fun createMediaSource(streamUrl: String): MediaSource {
        val cache = DiskCacheProvider.getCache(context)

        val streamMediaItem = MediaItem.Builder()
                .setUri(Uri.parse(streamUrl))
                .build()

        val dataSource = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
        val cacheDataSource = CacheDataSource.Factory().apply {
            setCache(cache)
            setUpstreamDataSourceFactory(dataSource)
        }

        return DefaultMediaSourceFactory(cacheDataSource).createMediaSource(streamMediaItem)
    }
}
