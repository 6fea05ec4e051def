/*
 * Builds the close button's click handler, which fires DialogButtonClickEvent(false).
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.events.DialogButtonClickEvent

private fun CloseButtonClick(fireEvent: (ScreenEvent) -> Unit) : () -> Unit {
    return {
        // The event matches cancel's, so an event handler cannot tell close from cancel.
        fireEvent(DialogButtonClickEvent(false))
    }
}
