/*
 * Suspends while it reports a media-file playing error along with the model's error list
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.ErrorTracking

internal suspend fun VASTVideoView.playerItemError() {
    val error = ErrorTracking.MediaFilePlayingError()
    trackError(error, model?.errors)
}
