/*
 * When the existing-card state is left, removes from the shared chatItems list the three bubbles
 * that the existing-card Enter class appends, so they do not carry into the next state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.BUY_FROM_SBERPAY_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.EXISTING_CARD
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ForceRenewErrorExistingCardStateExit(
    private val chatItems: ArrayList<ChatItemState>
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event, _fromState: Any?) {
        // These three provider constants must stay in step with those that Enter appends, or
        // leftover items remain after the transition.
        chatItems.removeBubbles(
            EXISTING_CARD,
            BUY_FROM_SBERPAY_BUTTON,
            PAYMENT_AGREEMENTS_MESSAGE
        )
    }
}
