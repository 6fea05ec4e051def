/*
 * Awaits one inline ad, stores a PlayerItem for it as current, and plays it on the main thread
 * between the start and end listener callbacks.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valvoro.models.Ad

internal suspend fun VASTView.playAdsLaunch(inline: Deferred<Any?>) {
    // nothing to play without an inline ad
    val inline = (inline.await() as Ad.InLine?) ?: return
    val playerItem = PlayerItem(inline)
    // This is set before playback so that skip can reach this item's channel.
    currentPlayerItem = playerItem
    withContext(Dispatchers.Main) {
        settings?.vastProcessingListener?.startPlayingAd(ad = inline,
            expectedAdId = sessionId)
        // join suspends until play finishes, so endPlayingAd always comes after playback.
        playerItem.play().join()
        settings?.vastProcessingListener?.endPlayingAd(ad = inline,
            expectedAdId = sessionId)
    }
}
