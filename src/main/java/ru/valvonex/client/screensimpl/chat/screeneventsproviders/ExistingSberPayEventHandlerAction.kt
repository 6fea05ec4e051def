/*
 * Callback that takes the chosen payment option and an optional second one, which it ignores, and
 * reports analytics for the existing-SberPay form through the provider's
 * rocketPaymentContentInteractor. The calls run in a fixed order: a section impression for the
 * payment form, then a buy-button impression, then a payment-method section click tied to the
 * event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Unit
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ExistingSberPayEventHandlerAction(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentMethodExistingSberPayEvent,
) : (PaymentOption, PaymentOption?) -> Unit {

    override fun invoke(
        paymentOption: PaymentOption,
        otherPaymentOption: PaymentOption?
    ) {
        // Inside this with block, rocket, paymentBuyButtonImpression, getPaymentFormPage and
        // paymentMethodSectionClick resolve against the interactor, while provider members still
        // need the explicit provider prefix.
        with (provider.rocketPaymentContentInteractor) {
            // Показ формы оплаты привязанным SberPay
            rocket.sectionImpression(
                RocketUiFactory.paymentForm("existing_sberpay"),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketPaymentContentInteractor.getRocketPurchase(scenario.purchaseOption, PsKey.SBERPAY),
                RocketEvent.Error.EMPTY,
                getPaymentFormPage(),
            )
            paymentBuyButtonImpression(
                scenario.purchaseOption,
                paymentOption,
            )
            // The method state is looked up with a null second argument, so otherPaymentOption
            // plays no part in any of the reported events.
            val paymentMethod = provider.paymentMethodsInteractor
                .getPaymentMethod(
                    paymentOption,
                    null
                )
            paymentMethodSectionClick(
                paymentMethod,
                event.adapterPos,
            )
        }
    }
}
