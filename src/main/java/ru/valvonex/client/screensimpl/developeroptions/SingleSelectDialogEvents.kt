/*
 * Events of the single-choice dialog; confirmation carries both the picked index and its string
 * value, and dismissal only the option key.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

object SingleSelectDialogEvents {

    class DialogConfirmedEvent(
        val key: String,
        val selectedIndex: Int,
        val selectedValue: String,
    ) : ScreenEvent()

    class DialogDismissedEvent(val key: String) : ScreenEvent()
}
