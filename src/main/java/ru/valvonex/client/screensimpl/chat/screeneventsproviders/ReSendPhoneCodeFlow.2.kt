package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ReSendPhoneCodeFlow(
    private val sourceFlow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ReSendPhoneCode> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        sourceFlow.collect { event ->
            event as ChatEvents.ReSendPhoneCode
            // The scenario is read again for each event, so events that arrive outside
            // DeleteAccount are dropped silently and never held for later.
            when (chatContextData.currentScenario) {
                is ChatContextData.ScenarioType.DeleteAccount -> collector.emit(event)
                else -> Unit
            }
        }
    }
}
