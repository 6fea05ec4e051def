package ru.valvonex.client.player

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

/**
 * Over an EmbeddedPlayerImpl it is the cache key factory (the model's custom cache key, else the
 * default key); over a DrmSessionManager it is the provider that hands that manager to every item.
 */
class CacheKeyAndDrmProvider(private val mTarget: Any) : CacheKeyFactory, DrmSessionManagerProvider {

    override fun buildCacheKey(dataSpec: DataSpec): String =
        (mTarget as EmbeddedPlayerImpl).mPlayerModel.customCacheKey
            ?: CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)

    override fun get(mediaItem: MediaItem): DrmSessionManager = mTarget as DrmSessionManager
}
