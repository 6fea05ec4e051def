/*
 * Returns the exit handler that removes both prompt variants, the processing message and the
 * change-payment button, whatever the event.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod as ChatChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatChangePaymentMethodScenarioSetup7Exit(
    chatItems: ArrayList<ChatItemState>,
) = fun(event: Event, _: Any?) {
    chatItems.removeBubbles(
        arrayOf(
            ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE,
            ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED,
        )
    )

    // CHANGE_PAYMENT_BUTTON is listed unconditionally, so the same removal runs whichever flag
    // value enter saw.
    chatItems.removeBubbles(
        arrayOf(
            Payment.PAYMENT_PROCESSING_MESSAGE,
            Payment.CHANGE_PAYMENT_BUTTON,
        )
    )
}
