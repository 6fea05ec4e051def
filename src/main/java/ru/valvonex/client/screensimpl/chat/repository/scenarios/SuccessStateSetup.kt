/*
 * Sets up a state that only installs SuccessEnterHandler on entry. It registers no transitions of
 * its own, so no events lead out of it from here.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

class SuccessStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : Function1<ChatMachineState, Unit>{
    override fun invoke(p1: ChatMachineState) {
        p1.onEnter(SuccessEnterHandler(chatItems, resourcesWrapper))
    }

}
