/*
 * Wraps a CodeTyped flow so that collecting it sends each upstream event through a
 * CodeTypedCollector, which passes events on only during ChangeAuthData.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class CodeTypedFlow(
    private val flow: Flow<ChatEvents.CodeTyped>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.CodeTyped> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.CodeTyped>) {
        // Each collect call builds its own filter around that caller's collector.
        flow.collect(CodeTypedCollector(collector, chatContextData))
    }
}
