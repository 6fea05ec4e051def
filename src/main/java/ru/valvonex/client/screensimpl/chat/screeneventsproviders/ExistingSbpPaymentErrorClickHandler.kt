/*
 * Reports the steps of paying through an already linked SBP account after a payment-method error
 * in the chat. An instance serves as a two-argument callback, and each call sends a payment-form
 * impression, a buy-button impression and an error-section click through
 * rocketPaymentContentInteractor, in that order.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Works the same way as the saved-card click handler, except for the form name and the
 * payment-system key.
 */
internal class ExistingSbpPaymentErrorClickHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodExistingSbpEvent,
) : (PaymentOption, PaymentOption?) -> Unit {
    override fun invoke(
        buyOption: PaymentOption,
        error: PaymentOption?,
    ) {
        // Показ формы оплаты через существующий СБП
        val interactor = provider.rocketPaymentContentInteractor
        // The form is tagged existing_sbp, and the purchase is keyed by PsKey.SBP and built from
        // scenario.purchaseOption rather than buyOption.
        interactor.rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_sbp"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketPaymentContentInteractor.getRocketPurchase(scenario.purchaseOption, PsKey.SBP),
            RocketEvent.Error.EMPTY,
            interactor.getPaymentFormPage(),
        )
        provider.rocketPaymentContentInteractor.paymentBuyButtonImpression(
            purchaseOption = scenario.purchaseOption,
            method = buyOption,
        )
        // The adapterPos captured at construction ties the click to the list item that raised the
        // error event.
        provider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            scenario.purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(buyOption, null),
            buyOption,
            provider.paymentMethodsInteractor.getPaymentMethod(error, null),
            event.adapterPos,
        )
    }
}
