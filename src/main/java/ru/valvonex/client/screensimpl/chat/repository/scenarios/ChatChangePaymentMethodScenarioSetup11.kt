/*
 * Configures the chat state for switching payment to a new bank card. Entry work is delegated to
 * ChatChangePaymentMethodScenarioSetup11Enter, and the exit hook and the transition table are
 * declared here. Both share the same chatItems list. How much the exit hook clears depends on
 * which event causes the exit.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 *  Смена способа оплаты на новую банковскую карту.
 */
internal class ChatChangePaymentMethodScenarioSetup11(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatChangePaymentMethodScenarioSetup11Enter(contextData, chatItems, resources))
        // The exit hook reads only the event and ignores extra. For example, leaving via
        // PAYMENT_PROCESS_UPDATE hands the input and payment bubbles to removeBubbles. Leaving via
        // AMOUNT_EXCEED_WITHOUT_CHOICE keeps them, even though both events are paired with the
        // same target state.
        state.onExit { event, _ ->
            // При AMOUNT_EXCEED_WITHOUT_CHOICE элементы чата остаются на месте
            if (event != ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE) {
                chatItems.removeBubbles(
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.BANK_CARD_INPUT_MESSAGE
                )
                // A second call covers the payment-provider kinds, such as the card web view and
                // the change-payment button, because they come from a different enum than the
                // kinds in the first call.
                chatItems.removeBubbles(
                    ChatPaymentItemProvider.Payment.PAYMENT_HACKY_EMPTY_MESSAGE,
                    ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                    ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW,
                    ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON,
                    ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
                )
            }
        }
        // Two of the four events are paired with
        // CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD, and only the exit guard above
        // treats them differently.
        state.to(ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
        state.to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD)
        state.to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD)
    }
}
