/*
 * Reports a new SberPay choice made from the payment-error section. It sends one impression,
 * resolves the new and previous options through paymentMethodsInteractor, then reports the section
 * click; unlike the Google Play and ivi account clicks, it sends no buy-button impression.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

/**
 * The event is held only so that its adapterPos goes into the click report.
 */
internal class NewSberPayErrorClick(
    private val chatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    private val content: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodNewSberPayEvent,
) : Function2<PaymentOption, PaymentOption?, Unit> {
    /**
     * previousMethod may be null and is passed to getPaymentMethod without a check.
     */
    override fun invoke(newMethod: PaymentOption, previousMethod: PaymentOption?) {
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.paymentNewSberPayImpression(
            content.purchaseOption
        )
        val purchaseOption = content.purchaseOption
        // Here method is the resolved payment method, while newMethod stays the raw option; both
        // go into the report.
        val method = chatPaymentContentScreenEventsProvider.paymentMethodsInteractor.getPaymentMethod(
            newMethod, null
        )
        val previousPaymentMethod = chatPaymentContentScreenEventsProvider.paymentMethodsInteractor.getPaymentMethod(
            previousMethod, null
        )
        val adapterPos = event.adapterPos
        // The report takes the purchase option, the resolved method, the raw new option, the
        // resolved previous method and then the position.
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            purchaseOption, method, newMethod, previousPaymentMethod, adapterPos
        )
    }
}
