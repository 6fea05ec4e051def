/*
 * Reports a media-file-not-found error through the view's tracker, using the given model's error
 * entries.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.VastVideoModel

internal class MediaFileNotFoundTracking(private val view: VASTVideoView, private val model: VastVideoModel) {
    suspend operator fun invoke() {
        view.trackError(ErrorTracking.MediaFileNotFoundError(), model.errors)
    }
}
