/*
 * Configures a chat state with SetupThreeOnEnter and SetupThreeOnExit, both bound to the same
 * chatItems list. It then declares four transitions: to the new-SBP content, to method choice, and
 * to two check-error states.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class SetupThree(
    private val chatItems: MutableList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        with(state) {
            onEnter(SetupThreeOnEnter(chatItems, resources))
            onExit(SetupThreeOnExit(chatItems))

            to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBP)
            // CHOOSE_PAYMENT_METHOD leads to the same method-choice state that SetupFive reaches
            // with this event.
            to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD)

            // The two check-error events lead to the same targets that SetupFour and SetupFive
            // reach with them, respectively.
            to(ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_FROM_NEW_SBP)
            to(ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD)
        }
    }
}
