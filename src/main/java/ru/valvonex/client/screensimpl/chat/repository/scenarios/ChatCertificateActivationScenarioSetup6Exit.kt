/*
 * Exit handler built by Setup6. It passes the two bubble kinds that Setup6Enter appends, the
 * amount exceed error and the methods choice, to removeBubbles as one array in a single call.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatCertificateActivationScenarioSetup6Exit(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override operator fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: Any?,
    ) {
        val paymentBubbles = arrayOf(
            Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
            Payment.PAYMENT_ERROR_METHODS_CHOICE
        )

        chatItems.removeBubbles(paymentBubbles)
    }
}
