/*
 * Passes each speed-position selection unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class SpeedPositionSelectedHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.SpeedPositionSelected) -> Unit {

    override suspend fun invoke(event: SettingsEvent.SpeedPositionSelected): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
