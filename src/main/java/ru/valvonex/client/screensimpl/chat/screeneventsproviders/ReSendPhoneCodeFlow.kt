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
    /**
     * Each collect collects the upstream flow again, with every upstream value passed through a
     * ReSendPhoneCodeCollector wrapping the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        flow.collect(ReSendPhoneCodeCollector(collector, data, presenter))
    }
}
