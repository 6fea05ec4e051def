/*
 * Hands a show-settings event, unchanged, to the onSettingsEvent method of the presenter's
 * controller delegate.
 */
package ru.valvonex.client.screensimpl.player

class PlayerScreenPresenterShowSettingsCollector(private val presenter: PlayerScreenPresenter) {

    suspend fun onShowSettingsEvent(event: SettingsEvent.ShowSettingsEvent) {
        presenter.playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
