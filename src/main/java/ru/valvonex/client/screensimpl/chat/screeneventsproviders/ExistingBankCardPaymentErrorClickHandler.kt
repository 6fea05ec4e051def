/*
 * Reports the steps of paying with a saved bank card after a payment-method error in the chat. An
 * instance serves as a two-argument callback, and each call sends a payment-form impression, a
 * buy-button impression and an error-section click through rocketPaymentContentInteractor, in that
 * order.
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
 * The event is captured at construction, so every invocation reports against its adapterPos.
 */
internal class ExistingBankCardPaymentErrorClickHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodExistingBankCardEvent,
) : (PaymentOption, PaymentOption?) -> Unit {
    override fun invoke(
        buyOption: PaymentOption,
        error: PaymentOption?,
    ) {
        // Показ формы оплаты существующей картой
        val interactor = provider.rocketPaymentContentInteractor
        // The purchase comes from scenario.purchaseOption with PsKey.CARDS, so buyOption has no
        // effect on this impression.
        interactor.rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_card"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketPaymentContentInteractor.getRocketPurchase(scenario.purchaseOption, PsKey.CARDS),
            RocketEvent.Error.EMPTY,
            interactor.getPaymentFormPage(),
        )
        provider.rocketPaymentContentInteractor.paymentBuyButtonImpression(
            purchaseOption = scenario.purchaseOption,
            method = buyOption,
        )
        // The chosen option and the failed one, which may be null, both go through
        // getPaymentMethod with a null second argument before being reported.
        provider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            scenario.purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(buyOption, null),
            buyOption,
            provider.paymentMethodsInteractor.getPaymentMethod(error, null),
            event.adapterPos,
        )
    }
}
