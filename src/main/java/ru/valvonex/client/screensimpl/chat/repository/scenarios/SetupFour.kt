/*
 * Configures a chat state with an entry action that appends an error message and a processing
 * message, and an exit action that removes them. Both actions share one chatItems list. One
 * transition is declared.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class SetupFour(
    private val chatItems: MutableList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        with(state) {
            onEnter(SetupFourOnEnter(chatItems, resources))
            onExit(SetupFourOnExit(chatItems))

            // This is the event SetupFourOnExit ignores, so taking this transition carries both
            // messages into PAYMENT_CONTENT_CHECK_ERROR_FROM_NEW_SBP.
            to(ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_FROM_NEW_SBP)
        }
    }
}
