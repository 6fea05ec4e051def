package ru.valvonex.client.player.preload

import java.util.concurrent.ConcurrentHashMap

/**
 * What the preloader has fetched of each content from the CDN so far: the downloaded byte count
 * per content id, as the preload download reports its progress.
 */
object VideoCDNQualityInspector {

    private val preloadedBytes = ConcurrentHashMap<Int, Long>()

    @JvmStatic
    fun updatePreloading(contentId: Int, bytesDownloaded: Long) {
        preloadedBytes[contentId] = bytesDownloaded
    }
}
