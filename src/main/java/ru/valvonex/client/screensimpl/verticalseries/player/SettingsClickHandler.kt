/*
 * Closes any visible informer first, then opens the player settings, both through the presenter.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

internal class SettingsClickHandler(private val presenter: VerticalSeriesPlayerScreenPresenter) {

    suspend fun handle(event: VerticalSeriesPlayerScreenEvents.SettingsClickEvent) {
        presenter.closeCurrentInformerIfVisible()
        presenter.openSettings()
    }
}
