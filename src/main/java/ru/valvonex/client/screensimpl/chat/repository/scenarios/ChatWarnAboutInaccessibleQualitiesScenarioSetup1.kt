/*
 * Configures the INACCESSIBLE_QUALITY_PAYMENT state. It attaches an entry handler that shows a
 * warning message and a button, and an exit handler that swaps them for a compact echo and an
 * accepted message. It then sends the state onward to one of seven payment states, chosen by an
 * event that names the payment sources available. An INITIAL event goes back to AUTH instead.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

class ChatWarnAboutInaccessibleQualitiesScenarioSetup1(
    private val chatContextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {
    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        // The entry and exit handlers share the same context and list instances, so the items the
        // exit handler removes are the ones the entry handler added.
        state.onEnter(
            ChatWarnAboutInaccessibleQualitiesScenarioSetup1OnEnter(
                chatContextData,
                chatItems,
                resourcesWrapper
            )
        )
        state.onExit(
            ChatWarnAboutInaccessibleQualitiesScenarioSetup1OnExit(
                chatContextData,
                chatItems,
                resourcesWrapper
            )
        )
        // The first four events lead to payment states that offer a choice among several sources.
        state.to(ChatStateMachineRepository.Event.HAS_PROFILE_ACCOUNT, ChatStateMachineRepository.State.PAYMENT_FROM_ACCOUNT)
        state.to(ChatStateMachineRepository.Event.HAS_GOOGLE_PLAY, ChatStateMachineRepository.State.PAYMENT_FROM_GOOGLE_PLAY)
        state.to(ChatStateMachineRepository.Event.HAS_SAVED_CARDS, ChatStateMachineRepository.State.PAYMENT_FROM_SAVED_CARD)
        state.to(ChatStateMachineRepository.Event.HAS_NEW_CARD, ChatStateMachineRepository.State.PAYMENT_FROM_NEW_CARD)
        // The HAS_ONLY events lead to separate states for the case where just one source exists.
        state.to(ChatStateMachineRepository.Event.HAS_ONLY_PROFILE_ACCOUNT, ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_ACCOUNT)
        state.to(ChatStateMachineRepository.Event.HAS_ONLY_GOOGLE_PLAY, ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_GOOGLE_PLAY)
        state.to(ChatStateMachineRepository.Event.HAS_ONLY_SAVED_CARDS, ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_SAVED_CARD)
        // INITIAL returns to AUTH rather than to a payment state.
        state.to(ChatStateMachineRepository.Event.INITIAL, ChatStateMachineRepository.State.AUTH)
    }
}
