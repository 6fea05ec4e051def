/*
 * Passes a typed code on to the downstream collector only while the presenter is in EDIT_PINCODE,
 * and drops it silently otherwise. EditPincodeStateFilterFlow wraps each collector it is given
 * with this.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class EditPincodeStateFilterCollector internal constructor(
    private val downstream: FlowCollector<ChatEvents.CodeTyped>,
    private val chatPresenter: ChatPresenter
) : FlowCollector<ChatEvents.CodeTyped> {
    override suspend fun emit(value: ChatEvents.CodeTyped) {
        // The state is read again for every event, so a change of step takes effect from the next
        // code.
        if (chatPresenter.currentState === ChatStateMachineRepository.State.EDIT_PINCODE) {
            downstream.emit(value)
        }
    }
}
