/*
 * Marks the view's state as Stopped when the player item closes
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.AdViewState

internal fun VASTVideoView.playerItemClose() {
    _state.value = AdViewState.Stopped
}
