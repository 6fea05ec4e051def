/*
 * Events of the send-push dialog: saving one control's settings, confirming with every
 * notification field, and dismissing.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState

object SendPushDialogEvents {

    class SaveSettingsRequestedEvent(
        val key: String,
        val controlState: ControlState,
    ) : ScreenEvent()

    /**
     * Carries the main control, the other control states and the push texts. Count is passed
     * through as given, with no range checked in this class.
     */
    class DialogConfirmedEvent(
        val key: String,
        val mainControl: ControlState,
        val controls: List<ControlState>,
        val contentTitle: String,
        val message: String,
        val subtext: String,
        val image: String,
        val count: Int,
    ) : ScreenEvent()

    class DialogDismissedEvent(val key: String) : ScreenEvent()
}
