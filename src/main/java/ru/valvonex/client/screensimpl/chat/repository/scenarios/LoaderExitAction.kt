/*
 * Clears the loader step's bubbles from the shared chat list when the state is left, ignoring the
 * event and payload.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

@Suppress("DuplicatedCode")
internal class LoaderExitAction(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?) {
        chatItems.apply {
            // Also removes the collapsed choose-method message, even though LoaderEnterAction
            // never adds it. That bubble is added by the choose-method and payment-error enter
            // actions, so leaving the loader state drops it as well.
            removeBubbles(
                types = arrayOf(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED)
            )
            // The loader bubble added by LoaderEnterAction.
            removeBubbles(
                types = arrayOf(ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE)
            )
        }
    }
}
