/*
 * Confirm and dismiss events of the send-logs dialog, each carrying only the option key.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

object SendLogsDialogEvents {

    class DialogConfirmedEvent(val key: String) : ScreenEvent()

    class DialogDismissedEvent(val key: String) : ScreenEvent()
}
