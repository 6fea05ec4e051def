/*
 * Sends analytics when an existing SberPay option is used to change the payment method. The
 * handler is a function of the purchase option, the chosen payment option and an optional errored
 * option, and it fires three rocket events in a fixed order: an existing-SberPay impression, a
 * buy-button impression flagged by scenario.isRenew, and a section click.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ExistingSberPayOptionsHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val event: ChatEvents.PaymentMethodExistingSberPayEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        errorPaymentOption: PaymentOption?,
    ) {
        provider.rocketInteractor.paymentExistingSberPayImpression(
            purchaseOption,
        )
        provider.rocketInteractor.paymentBuyButtonImpression(
            purchaseOption,
            paymentOption,
            scenario.isRenew
        )
        // The errored option is not used here; the click is logged for the chosen option's payment
        // method at the event's adapter position.
        provider.rocketInteractor.paymentMethodSectionClick(
            provider.paymentMethodsInteractor.getPaymentMethod(
                paymentOption, null
            ),
            event.adapterPos,
        )
    }
}
