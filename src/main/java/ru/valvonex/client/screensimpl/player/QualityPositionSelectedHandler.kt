/*
 * Passes each quality-position selection unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class QualityPositionSelectedHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.QualityPositionSelected) -> Unit {

    override suspend fun invoke(event: SettingsEvent.QualityPositionSelected): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
