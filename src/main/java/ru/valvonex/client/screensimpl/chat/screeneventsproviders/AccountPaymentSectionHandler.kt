/*
 * Acts as the callback for the personal-account payment section. It takes the chosen purchase
 * option and payment option, reports the account impression, then the buy-button impression, then
 * a section click for the matching payment method. The optional second payment option is ignored.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Хендлинг высвечивания информации об оплате с лицевого счёта
 */
internal class AccountPaymentSectionHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodAccountEvent,
) : ((PurchaseOption, PaymentOption, PaymentOption?) -> Unit) {
    override fun invoke(
        purchaseoption: PurchaseOption,
        paymentOption: PaymentOption,
        secondPaymentOption: PaymentOption?,
    ) {
        provider.rocketPaymentSubscriptionInteractor.paymentIviAccountImpression(purchaseoption)
        provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(
            purchaseoption,
            paymentOption,
        )
        // The position comes from the event passed to the constructor, so each handler instance
        // reports clicks for that one event only.
        provider.rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
            provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null),
            event.adapterPos,
        )
    }
}
