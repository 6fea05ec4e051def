/*
 * Forwards a click on a bank in the SBP list to the provider, passing the presenter, the scenario
 * and the clicked bank's name so that bank's payment can be shown.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/** Handles a click on a bank in the SBP bank list. */
internal class NewSbpBankHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {

    operator fun invoke(event: ChatEvents.PaymentMethodNewSbpBankEvent) {
        // The impression handler keeps the event so it can later match the same bank by name.
        provider.showNewSbpPaymentByBank(
            chatPresenter,
            scenario,
            event.bankName,
            NewSbpBankImpressionHandler(provider, event)
        )
    }
}
