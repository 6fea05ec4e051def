/*
 * Sets the view's state to Stopped, the same value a close sets
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.AdViewState

internal fun VASTVideoView.playerItemErrorStopped() {
    _state.value = AdViewState.Stopped
}
