/*
 * Exposes ReSendPhoneCode events from an untyped base flow for the CHANGE_FINISH_CODE_AUTH state.
 * It wraps each downstream collector in ReSendPhoneCodeChangeFinishCollector, and the scenario and
 * presenter state are checked for every value as it arrives.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ReSendPhoneCodeChangeFinishFlow(
    private val baseFlow: Flow<Any>,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
) : Flow<ChatEvents.ReSendPhoneCode> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        baseFlow.collect(
            ReSendPhoneCodeChangeFinishCollector(collector, chatContextData, chatPresenter)
        )
    }
}
