/*
 * Wraps the downstream collector and the presenter in a SwitchToSmsFilterCollector and collects
 * the upstream switch-to-SMS flow into that wrapper.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class SwitchToSmsEventFilter(
    private val flow: Flow<ChatEvents.SwitchToSmsEvent>,
    private val chatPresenter: ChatPresenter
) : Flow<ChatEvents.SwitchToSmsEvent> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.SwitchToSmsEvent>) {
        // Shadows the parameter, so only the wrapper collects.
        val collector = SwitchToSmsFilterCollector(collector, chatPresenter)
        flow.collect(collector)
    }
}
