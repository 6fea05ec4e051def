/*
 * Hits one tracking URI via the view, passing its settings and onTrackingFailed handler.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.net.Uri

internal class SkipTrackingHit(private val view: VASTVideoView, private val uri: Uri) {
    suspend operator fun invoke() {
        view.hitUrl(uri, view.settings, view.onTrackingFailed)
    }

}
