/*
 * Forwards switch-to-SMS events only while the presenter is in a state other than AUTH_VIA_PHONE,
 * the inverse of the state test used for code-typed events.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class SwitchToSmsEventNotAuthViaPhoneFilter(
    private val flow: Flow<ChatEvents.SwitchToSmsEvent>,
    private val chatPresenter: ChatPresenter
) : Flow<ChatEvents.SwitchToSmsEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.SwitchToSmsEvent>) {
        // The state check runs per event, so events arriving during AUTH_VIA_PHONE are discarded
        // rather than held.
        flow.collect { event ->
            if (
                chatPresenter.currentState != ChatStateMachineRepository.State.AUTH_VIA_PHONE
            ) {
                collector.emit(event)
            }
        }
    }
}
