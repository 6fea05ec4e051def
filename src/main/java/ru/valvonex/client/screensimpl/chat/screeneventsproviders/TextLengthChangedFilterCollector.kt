/*
 * Forwards text length changes only while the presenter is in one of the five pincode entry
 * states. These are the four set and retype states plus EDIT_PINCODE, the union of the two
 * CodeTyped filters. A change in any other state is dropped without a downstream call.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class TextLengthChangedFilterCollector internal constructor(
    private val downstream: FlowCollector<ChatEvents.TextLengthChanged>,
    private val chatPresenter: ChatPresenter
) : FlowCollector<ChatEvents.TextLengthChanged> {
    override suspend fun emit(value: ChatEvents.TextLengthChanged) {
        // passes text length changes only while a pincode is being typed
        if (chatPresenter.currentState === ChatStateMachineRepository.State.SET_PINCODE
            || chatPresenter.currentState === ChatStateMachineRepository.State.RETYPE_PINCODE
            || chatPresenter.currentState === ChatStateMachineRepository.State.SET_NEW_PINCODE
            || chatPresenter.currentState === ChatStateMachineRepository.State.RETYPE_EDITED_PINCODE
            || chatPresenter.currentState === ChatStateMachineRepository.State.EDIT_PINCODE) {
            // The presenter's state is read for each event, so a change arriving just after the
            // step leaves pincode entry is discarded.
            downstream.emit(value)
        }
    }
}
