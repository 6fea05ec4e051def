/*
 * Two Flow wrappers for resend-code events. ReSendPhoneCodeFlow hands each upstream item to
 * ReSendPhoneCodeCollector together with the downstream collector, the context data and the
 * presenter. ReSendPhoneCodeFlow1 forwards items only while the scenario is DeleteAccount.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ReSendPhoneCodeFlow(
    private val flow: Flow<*>,
    private val data: ChatContextData,
    private val presenter: ChatPresenter,
) : Flow<ChatEvents.ReSendPhoneCode> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        flow.collect(ReSendPhoneCodeCollector(collector, data, presenter))
    }
}

class ReSendPhoneCodeFlow1(
    private val sourceFlow: Flow<*>,
    private val chatContextData: ChatContextData,
) : Flow<ChatEvents.ReSendPhoneCode> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        sourceFlow.collect { event ->
            event as ChatEvents.ReSendPhoneCode
            // The scenario is read again for each item, so a scenario change affects the items
            // that arrive after it.
            when (chatContextData.currentScenario) {
                is ChatContextData.ScenarioType.DeleteAccount -> collector.emit(event)
                else -> Unit
            }
        }
    }
}
