/*
 * Passes a typed code downstream only in the four steps where a pincode is set or retyped. Codes
 * in EDIT_PINCODE or in any other state are dropped, because the edit filter handles EDIT_PINCODE
 * separately.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class SetPincodeStateFilterCollector internal constructor(
    private val downstream: FlowCollector<ChatEvents.CodeTyped>,
    private val chatPresenter: ChatPresenter
) : FlowCollector<ChatEvents.CodeTyped> {
    override suspend fun emit(value: ChatEvents.CodeTyped) {
        // These four states and EDIT_PINCODE never overlap. A code typed in one state therefore
        // reaches only the set-pincode action or only the edit handler, never both.
        if (chatPresenter.currentState === ChatStateMachineRepository.State.SET_PINCODE
            || chatPresenter.currentState === ChatStateMachineRepository.State.RETYPE_PINCODE
            || chatPresenter.currentState === ChatStateMachineRepository.State.SET_NEW_PINCODE
            || chatPresenter.currentState === ChatStateMachineRepository.State.RETYPE_EDITED_PINCODE) {
            downstream.emit(value)
        }
    }
}
