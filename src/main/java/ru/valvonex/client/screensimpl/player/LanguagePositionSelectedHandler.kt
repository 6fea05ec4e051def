/*
 * Passes each language-position selection unchanged to the presenter's controller delegate through
 * onSettingsEvent, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.player

internal class LanguagePositionSelectedHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (SettingsEvent.LanguagePositionSelected) -> Unit {

    override suspend fun invoke(event: SettingsEvent.LanguagePositionSelected): Unit = with(presenter) {
        playerScreenControllerDelegate.onSettingsEvent(event)
    }
}
