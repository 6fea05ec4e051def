/*
 * Reports a Google Play choice made from the payment-error section. It sends two impressions and
 * then a section click through rocketPaymentContentInteractor, resolving both the chosen and the
 * previous option with paymentMethodsInteractor first.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

/**
 * The event is captured so that its adapterPos is the position passed with the click report.
 */
internal class GooglePlayPaymentErrorClick(
    private val chatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    private val content: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodGooglePlayEvent,
) : Function2<PaymentOption, PaymentOption?, Unit> {
    /**
     * previousMethod may be null and is handed to getPaymentMethod unchanged; its result goes into
     * the click report as is.
     */
    override fun invoke(method: PaymentOption, previousMethod: PaymentOption?) {
        // Both impressions are sent before the section click, so they always come first for one
        // call.
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.paymentGooglePlayImpression(
            content.purchaseOption
        )
        val purchaseOption = content.purchaseOption
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.paymentBuyButtonImpression(
            purchaseOption, method
        )
        val option = content.purchaseOption
        // The second argument is always null here; the resolved method and the raw option are both
        // passed to the click report.
        val paymentMethod = chatPaymentContentScreenEventsProvider.paymentMethodsInteractor.getPaymentMethod(
            method, null
        )
        val previousPaymentMethod = chatPaymentContentScreenEventsProvider.paymentMethodsInteractor.getPaymentMethod(
            previousMethod, null
        )
        val adapterPos = event.adapterPos
        // Arguments go in a fixed order: purchase option, resolved method, raw chosen option,
        // resolved previous method, then the adapter position.
        chatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            option, paymentMethod, method, previousPaymentMethod, adapterPos
        )
    }
}
