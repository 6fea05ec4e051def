/*
 * Suspends while it hits the given Uri with the view's settings and onTrackingFailed callback
 */
package ru.valvoro.ctc_android_adsdk.view

import android.net.Uri

internal suspend fun VASTVideoView.playerItemOpenAdUri(uri: Uri) {
    hitUrl(uri, settings, onTrackingFailed)
}
