package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Opens the new SberPay payment and passes a callback bound to this event, so analytics report the
 * row that was tapped.
 */
internal class NewSberPayEventHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {
    suspend operator fun invoke(event: ChatEvents.PaymentMethodNewSberPayEvent) {
        provider.showNewSberPayPayment(
            presenter = presenter,
            scenario = scenario,
            options = NewSberPayOptionsHandler(
                provider = provider, event = event
            )
        )
    }
}
