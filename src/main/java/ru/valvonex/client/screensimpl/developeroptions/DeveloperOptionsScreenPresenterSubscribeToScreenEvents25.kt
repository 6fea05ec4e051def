/*
 * Handles the confirm event of the send-push dialog. For SHOW_PUSH_NOTIFICATION_BUTTON it first
 * fires the closeDialogState result. It then converts the event's main control and control list
 * with the interactor's fromState and hands them, with title, message, subtext, image and count,
 * to DeveloperOption.showNotificationRequestedListener. Keys that resolve to no option or to
 * another one only pass message pieces to RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SendPushDialogInteractor.Companion.fromState
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState

internal class DeveloperOptionsScreenPresenterSubscribeToScreenEvents25(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    suspend operator fun invoke(event: SendPushDialogEvents.DialogConfirmedEvent) {
        val eventKey = event.key
        val eventClass = SendPushDialogEvents.DialogConfirmedEvent::class
        when (val option = DeveloperOption.findByName(eventKey)) {
            null -> RecordTag.m(
                "Event: ",
                eventClass.qualifiedName,
                ". Key='",
                eventKey,
                "'. Message: Option not found by the key."
            )
            DeveloperOption.SHOW_PUSH_NOTIFICATION_BUTTON -> {

                // The close state is fired before the listener call, so it is emitted even when no
                // listener is set.
                presenter.fireState(
                    presenter.sendPushDialogInteractor.closeDialogState(),
                    SendPushDialogState::class.java
                )

                // with brings the interactor into scope so the companion's fromState extension can
                // be called on it.
                with(presenter.sendPushDialogInteractor) {
                    val control = fromState(event.mainControl)
                    // Controls are mapped in list order; an empty list gives the listener an empty
                    // list.
                    val controls = event.controls.map { fromState(it) }.toList()
                    // The safe call skips the notification request when no listener is registered.
                    DeveloperOption.showNotificationRequestedListener?.invoke(
                        control,
                        controls,
                        event.contentTitle,
                        event.message,
                        event.subtext,
                        event.image,
                        event.count
                    )
                }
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
