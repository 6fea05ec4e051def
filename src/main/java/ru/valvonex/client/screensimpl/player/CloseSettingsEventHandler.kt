/*
 * Passes each close-settings event unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class CloseSettingsEventHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.CloseSettingsEvent) -> Unit {

    override suspend fun invoke(event: SettingsEvent.CloseSettingsEvent): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
