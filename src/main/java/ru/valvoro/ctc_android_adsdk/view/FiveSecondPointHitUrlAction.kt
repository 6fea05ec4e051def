/*
 * Suspends while hitting the extension's value URL; an extension that is not FiveSecondPoint makes
 * the cast throw.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.Extension

class FiveSecondPointHitUrlAction(private val view : VASTVideoView, private val extension : Extension) {
    suspend operator fun invoke() {
            view.hitUrl((extension as Extension.FiveSecondPoint).value, view.settings, view.onTrackingFailed)
    }
}
