/*
 * Sets the view's state to Stopped; unlike SuccessFinishState, no listener is notified.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.AdViewState

internal class SkipStopState(private val view: VASTVideoView) {
    suspend operator fun invoke() {
        view._state.value = AdViewState.Stopped
    }

}
