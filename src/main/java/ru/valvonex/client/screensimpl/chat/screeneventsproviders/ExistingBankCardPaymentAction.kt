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
) : (PurchaseOption?, PaymentOption?, PaymentOption) -> Unit {
    /**
     * Sends analytics only, using the purchase option that may be null and the current option. The
     * clicked item position comes from the event that opened the screen.
     */
    override fun invoke(
        purchaseOption: PurchaseOption?,
        currentPaymentOption: PaymentOption?,
        paymentOption: PaymentOption,
    ) {
        with(provider) {
            rocketInteractor.paymentExistingBankCardImpression(purchaseOption)
            val isRenewProcess = currentData.isRenew
            rocketInteractor.paymentBuyButtonImpression(
                purchaseOption = purchaseOption,
                paymentOption = currentPaymentOption,
                isRenewProcess = isRenewProcess,
            )
            // psMethod is null, so the method is derived from currentPaymentOption alone.
            rocketInteractor.paymentMethodSectionClick(
                paymentMethod = paymentMethodsInteractor.getPaymentMethod(
                    paymentOption = currentPaymentOption,
                    psMethod = null,
                ),
                position = event.adapterPos,
            )
        }
    }
}
