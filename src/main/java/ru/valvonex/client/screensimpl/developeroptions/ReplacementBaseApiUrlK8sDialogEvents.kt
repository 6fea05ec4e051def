/*
 * Events of the dialog that picks a replacement base API URL; confirmation carries the selected
 * list index together with a custom name string.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

object ReplacementBaseApiUrlK8sDialogEvents {

    class DialogConfirmedEvent(
        val key: String,
        val selectedIndex: Int,
        val customName: String,
    ) : ScreenEvent()

    class DialogDismissedEvent(val key: String) : ScreenEvent()
}
