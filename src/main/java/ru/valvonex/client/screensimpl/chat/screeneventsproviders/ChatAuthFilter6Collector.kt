/*
 * Forwards a CodeTyped event to the wrapped collector only while the presenter's current state is
 * EMAIL_OTP, and drops it in every other state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class ChatAuthFilter6Collector<in T>(
    val thisUnsafeFlow: FlowCollector<T>,
    val chatPresenter: ChatPresenter,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as ChatEvents.CodeTyped
        // The state is read when the value is emitted, so a code typed before the state reaches
        // EMAIL_OTP is discarded rather than held back.
        if (chatPresenter.currentState != ChatStateMachineRepository.State.EMAIL_OTP) {
            return
        }

        thisUnsafeFlow.emit(value)
    }
}
