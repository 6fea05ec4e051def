/*
 * Configures one chat state. It attaches an entry action that appends the existing-SBP payment
 * bubbles and an exit action that removes them, then declares three event-to-state transitions.
 * Both actions receive the same chatItems instance, so the items the entry action appends are the
 * ones the exit action later removes from that list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * chatItems is an ArrayList rather than a MutableList because SetupFiveOnEnter requires that exact
 * type.
 */
internal class SetupFive(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        with(state) {
            onEnter(SetupFiveOnEnter(chatItems, resources))
            onExit(SetupFiveOnExit(chatItems))

            // Leaving on this event is the one case SetupFiveOnExit skips, so the existing-SBP
            // bubbles stay in the list while the machine moves to
            // PAYMENT_CONTENT_FROM_EXISTING_SBP.
            to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBP)
            to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD)
            to(ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD)
        }
    }
}
