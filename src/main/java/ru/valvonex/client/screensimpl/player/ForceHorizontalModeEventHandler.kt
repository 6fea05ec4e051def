/*
 * Passes each force-horizontal-mode event unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class ForceHorizontalModeEventHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.ForceHorizontalModeEvent) -> Unit {

    override suspend fun invoke(event: SettingsEvent.ForceHorizontalModeEvent): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
