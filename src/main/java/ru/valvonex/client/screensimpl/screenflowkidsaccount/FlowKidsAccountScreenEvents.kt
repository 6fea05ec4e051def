package ru.valvonex.client.screensimpl.screenflowkidsaccount

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Holds the two popup events: the main button and the close button.
 */
object FlowKidsAccountScreenEvents {
    class ButtonClick : ScreenEvent()
    class CloseButtonClick : ScreenEvent()
}
