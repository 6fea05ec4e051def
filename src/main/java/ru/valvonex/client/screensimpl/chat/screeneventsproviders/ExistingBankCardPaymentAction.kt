package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Функция лямбда для обработки кнопки оплаты в [ChatChangePaymentMethodScreenEventsProvider.showExistingBankCardPayment]
 */
internal class ExistingBankCardPaymentAction(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val currentData: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val event: ChatEvents.PaymentMethodExistingBankCardEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    /**
     * Sends analytics only: the form and buy-button impressions for the chosen card, then the
     * click on it. The clicked item position comes from the event that opened the screen.
     */
    override fun invoke(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        currentPaymentOption: PaymentOption?,
    ) {
        with(provider) {
            rocketInteractor.paymentExistingBankCardImpression(purchaseOption)
            rocketInteractor.paymentBuyButtonImpression(purchaseOption, paymentOption, currentData.isRenew)
            rocketInteractor.paymentMethodSectionClick(
                paymentMethodsInteractor.getPaymentMethod(paymentOption, null),
                event.adapterPos,
            )
        }
    }
}
