/*
 * Sets the view's state to Stopped first, then multicasts an ad-finished notice to listeners.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.AdViewState

internal class SuccessFinishState(private val view: VASTVideoView) {
    suspend operator fun invoke() {
        view._state.value = AdViewState.Stopped
        view.multicast(AdFinishedNotifier(view))
    }
}
