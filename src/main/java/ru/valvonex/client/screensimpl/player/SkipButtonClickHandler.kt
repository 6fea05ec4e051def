/*
 * Passes each skip-button click unchanged to the presenter's controller delegate through
 * onMarathonUiEvent rather than onSettingsEvent, which the settings handlers in this package use.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent

internal class SkipButtonClickHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (MarathonUiEvent.SkipButtonClick) -> Unit {

    override suspend fun invoke(event: MarathonUiEvent.SkipButtonClick): Unit = with(presenter) {
        playerScreenControllerDelegate.onMarathonUiEvent(event)
    }
}
