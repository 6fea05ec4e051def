/*
 * Events of the toggles dialog: a single item's checked change, the clear-all and
 * check-all-for-is-on buttons, and confirmation.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

object TogglesDialogEvents {

    /**
     * The item is identified by its string value rather than by position, and isChecked gives its
     * new state.
     */
    class CheckedItemChangedEvent(
        val key: String,
        val isChecked: Boolean,
        val itemValue: String,
    ) : ScreenEvent()

    class ClearAllButtonClickedEvent(
        val key: String,
    ) : ScreenEvent()

    class CheckAllForIsOnButtonClickedEvent(
        val key: String,
    ) : ScreenEvent()

    class DialogConfirmedEvent(val key: String) : ScreenEvent()
}
