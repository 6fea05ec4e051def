/*
 * Closes the speed-settings informer as closed by button, then opens settings.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.delay

internal class SettingsSpeedInformerOpenClickHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter
) {

    suspend fun handle(event: VerticalSeriesPlayerScreenEvents.SettingsSpeedInformerOpenClickEvent) {
        presenter.onInformerClose(VerticalSeriesInformer.SPEED_SETTINGS, InteractionType.BUTTON)
        // Suspends for 50 ms between the close and the opening of settings.
        delay(50)
        presenter.openSettings()
    }
}
