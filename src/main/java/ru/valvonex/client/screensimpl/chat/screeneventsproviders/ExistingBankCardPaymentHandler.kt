package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentMethodExistingBankCardEvent

/**
 * Обработчик PaymentMethodExistingBankCardEvent в [ChatChangePaymentMethodScreenEventsProvider]
 */
internal class ExistingBankCardPaymentHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val currentData: ChatContextData.ScenarioType.ChangePaymentMethod,
) {
    /**
     * The whole scenario data serves as the method list. The action keeps this event so its
     * adapter position goes into the click analytics.
     */
    suspend operator fun invoke(event: PaymentMethodExistingBankCardEvent) {
        with(provider) {
            presenter.showExistingBankCardPayment(
                paymentMethodsList = currentData,
                onBtnPayClick = ExistingBankCardPaymentAction(provider, currentData, event),
                paymentAccountTitle = event.psAccountTitle,
            )
        }
    }
}
