/*
 * Logs analytics when a saved bank card is chosen as the payment option. The callback records two
 * impressions for the selected duration, first the existing-card view and then the buy button. It
 * then looks up the payment method state for the option and logs a section click. Both interactors
 * come from the provider.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Обработчик выбора опции оплаты для существующей банковской карты.
 */
internal class ExistingBankCardPaymentOptionSelected(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodExistingBankCardEvent
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {

    /**
     * Runs inside with(provider), so both interactors are read from the provider. The callback
     * returns Unit, so nothing flows back to whoever invokes it.
     */
    override fun invoke(
        selectedDuration: PurchaseOption,
        paymentOption: PaymentOption,
        psAccountId: PaymentOption?
    ) : Unit = with(provider) {
        // Логируем показ выбора существующей карты
        rocketPaymentSubscriptionInteractor.paymentExistingBankCardImpression(selectedDuration)

        // Логируем показ кнопки покупки
        rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(selectedDuration, paymentOption)

        // Логируем клик по методу оплаты
        val paymentMethodState = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        // The click is logged at event.adapterPos unchanged. For example, adapterPos 3 logs 3,
        // while NewSbpBankPaymentOptionSelected would log 3 + innerIndex + 1.
        rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
            paymentMethodState,
            event.adapterPos
        )
    }
}
