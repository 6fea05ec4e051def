/*
 * Passes each subtitle-position selection unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class SubtitlePositionSelectedHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.SubtitlePositionSelected) -> Unit {

    override suspend fun invoke(event: SettingsEvent.SubtitlePositionSelected): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
