/*
 * Configures the default-error state: it attaches Enter and Exit handlers that share chatItems and
 * pairs eight events with target states. Unlike the other setups here, it takes no context data,
 * because every target is fixed.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ForceRenewErrorDefaultStateSetup(
    private val chatItems: ArrayList<ChatItemState?>,
    private val resources: ResourcesWrapper
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ForceRenewErrorDefaultStateEnter(chatItems, resources))
        state.onExit(ForceRenewErrorDefaultStateExit(chatItems))
        // CHOOSE_PAYMENT_METHOD always goes to the default-error choose-method state here, with no
        // check of the error type.
        state.to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD)
        state.to(ChatStateMachineRepository.Event.PAYMENT_PROCESSING, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_PROCESSING)
        // Each change event leads to its own force-renew state for the new or the existing variant
        // of the same payment kind, so each payment kind takes a pair of lines here.
        state.to(ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBERPAY, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBERPAY)
        state.to(ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBERPAY, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY)
        state.to(ChatStateMachineRepository.Event.CHANGE_TO_NEW_SBP, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_SBP)
        state.to(ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBP, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP)
        state.to(ChatStateMachineRepository.Event.CHANGE_TO_NEW_BANK_CARD, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_BANK_CARD, ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD)
    }
}
