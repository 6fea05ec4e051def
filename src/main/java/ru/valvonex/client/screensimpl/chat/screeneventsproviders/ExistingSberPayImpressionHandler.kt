/*
 * Reports analytics for a saved SberPay account through the provider's rocketInteractor each time
 * it is invoked with the chosen purchase option and payment options. The scenario and the
 * originating event are fixed when it is constructed.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ExistingSberPayImpressionHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val event: ChatEvents.PaymentMethodExistingSberPayEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(option: PurchaseOption, paymentMethod1: PaymentOption, paymentMethod2: PaymentOption?) {
        provider.rocketInteractor.paymentExistingSberPayImpression(option)
        // The buy-button impression also carries the scenario's isRenew flag.
        provider.rocketInteractor.paymentBuyButtonImpression(option, paymentMethod1, scenario.isRenew)
        // Section state is resolved from paymentMethod1 through paymentMethodsInteractor, and the
        // row position is the event's adapterPos as is.
        provider.rocketInteractor.paymentMethodSectionClick(
            provider.paymentMethodsInteractor.getPaymentMethod(paymentMethod1, null),
            event.adapterPos
        )
    }
}
