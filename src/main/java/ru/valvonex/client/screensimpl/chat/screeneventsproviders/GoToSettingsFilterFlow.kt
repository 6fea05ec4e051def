/*
 * Wraps a flow of go-to-settings results so each collection passes them through
 * GoToSettingsFilterCollector, which lets through only those emitted during CreateProfileAdvanced.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class GoToSettingsFilterFlow(
    private val upstream: Flow<ChatEvents.GoToSettingsResult>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.GoToSettingsResult> {

    override suspend fun collect(collector: FlowCollector<ChatEvents.GoToSettingsResult>) {
        // Each collect call subscribes again with its own collector, and the scenario is read at
        // each emission.
        upstream.collect(
            GoToSettingsFilterCollector(
                downstream = collector,
                chatContextData = chatContextData,
            )
        )
    }
}
