/*
 * Adds the inaccessible-quality warning step to a chat state machine. It does this by declaring
 * INACCESSIBLE_QUALITY_PAYMENT and giving it a ChatWarnAboutInaccessibleQualitiesScenarioSetup1
 * block. That block gets the chat context, the shared item list and the resources.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatWarnAboutInaccessibleQualitiesScenario {
    fun setup(
        stateMachineDSL: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
        chatContextData: ChatContextData,
    ) {
        // The chat context is passed so that the entry and exit handlers can read the current
        // payment scenario when they run, not when the state is declared.
        stateMachineDSL.state(
            ChatStateMachineRepository.State.INACCESSIBLE_QUALITY_PAYMENT,
            ChatWarnAboutInaccessibleQualitiesScenarioSetup1(
                chatContextData,
                chatItems,
                resourcesWrapper,
            )
        )
    }
}
