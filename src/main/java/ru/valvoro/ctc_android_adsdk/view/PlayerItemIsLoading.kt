/*
 * Sends the buffering flag to the tracking listener and to the overlay, skipping whichever one is
 * null
 */
package ru.valvoro.ctc_android_adsdk.view

internal fun VASTVideoView.playerItemIsLoading(value: Boolean) {
    settings?.vastTrackingListener?.onBuffering(value)
    vastViewOverlay?.isLoading(value)
}
