/*
 * Exit action that removes the error and processing messages SetupFourOnEnter appended, except
 * when the state is left on CHECK_ERROR_WITHOUT_CHOICE.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SetupFourOnExit(
    private val chatItems: MutableList<ChatItemState>,
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {

    override fun invoke(event: ChatStateMachineRepository.Event, p2: Any?) {
        // CHECK_ERROR_WITHOUT_CHOICE is the transition SetupFour declares, so on that path both
        // messages stay in the list. Any other leaving event clears them.
        if (event != ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE) chatItems.removeBubbles(
            arrayOf(
                ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE,
                ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE,
            )
        )
    }
}
