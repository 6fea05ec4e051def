/*
 * Defines the screen events for the marathon UI: clicks on the skip and marathon buttons, and
 * showing of the warning and button.
 */
package ru.valvonex.client.screensimpl.player.marathon.controller

import ru.valvonex.client.arch.event.ScreenEvent

sealed class MarathonUiEvent : ScreenEvent() {
    data object SkipButtonClick : MarathonUiEvent()
    data object MarathonClick : MarathonUiEvent()
    data object MarathonWarningShown : MarathonUiEvent()
    data object MarathonButtonShown : MarathonUiEvent()
}
