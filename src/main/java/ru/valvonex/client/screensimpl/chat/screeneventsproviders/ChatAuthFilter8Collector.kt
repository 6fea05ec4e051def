/*
 * Lets a CodeTyped event through only while the presenter's state is CHANGE_FINISH_CODE_AUTH, and
 * silently returns in any other state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class ChatAuthFilter8Collector<in T>(
    val thisUnsafeFlow: FlowCollector<T>,
    val chatPresenter: ChatPresenter,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as ChatEvents.CodeTyped
        // A value emitted in any other state is dropped for good, because it is not buffered for a
        // later state change.
        if (chatPresenter.currentState != ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH) {
            return
        }

        thisUnsafeFlow.emit(value)
    }
}
