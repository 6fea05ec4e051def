/*
 * Implements a callback that takes the selected payment option and the account option, which may
 * be null, for the existing SberPay entry in the payment error section. It logs an
 * existing-SberPay impression and a buy-button impression, then reports the section click. Both
 * options are mapped through getPaymentMethod first.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ExistingSberPayErrorSectionClick(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodExistingSberPayEvent,
) : (@JvmSuppressWildcards PaymentOption, @JvmSuppressWildcards PaymentOption?) -> Unit {

    override fun invoke(select: PaymentOption, accountPaymentOption: PaymentOption?) {
        val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
        val purchaseOption: PurchaseOption? = scenario.purchaseOption
        rocketPaymentContentInteractor.paymentExistingSberPayImpression(purchaseOption)
        rocketPaymentContentInteractor.paymentBuyButtonImpression(scenario.purchaseOption, select)

        // The reported position is event.adapterPos as given, with no inner-index offset.
        provider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            scenario.purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(select, null),
            select,
            provider.paymentMethodsInteractor.getPaymentMethod(accountPaymentOption, null),
            event.adapterPos,
        )
    }
}
