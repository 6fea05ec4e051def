package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class NewSbpBankEventHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent
) {
    suspend operator fun invoke(
        event: ChatEvents.PaymentMethodNewSbpBankEvent
    ) {
        // innerIndex is the bank's place inside the SBP section. The form gets it, and the action
        // uses it for the absolute list position.
        val innerIndex = event.innerIndex
        provider.showNewSbpPaymentByBank(
            presenter,
            scenario,
            innerIndex,
            NewSbpBankEventHandlerAction(
                provider = provider,
                scenario = scenario,
                event = event
            )
        )
    }
}
