/*
 * Handles PaymentMethodAccountEvent for a content purchase by calling showIviAccountPayment with a
 * callback. The callback reports an account impression and a buy-button impression for
 * content.purchaseOption, then a section click for the chosen option at the event's adapterPos.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal fun ChatPaymentContentScreenEventsProvider.handleIviAccountPayment(
    presenter: ChatPresenter,
    content: ChatContextData.ScenarioType.PaymentContent,
    event: ChatEvents.PaymentMethodAccountEvent,
) {
    showIviAccountPayment(
        presenter,
        content,
    ) { option, _ ->
        rocketPaymentContentInteractor.paymentIviAccountImpression(content.purchaseOption)
        rocketPaymentContentInteractor.paymentBuyButtonImpression(content.purchaseOption, option)
        rocketPaymentContentInteractor.paymentMethodSectionClick(
            paymentMethodsInteractor.getPaymentMethod(option, null),
            event.adapterPos,
        )
    }
}
