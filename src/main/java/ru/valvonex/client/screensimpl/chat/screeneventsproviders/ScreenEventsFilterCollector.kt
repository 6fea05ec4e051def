/*
 * Wraps a downstream FlowCollector so that each value is forwarded or dropped by the presenter
 * state at the moment it arrives. ScreenEventsFilterFlow creates one of these per collection.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

/**
 * Фильтр событий изменения длины вводимого текста: пропускает их дальше только в состоянии EDIT_PINCODE
 */
class ScreenEventsFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val chatPresenter: ChatPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a ChatEvents.TextLengthChanged, or this cast throws.
        val screenEvent = value as ChatEvents.TextLengthChanged

        // The state is read per event, so events that come before the switch into EDIT_PINCODE are
        // lost rather than buffered.
        if (chatPresenter.currentState == ChatStateMachineRepository.State.EDIT_PINCODE) {
            downstream.emit(value)
        }
    }
}
