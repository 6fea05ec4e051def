/*
 * Handles the dismiss event of the send-push dialog. For SHOW_PUSH_NOTIFICATION_BUTTON it only
 * pushes closeDialogState through presenter.fireState; a key with no option or with another option
 * passes message pieces to RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState

internal class DeveloperOptionsScreenPresenterSubscribeToScreenEvents26(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    suspend operator fun invoke(event: SendPushDialogEvents.DialogDismissedEvent) {
        val eventKey = event.key
        val eventClass = SendPushDialogEvents.DialogDismissedEvent::class
        // The else branch includes the found option in its message, while the null branch carries
        // only the key.
        when (val option = DeveloperOption.findByName(eventKey)) {
            null -> RecordTag.m(
                "Event: ",
                eventClass.qualifiedName,
                ". Key='",
                eventKey,
                "'. Message: Option not found by the key."
            )
            DeveloperOption.SHOW_PUSH_NOTIFICATION_BUTTON -> {
                // Unlike the confirm handler, nothing is converted and
                // showNotificationRequestedListener is not called; only the close state is fired.
                presenter.fireState(
                    presenter.sendPushDialogInteractor.closeDialogState(),
                    SendPushDialogState::class.java
                )
            }
            else -> RecordTag.m(
                StringBuilder()
                    .append("Event: ")
                    .append(eventClass.qualifiedName)
                    .append(". Key='")
                    .append(eventKey)
                    .append("'. Found option by key="),
                option,
                ". Message: Attempt to handle an event with an unexpected key."
            )
        }
    }
}
