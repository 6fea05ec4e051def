/*
 * Entry action for the saved-card step. After removeBubbles runs for every Payment value, it
 * appends a message, a saved-card item and a button, in that order, because add appends to the end
 * of the list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupPaymentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.billing.PaymentSystemAccount

class ChatPaymentScenarioSetup14Enter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<Event?, Any?, Boolean, Unit> {

    override fun invoke(event: Event?, payload: Any?, fromHistory: Boolean) {
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }

        // Takes the account either wrapped in ChatSetupPaymentInteractor.PaymentPayload or bare.
        // Any other payload, including null, gives a null account.
        val psAccount = when (payload) {
            is ChatSetupPaymentInteractor.PaymentPayload -> payload.psAccount
            is PaymentSystemAccount -> payload
            else -> null
        }
        // For example, a bare PaymentSystemAccount a yields Pair(a, false) for SAVED_CARD, while
        // BUY_FROM_CARD_MESSAGE still gets the raw payload.
        val choosePayload = psAccount to false

        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_CARD_MESSAGE.create(resourcesWrapper, payload))
        chatItems.add(ChatPaymentItemProvider.Payment.SAVED_CARD.create(resourcesWrapper, choosePayload))
        chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON.create(resourcesWrapper))
    }
}
