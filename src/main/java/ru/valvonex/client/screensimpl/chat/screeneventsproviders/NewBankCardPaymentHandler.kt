package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Unlike the handlers for existing methods, this logs no buy button or form section impression,
 * only the new-card impression and the click.
 */
internal fun ChatPaymentContentScreenEventsProvider.handleNewBankCardPayment(
    presenter: ChatPresenter,
    content: ChatContextData.ScenarioType.PaymentContent,
    event: ChatEvents.PaymentMethodNewBankCardEvent,
) {
    showNewBankCardPayment(
        presenter,
        content,
    ) { option, _ ->
        rocketPaymentContentInteractor.paymentNewBankCardImpression(content.purchaseOption)
        rocketPaymentContentInteractor.paymentMethodSectionClick(
            paymentMethodsInteractor.getPaymentMethod(option, null),
            event.adapterPos,
        )
    }
}
