/*
 * Callback for the new SberPay error section. It first logs a payment-form section impression
 * straight through the rocket object. It then maps the active and recommended options to payment
 * methods and reports an error-section click with the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Unit

import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class PaymentErrorNewSberPaySectionClick(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodNewSberPayEvent,
) : Function3<PurchaseOption, PaymentOption, PaymentOption?, Unit> {
    override fun invoke(
        purchaseOption: PurchaseOption,
        activePaymentOption: PaymentOption,
        recommendedPaymentOption: PaymentOption?,
    ) {
        val rocketInteractor = provider.rocketPaymentSubscriptionInteractor
        // This impression is built here rather than through an interactor helper. It uses empty
        // element, details and error values, maps the purchase with the SBERPAY key and takes the
        // interactor's payment form page.
        rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_sberpay"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketPaymentSubscriptionInteractor.getRocketPurchase(purchaseOption, PsKey.SBERPAY),
            RocketEvent.Error.EMPTY,
            rocketInteractor.getPaymentFormPage(),
        )

        val activeMethod = provider.paymentMethodsInteractor.getPaymentMethod(activePaymentOption, null)
        val recommendedMethod = provider.paymentMethodsInteractor.getPaymentMethod(recommendedPaymentOption, null)
        // This is the tapped cell's position, taken from the event this callback was created for.
        val cellPosition = event.adapterPos

        provider.rocketPaymentSubscriptionInteractor.errorPaymentMethodSectionClick(
            purchaseOption,
            activeMethod, activePaymentOption,
            recommendedMethod, cellPosition,
        )
    }
}
