/*
 * Handles confirmation of the replacement base API url dialog for the developer options presenter.
 * It looks up the event key as a DeveloperOption and, for REPLACEMENT_BASE_API_URL_K8S, fires a
 * reset dialog state, turns the chosen index into a url, writes it to the interactor's data
 * source, refreshes the screen state and calls option.update. Any other key shows an error toast
 * and changes nothing.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.developermode.BaseApiUrlK8sReplacementData
import ru.valvonex.models.screen.state.developer.ReplacementBaseApiUrlK8sDialogState

internal suspend fun DeveloperOptionsScreenPresenter.onReplacementBaseApiUrlK8sDialogConfirmed(
    event: ReplacementBaseApiUrlK8sDialogEvents.DialogConfirmedEvent
) {
    val key = event.key
    // A key that matches no DeveloperOption is reported by toast and the handler returns before
    // any state is fired or data written.
    val option = DeveloperOption.findByName(key)
    if (option == null) {
        Debug.showErrorToast(
            Throwable(
                "Event: ${ReplacementBaseApiUrlK8sDialogEvents.DialogConfirmedEvent::class.qualifiedName}. " +
                        "Key='$key'. " +
                        "Message: Option not found by the key."
            )
        )
        return
    }
    when (option) {
        DeveloperOption.REPLACEMENT_BASE_API_URL_K8S -> {
            // Close the dialog before saving the selection
            fireState(
                ReplacementBaseApiUrlK8sDialogState().apply {
                    // Every field besides optionKey is reset to an empty value, so the next open
                    // starts from a blank state.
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
            val k8sInteractor = replacementBaseApiUrlK8sDialogInteractor.replacementBaseApiUrlK8sInteractor
            val options = k8sInteractor.options
            val selectedIndex = event.selectedIndex
            val customName = event.customName
            // The last item takes the custom url, index 0 leaves no replacement
            val selectedUrl = when {
                // The custom branch is tested first. With four options (lastIndex 3), index 3 and
                // customName "  " gives null, index 2 gives options[2], and index 0 or a negative
                // index gives null. With one option, index 0 is also lastIndex, so it takes the
                // custom name.
                selectedIndex == options.lastIndex -> if (!customName.isBlank()) customName else null
                selectedIndex > 0 -> options[selectedIndex]
                else -> null
            }
            k8sInteractor.dataSource.write(
                BaseApiUrlK8sReplacementData().apply {
                    baseUrl = selectedUrl
                    // customBaseUrl stores the typed text even when a preset item or no
                    // replacement is chosen, so the typed url is kept in the written data.
                    customBaseUrl = customName
                }
            )
            // Runs only after the data source write has returned, and before option.update.
            updateDeveloperOptionsState()
            option.update(preferencesManager)
        }

        else -> {
            // Reached when the key names a real option that is not this dialog's; nothing is
            // closed or written.
            Debug.showErrorToast(
                Throwable(
                    "Event: ${ReplacementBaseApiUrlK8sDialogEvents.DialogConfirmedEvent::class.qualifiedName}. " +
                            "Key='$key'. " +
                            "Found option by key=$option. " +
                            "Message: Attempt to handle an event with an unexpected key."
                )
            )
        }
    }
}
