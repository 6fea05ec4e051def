/*
 * Same call as SkipTrackingHit: hits the URI with the view's settings and tracking-failure
 * handler.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.net.Uri

internal class TrackHitUrl(private val view: VASTVideoView, private val uri: Uri) {
    suspend operator fun invoke() {
        view.hitUrl(uri, view.settings, view.onTrackingFailed)
    }
}
