/*
 * Returns the exit handler that removes, by bubble type, all six types the enter handler can add,
 * ignoring the event and payload.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod as ChatChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal fun ChatChangePaymentMethodScenarioSetup6Exit(
    chatItems: ArrayList<ChatItemState>,
) = fun(event: Event, _: Any?) {
    // Both prompt variants are listed, because enter adds only one of them depending on
    // chooseAnotherMethodEnabled; this keeps removal independent of the flag.
    chatItems.removeBubbles(
        arrayOf(
            ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE,
            ChatChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED,
            ChatChangePaymentMethod.BIND_SBERPAY_BUTTON,
        )
    )

    // Payment-provider types go in a second call, one call per provider enum, covering both the
    // card bubble and whichever button enter chose.
    chatItems.removeBubbles(
        arrayOf(
            Payment.EXISTING_CARD,
            Payment.BUY_FROM_SBERPAY_BUTTON,
            Payment.PAYMENT_AGREEMENTS_MESSAGE,
        )
    )
}
