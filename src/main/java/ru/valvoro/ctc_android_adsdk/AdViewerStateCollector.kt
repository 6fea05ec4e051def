/*
 * Collects the ad view's state flow and cancels the viewer's collectorJob when a Stopped state
 * arrives. KeyClicked and all other states trigger no action.
 */
package ru.valvoro.ctc_android_adsdk

import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState

internal suspend fun collectAdViewState(adView: AdView, viewer: AdViewer) {
    // собираем состояние
    adView.state.collect {
        when (it) {
            is AdViewState.Stopped  -> viewer.collectorJob?.cancel()

            is AdViewState.KeyClicked -> {}

            else ->
                it is AdViewState.Playing
        }
    }
}
