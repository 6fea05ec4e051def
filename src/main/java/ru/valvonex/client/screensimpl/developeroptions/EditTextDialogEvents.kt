/*
 * Screen events from the developer options edit-text dialog, tagged with the option key;
 * confirmation also carries the entered text.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

object EditTextDialogEvents {

    class DialogConfirmedEvent(val key: String, val text: String) : ScreenEvent()

    class DialogDismissedEvent(val key: String) : ScreenEvent()
}
