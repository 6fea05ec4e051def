/*
 * Logs analytics when a new-SBP payment option is chosen. The callback records a new-SBP
 * impression for the selected duration and looks up the payment method state for the option. It
 * then logs a section click at the adapter position of the event it was built with.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Обработчик выбора опции оплаты для нового СБП (Система быстрых платежей).
 */
internal class NewSbpPaymentOptionSelected(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewSbpEvent
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {

    /**
     * No subitem lookup is made here, unlike the per-bank variant. The whole SBP method state is
     * logged, not a single bank.
     */
    override fun invoke(
        selectedDuration: PurchaseOption,
        paymentOption: PaymentOption,
        intermediateOption: PaymentOption?
    ): Unit = with(provider) {
        // Логируем показ выбора нового СБП
        rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(selectedDuration)

        // Логируем клик по методу оплаты
        val paymentMethodState = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        // The state may be null and is passed on unchecked. The position is event.adapterPos as
        // is: adapterPos 5 logs 5.
        rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
            paymentMethodState,
            event.adapterPos
        )
    }
}
