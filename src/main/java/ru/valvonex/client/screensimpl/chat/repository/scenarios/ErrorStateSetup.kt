/*
 * Sets up the error state of the chat state machine. Entering the state rebuilds the shared item
 * list through ErrorEnterHandler, and six events lead on to other payment states. The list and
 * resources wrapper given to the constructor go straight to the handler, so it writes into the
 * same list that the caller holds.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

class ErrorStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    ) : Function1<ChatMachineState, Unit>{
    override fun invoke(p1: ChatMachineState) {
        p1.onEnter(ErrorEnterHandler(chatItems, resourcesWrapper))
        // PAYMENT_FAILED targets PAYMENT_ERROR again, so a further failure leads back into this
        // same error state rather than elsewhere.
        p1.to(ChatStateMachineRepository.Event.PAYMENT_FAILED, ChatStateMachineRepository.State.PAYMENT_ERROR)
        p1.to(ChatStateMachineRepository.Event.CVV_NEEDED, ChatStateMachineRepository.State.PAYMENT_FROM_SAVED_CARD_CVV_REQUIRED)
        p1.to(ChatStateMachineRepository.Event.NEW_CARD, ChatStateMachineRepository.State.PAYMENT_FROM_NEW_CARD)
        p1.to(ChatStateMachineRepository.Event.PAYMENT_SUCCESS, ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL)
        p1.to(ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS, ChatStateMachineRepository.State.PAYMENT_FROM_GOOGLE_PLAY)
        p1.to(ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION, ChatStateMachineRepository.State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
    }

}
