/*
 * Wraps an upstream flow of registration events so each collection routes them through
 * RegisterScenarioFilterCollector, which drops them during the ChangeAuthData scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class RegisterScenarioFilterFlow(
    private val upstream: Flow<ChatEvents.Register>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.Register> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.Register>) {
        // Each collect call wraps the given collector in a new filter that uses the same
        // chatContextData.
        upstream.collect(
            RegisterScenarioFilterCollector(
                collector = collector,
                chatContextData = chatContextData,
            )
        )
    }
}
