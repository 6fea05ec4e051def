/*
 * Routes a tap on a linked bank card to showExistingBankCardPayment from three chat scenarios:
 * change payment method, payment content and payment subscription. Each entry point passes the
 * tapped row's account title and a callback, and each callback is given the event, so its adapter
 * position can reach the click analytics. The change-method and subscription handlers are suspend
 * operator classes built from their provider, presenter and scenario data. Payment content instead
 * uses a plain extension function on its provider.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentMethodExistingBankCardEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Обработчик PaymentMethodExistingBankCardEvent в [ChatChangePaymentMethodScreenEventsProvider]
 */
internal class ExistingBankCardPaymentHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val currentData: ChatContextData.ScenarioType.ChangePaymentMethod,
) {
    /**
     * Pays with the linked card titled as the tapped row. The action keeps this event so its
     * adapter position goes into the click analytics.
     */
    suspend operator fun invoke(event: PaymentMethodExistingBankCardEvent) {
        provider.showExistingBankCardPayment(
            presenter,
            currentData,
            event.psAccountTitle,
            ExistingBankCardPaymentAction(provider, currentData, event),
        )
    }
}

/**
 * Unlike the two handler classes, this one is not suspend. Its callback is a two-argument lambda
 * that ignores the second argument and takes the purchase option from content rather than from its
 * parameters.
 */
internal fun ChatPaymentContentScreenEventsProvider.handleExistingBankCardPayment(
    presenter: ChatPresenter,
    content: ChatContextData.ScenarioType.PaymentContent,
    event: ChatEvents.PaymentMethodExistingBankCardEvent,
) {
    showExistingBankCardPayment(
        presenter,
        content,
        event.psAccountTitle,
    ) { option, _ ->
        // Impression of the existing bank card payment form section
        rocketPaymentContentInteractor.rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_card"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketPaymentContentInteractor.getRocketPurchase(content.purchaseOption, PsKey.CARDS),
            RocketEvent.Error.EMPTY,
            rocketPaymentContentInteractor.getPaymentFormPage(),
        )
        // Next comes the buy-button impression for the chosen option, and last the click on its
        // method, positioned by the tapped row's adapterPos.
        rocketPaymentContentInteractor.paymentBuyButtonImpression(content.purchaseOption, option)
        rocketPaymentContentInteractor.paymentMethodSectionClick(
            paymentMethodsInteractor.getPaymentMethod(option, null),
            event.adapterPos,
        )
    }
}

/**
 * Обработчик события PaymentMethodExistingBankCardEvent.
 */
internal class ExistingBankCardPaymentHandler1(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription
) {

    /**
     * The scenario object is passed through unchanged, and the option-selected callback receives
     * the provider and the whole event.
     */
    suspend operator fun invoke(event: ChatEvents.PaymentMethodExistingBankCardEvent) {
        // Получаем PS аккаунт из события
        val psAccountTitle = event.psAccountTitle
        // Создаем обработчик выбора опции оплаты
        val onOptionSelected = ExistingBankCardPaymentOptionSelected(provider, event)
        // Показываем оплату существующей банковской картой
        provider.showExistingBankCardPayment(chatPresenter, scenario, psAccountTitle, onOptionSelected)
    }
}
