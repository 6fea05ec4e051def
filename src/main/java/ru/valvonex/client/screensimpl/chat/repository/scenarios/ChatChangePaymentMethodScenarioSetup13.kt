/*
 * Sets up the chat step shown after an existing card is used and its CVV has been sent. Entry
 * appends three items: the collapsed method header, a sent-CVV message and a bank card web view
 * built from the event's extra value. Exit passes the same three kinds to removeBubbles. The only
 * outgoing event declared is the amount-exceeded one, which is paired with choosing another
 * payment method.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 *  Пользователь использует существующую карту, ему нужно ввести cvv.
 *  При превышении суммы выполняется переход к выбору способа оплаты.
 */
internal class ChatChangePaymentMethodScenarioSetup13(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        // extra is handed to the web view item as is, with no cast or null check, so
        // BANK_CARD_WEB_VIEW.create decides what shape it accepts.
        state.onEnter { _, extra, _ ->
            chatItems.add(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(resources, null))
            chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE.create(resources, null))
            chatItems.add(ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(resources, extra))
        }
        // Removal is split across two calls by provider enum and matches the three kinds added on
        // entry.
        state.onExit { _, _ ->
            chatItems.removeBubbles(ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED)
            chatItems.removeBubbles(
                ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE,
                ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW
            )
        }
        state.to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD)
    }
}
