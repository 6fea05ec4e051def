/*
 * Enter callback that rebuilds the saved-card bubbles from the transition payload, which can be an
 * interactor PaymentPayload or a bare PaymentSystemAccount.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupPaymentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.*
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.billing.PaymentSystemAccount

internal fun ChatPaymentScenarioSetup3OnEnter(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (Event, Any?, Boolean) -> Unit = { _: Event, payload: Any?, _: Boolean ->
    Payment.values().forEach { chatItems.removeBubbles(it) }

    val paymentSystemAccount = when (payload) {
        is ChatSetupPaymentInteractor.PaymentPayload -> payload.psAccount
        is PaymentSystemAccount -> payload
        else -> null
    }

    chatItems.apply {
        add(BUY_FROM_CARD_MESSAGE.create(resourcesWrapper, payload))
        // SAVED_CARD gets the account paired with true, while the message above gets the raw
        // payload.
        add(SAVED_CARD.create(resourcesWrapper, paymentSystemAccount to true))
        add(BUY_FROM_CARD_BUTTON.create(resourcesWrapper))
    }
}
