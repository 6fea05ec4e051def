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

/**
 * Handles a tap on an already linked bank card, showing its form under event.psAccountTitle.
 */
internal fun ChatPaymentContentScreenEventsProvider.handleExistingBankCardPayment(
    presenter: ChatPresenter,
    content: ChatContextData.ScenarioType.PaymentContent,
    event: ChatEvents.PaymentMethodExistingBankCardEvent,
) {
    // Inside the callback, the "existing_card" form name and PsKey.CARDS describe the same payment
    // method, so keep them in step. The callback's second argument is unused.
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
        rocketPaymentContentInteractor.paymentBuyButtonImpression(content.purchaseOption, option)
        // The click is reported with the adapter position of the tapped row.
        rocketPaymentContentInteractor.paymentMethodSectionClick(
            paymentMethodsInteractor.getPaymentMethod(option, null),
            event.adapterPos,
        )
    }
}
