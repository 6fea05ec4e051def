/*
 * Handles the dismiss event of the quantitative-restrictions dialog the same way the confirm
 * handler does. The event key is resolved to a developer option. The quantitative-restrictions
 * option fires a dialog state with both flags false, and any other outcome is passed to a failure
 * helper with the event class and key.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.factory.QuantitativeRestrictionsDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState

class SubscribeToScreenEvents19(private val presenter: DeveloperOptionsScreenPresenter) {

    suspend operator fun invoke(event: QuantitativeRestrictionsDialogEvents.DialogDismissedEvent) {
        val key = event.key
        // Dismissing and confirming build the same state from the same string, so closing the
        // dialog either way leaves it with identical flags.
        when (val option = DeveloperOption.findByName(key)) {
            DeveloperOption.QUANTITATIVE_RESTRICTIONS -> {
                val string =
                    presenter.quantitativeRestrictionsDialogInteractor.strings.getString(DeveloperOption.QUANTITATIVE_RESTRICTIONS.preferenceKey)
                presenter.fireState(
                    QuantitativeRestrictionsDialogFactory.createDialogState(string, false, false),
                    QuantitativeRestrictionsDialogState::class.java
                )
            }

            // This branch is reached only when no option has the given name; an option that exists
            // but is not the expected one takes the else branch.
            null -> failWithMessage(
                prefix = "Event: ${QuantitativeRestrictionsDialogEvents.DialogDismissedEvent::class.qualifiedName}. Key='$key'. Message: Option not found by the key."
            )

            else -> failWithOption(
                prefix = "Event: ${QuantitativeRestrictionsDialogEvents.DialogDismissedEvent::class.qualifiedName}. Key='$key'. Found option by key=",
                option = option,
                suffix = ". Message: Attempt to handle an event with an unexpected key."
            )
        }
    }
}
