/*
 * Reports an ivi account choice made from the payment-error section. It sends the ivi account and
 * buy-button impressions, resolves the chosen and previous options through
 * paymentMethodsInteractor, and then sends the section click with the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

/**
 * Keeps the error event only for its adapterPos, which is read at the time of the click.
 */
internal class IviAccountPaymentErrorClick(
    private val chatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    private val content: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodIviAccountEvent,
) : Function2<PaymentOption, PaymentOption?, Unit> {
    /**
     * A null previousMethod is not checked here; it goes to getPaymentMethod and its result is
     * reported whatever it is.
     */
    override fun invoke(method: PaymentOption, previousMethod: PaymentOption?) {
        // The two impressions go out before the click report, keeping that order on every call.
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.paymentIviAccountImpression(
            content.purchaseOption
        )
        val purchaseOption = content.purchaseOption
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.paymentBuyButtonImpression(
            purchaseOption, method
        )
        val option = content.purchaseOption
        // The null second argument is fixed; the resolved method is reported alongside the raw
        // option it came from.
        val paymentMethod = chatPaymentContentScreenEventsProvider.paymentMethodsInteractor.getPaymentMethod(
            method, null
        )
        val previousPaymentMethod = chatPaymentContentScreenEventsProvider.paymentMethodsInteractor.getPaymentMethod(
            previousMethod, null
        )
        val adapterPos = event.adapterPos
        // The purchase option comes first, then the resolved method, the raw option, the resolved
        // previous method and the position.
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            option, paymentMethod, method, previousPaymentMethod, adapterPos
        )
    }
}
