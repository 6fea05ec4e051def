/*
 * Sets up the payment method state of the chat state machine. Its enter callback is a
 * GooglePlayEnterHandler that shares the context data, chat item list and resources wrapper given
 * here, and seven events lead to other payment states. This setup only registers behaviour; the
 * handler runs later, when the machine enters the state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Payment state
 */
class PaymentMethodStateSetup(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : Function1<ChatMachineState, Unit>{
    override fun invoke(p1: ChatMachineState) {
        // One handler instance is created for each call to this setup and holds the same list
        // reference that the setup received.
        p1.onEnter(GooglePlayEnterHandler(contextData, chatItems, resourcesWrapper))
        p1.to(ChatStateMachineRepository.Event.PURCHASE_CHOOSE_PAYMENT, ChatStateMachineRepository.State.PAYMENT_CHOOSE_METHOD)
        p1.to(ChatStateMachineRepository.Event.PAYMENT_SUCCESS, ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL)
        p1.to(ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        p1.to(ChatStateMachineRepository.Event.PAYMENT_FAILED, ChatStateMachineRepository.State.PAYMENT_ERROR)
        p1.to(ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION, ChatStateMachineRepository.State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
        // HAS_ONLY_GOOGLE_PLAY and GOOGLE_PLAY_DIALOG_DISMISS lead to two different targets:
        // PAYMENT_ONLY_FROM_GOOGLE_PLAY and PAYMENT_FROM_GOOGLE_PLAY.
        p1.to(ChatStateMachineRepository.Event.HAS_ONLY_GOOGLE_PLAY, ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_GOOGLE_PLAY)
        p1.to(ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS, ChatStateMachineRepository.State.PAYMENT_FROM_GOOGLE_PLAY)
    }
}
