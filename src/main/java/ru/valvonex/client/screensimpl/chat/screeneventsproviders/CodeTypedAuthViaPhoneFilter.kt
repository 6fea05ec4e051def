/*
 * Forwards code-typed events only while the presenter reports the AUTH_VIA_PHONE state, and
 * silently drops them in any other state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class CodeTypedAuthViaPhoneFilter(
    private val flow: Flow<ChatEvents.CodeTyped>,
    private val chatPresenter: ChatPresenter
) : Flow<ChatEvents.CodeTyped> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        // State is read from the presenter when each event arrives, not once when collection
        // starts.
        flow.collect { codeTyped ->
            if (
                chatPresenter.currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE
            ) {
                collector.emit(codeTyped)
            }
        }
    }
}
