/*
 * Builds the delete button's click handler, which fires a DialogButtonClickEvent with true.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.events.DialogButtonClickEvent

private fun DeleteProfileButtonClick(fireEvent: (ScreenEvent) -> Unit) : () -> Unit {
    return {
        // Among these click handlers, only this one sends true; cancel and close send false.
        fireEvent(DialogButtonClickEvent(true))
    }
}
