package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class NewSberPayEventHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent
) {
    /**
     * Hands the screen to showNewSberPayPayment, which later calls the action with the chosen
     * payment options to report analytics.
     */
    suspend operator fun invoke(
        event: ChatEvents.PaymentMethodNewSberPayEvent
    ) {
        provider.showNewSberPayPayment(
            presenter,
            scenario,
            NewSberPayEventHandlerAction(
                provider = provider,
                scenario = scenario,
                event = event
            )
        )
    }
}
