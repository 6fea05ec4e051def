/*
 * Passes each marathon switch event unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class MarathonSwitchEventHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.MarathonSwitchEvent) -> Unit {

    override suspend fun invoke(event: SettingsEvent.MarathonSwitchEvent): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
