/*
 * Passes each marathon click unchanged to the presenter's controller delegate through
 * onMarathonUiEvent rather than onSettingsEvent, which the settings handlers in this package use.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent

internal class MarathonClickHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (MarathonUiEvent.MarathonClick) -> Unit {

    override suspend fun invoke(event: MarathonUiEvent.MarathonClick): Unit = with(presenter) {
        playerScreenControllerDelegate.onMarathonUiEvent(event)
    }
}
