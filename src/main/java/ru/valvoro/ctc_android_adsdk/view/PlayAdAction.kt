/*
 * Prepares the item's player for a new ad, then starts playback; an Exception from either step
 * becomes an onAdError multicast rather than propagating.
 */
package ru.valvoro.ctc_android_adsdk.view

class PlayAdAction(private val item : VASTVideoView.PlayerItem, private val view : VASTVideoView) {
    suspend operator fun invoke() {
        try {
            item.preparePlayerForNewAd()
            item.player.play()
        } catch (ex: Exception) {
            view.multicast { onAdError(view) }
        }
    }
}
