/*
 * Handles the confirm event of the quantitative-restrictions dialog by looking up the developer
 * option named by the event key. For that option it reads the option's string through the
 * presenter's interactor and fires a dialog state built with both flags false. A key that matches
 * no option, or matches any other option, goes to a failure helper with a message naming the event
 * class and the key.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.factory.QuantitativeRestrictionsDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState

class SubscribeToScreenEvents18(private val presenter: DeveloperOptionsScreenPresenter) {

    suspend operator fun invoke(event: QuantitativeRestrictionsDialogEvents.DialogConfirmedEvent) {
        val key = event.key
        // findByName gives null for an unknown key, so the null branch covers "no such option" and
        // the else branch covers "known but unexpected option", passing the option along too.
        when (val option = DeveloperOption.findByName(key)) {
            DeveloperOption.QUANTITATIVE_RESTRICTIONS -> {
                val string =
                    presenter.quantitativeRestrictionsDialogInteractor.strings.getString(DeveloperOption.QUANTITATIVE_RESTRICTIONS.preferenceKey)
                presenter.fireState(
                    QuantitativeRestrictionsDialogFactory.createDialogState(string, false, false),
                    QuantitativeRestrictionsDialogState::class.java
                )
            }

            null -> failWithMessage(
                prefix = "Event: ${QuantitativeRestrictionsDialogEvents.DialogConfirmedEvent::class.qualifiedName}. Key='$key'. Message: Option not found by the key."
            )

            else -> failWithOption(
                prefix = "Event: ${QuantitativeRestrictionsDialogEvents.DialogConfirmedEvent::class.qualifiedName}. Key='$key'. Found option by key=",
                option = option,
                suffix = ". Message: Attempt to handle an event with an unexpected key."
            )
        }
    }
}
