/*
 * Handles confirmation of the send logs dialog. The event key is resolved to a DeveloperOption,
 * and for SEND_LOGS_BUTTON a SendLogsDialogState is fired from the interactor's
 * createOptionsState. An unknown key or any other option shows an error toast instead.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.SendLogsDialogState

internal suspend fun DeveloperOptionsScreenPresenter.onSendLogsDialogConfirmed(
    event: SendLogsDialogEvents.DialogConfirmedEvent
) {
    val key = event.key
    val option = DeveloperOption.findByName(key)
    if (option == null) {
        Debug.showErrorToast(
            Throwable(
                "Event: ${SendLogsDialogEvents.DialogConfirmedEvent::class.qualifiedName}. " +
                        "Key='$key'. " +
                        "Message: Option not found by the key."
            )
        )
        return
    }
    when (option) {
        DeveloperOption.SEND_LOGS_BUTTON -> {
            // Confirm does nothing beyond firing this state: an empty item list and false, the
            // same call that the dismiss handler makes.
            fireState(
                sendLogsDialogInteractor.createOptionsState(emptyList(), false),
                SendLogsDialogState::class.java
            )
        }

        else -> {
            Debug.showErrorToast(
                Throwable(
                    "Event: ${SendLogsDialogEvents.DialogConfirmedEvent::class.qualifiedName}. " +
                            "Key='$key'. " +
                            "Found option by key=$option. " +
                            "Message: Attempt to handle an event with an unexpected key."
                )
            )
        }
    }
}
