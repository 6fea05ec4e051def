/*
 * Suspends while hitting the given URI with the view's settings and failure callback.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.net.Uri

class HitUrlAction(private val view : VASTVideoView, private val uri: Uri) {
    suspend operator fun invoke() {
        view.hitUrl(uri, view.settings, view.onTrackingFailed)
    }
}
