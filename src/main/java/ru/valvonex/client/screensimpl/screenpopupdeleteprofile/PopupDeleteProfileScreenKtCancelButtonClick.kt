/*
 * Builds the cancel button's click handler, which fires a DialogButtonClickEvent with false each
 * time it is invoked.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.events.DialogButtonClickEvent

private fun CancelButtonClick(fireEvent: (ScreenEvent) -> Unit) : () -> Unit {
    return {
        // false is what separates this from the delete button, which sends true.
        fireEvent(DialogButtonClickEvent(false))
    }
}
