/*
 * Returns the exit handler for the payment-error state, which removes the error and processing
 * bubbles on every exit event but one.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatChangePaymentMethodScenarioSetup8Exit(
    chatItems: ArrayList<ChatItemState>,
) = fun(event: Event, payload: Any?) {
    // The error bubbles stay when leaving through CHECK_ERROR_WITHOUT_CHOICE
    if (event != CHECK_ERROR_WITHOUT_CHOICE) {
        // isPopup is not known here, so this removal runs the same way whether or not enter
        // appended anything.
        chatItems.removeBubbles(
            arrayOf(
                Payment.PAYMENT_ERROR_MESSAGE,
                Payment.PAYMENT_PROCESSING_MESSAGE,
            )
        )
    }
}
