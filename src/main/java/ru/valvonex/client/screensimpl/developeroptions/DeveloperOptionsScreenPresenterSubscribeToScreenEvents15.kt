/*
 * Handles dismissal of the replacement base API url dialog. After the event key resolves to
 * REPLACEMENT_BASE_API_URL_K8S, it fires the same closed, emptied dialog state that the confirm
 * handler fires, but it writes no url and does not refresh the options state. An unknown key or
 * any other option only shows an error toast.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.ReplacementBaseApiUrlK8sDialogState

internal suspend fun DeveloperOptionsScreenPresenter.onReplacementBaseApiUrlK8sDialogDismissed(
    event: ReplacementBaseApiUrlK8sDialogEvents.DialogDismissedEvent
) {
    val key = event.key
    // A key that matches no option shows a toast and returns, so the dialog state is left as it
    // was.
    val option = DeveloperOption.findByName(key)
    if (option == null) {
        Debug.showErrorToast(
            Throwable(
                "Event: ${ReplacementBaseApiUrlK8sDialogEvents.DialogDismissedEvent::class.qualifiedName}. " +
                        "Key='$key'. " +
                        "Message: Option not found by the key."
            )
        )
        return
    }
    when (option) {
        DeveloperOption.REPLACEMENT_BASE_API_URL_K8S -> {
            // The optionKey comes from the string resource named by the option's preferenceKey.
            // All other fields are cleared, and isOpened is false.
            fireState(
                ReplacementBaseApiUrlK8sDialogState().apply {
                    optionKey = replacementBaseApiUrlK8sDialogInteractor.strings.getString(
                        DeveloperOption.REPLACEMENT_BASE_API_URL_K8S.preferenceKey
                    )
                    isOpened = false
                    title = ""
                    subtitle = ""
                    customUrl = ""
                    selectedItemIndex = 0
                    items = emptyArray()
                },
                ReplacementBaseApiUrlK8sDialogState::class.java
            )
        }

        else -> {
            // The toast names the option that was found, which tells this case apart from a
            // missing option.
            Debug.showErrorToast(
                Throwable(
                    "Event: ${ReplacementBaseApiUrlK8sDialogEvents.DialogDismissedEvent::class.qualifiedName}. " +
                            "Key='$key'. " +
                            "Found option by key=$option. " +
                            "Message: Attempt to handle an event with an unexpected key."
                )
            )
        }
    }
}
