/*
 * Handles the chat event for paying with an already linked SBP account, in two forms: an extension
 * on ChatPaymentContentScreenEventsProvider for content purchases and a class bound to
 * ChatPaymentSubscriptionScreenEventsProvider for subscriptions. Both pass the event's
 * psAccountTitle to showExistingSbpPayment together with a callback. That callback sends three
 * analytics events in a fixed order: a form impression, then a buy-button impression, then a
 * payment-method section click carrying the event's adapterPos.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal fun ChatPaymentContentScreenEventsProvider.handleExistingSbpPayment(
    presenter: ChatPresenter,
    content: ChatContextData.ScenarioType.PaymentContent,
    event: ChatEvents.PaymentMethodExistingSbpEvent,
) {
    // The content form builds the section impression inline, tagged "existing_sbp", with a
    // purchase made from content.purchaseOption and PsKey.SBP; the callback's second argument is
    // ignored.
    showExistingSbpPayment(
        presenter,
        content,
        event.psAccountTitle,
    ) { option, _ ->
        // Impression of the existing SBP payment form section
        rocketPaymentContentInteractor.rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_sbp"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketPaymentContentInteractor.getRocketPurchase(content.purchaseOption, PsKey.SBP),
            RocketEvent.Error.EMPTY,
            rocketPaymentContentInteractor.getPaymentFormPage(),
        )
        rocketPaymentContentInteractor.paymentBuyButtonImpression(content.purchaseOption, option)
        // The payment method is looked up from the chosen option with null as the second argument.
        rocketPaymentContentInteractor.paymentMethodSectionClick(
            paymentMethodsInteractor.getPaymentMethod(option, null),
            event.adapterPos,
        )
    }
}

/**
 * Хендлинг появления информации об оплате через СБП
 */
internal class ExistingSbpPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    fun invoke(event: ChatEvents.PaymentMethodExistingSbpEvent) {
        // Here the callback gets the purchase option as its first argument, so the impressions use
        // that value rather than a field of the scenario.
        provider.showExistingSbpPayment(
            chatPresenter,
            scenario,
            event.psAccountTitle,
        ) { purchaseOption, paymentOption, _ ->
            provider.rocketPaymentSubscriptionInteractor.paymentExistingSbpImpression(purchaseOption)
            provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(
                purchaseOption,
                paymentOption,
            )
            provider.rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
                provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null),
                event.adapterPos,
            )
        }
    }
}
