/*
 * Exposes a source flow of text-length events so that each collector gets only the events the
 * presenter state lets through. It keeps no state of its own, and each collection runs the source
 * anew.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Поток событий изменения длины вводимого текста, отфильтрованный по состоянию EDIT_PINCODE
 */
class ScreenEventsFilterFlow(
    private val sourceFlow: Flow<ChatEvents.TextLengthChanged>,
    private val chatPresenter: ChatPresenter
) : Flow<ChatEvents.TextLengthChanged> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.TextLengthChanged>) {
        // A new filtering collector is built on every collect call, so each collector has its own
        // wrapper and its own pass over the source.
        val decoratedCollector = ScreenEventsFilterCollector(
            downstream = collector,
            chatPresenter = chatPresenter
        )
        // Suspends until the source completes; nothing here catches, so errors and cancellation
        // from the source reach the caller as they are.
        sourceFlow.collect(decoratedCollector)
    }
}
