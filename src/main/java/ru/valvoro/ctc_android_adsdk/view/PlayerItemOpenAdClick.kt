/*
 * Suspends while it hits the click extension's URL, passing onTrackingFailed as the failure
 * callback
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.Extension

internal suspend fun VASTVideoView.playerItemOpenAdClick(click: Extension.AddClick) {
    hitUrl(click.value, settings, onTrackingFailed)
}
