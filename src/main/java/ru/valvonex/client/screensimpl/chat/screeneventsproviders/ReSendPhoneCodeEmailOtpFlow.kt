/*
 * Exposes ReSendPhoneCode events from an untyped base flow for the EMAIL_OTP state. It wraps each
 * downstream collector in ReSendPhoneCodeEmailOtpCollector, so each collect call starts its own
 * filtered collection of baseFlow and checks the presenter state per value.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ReSendPhoneCodeEmailOtpFlow(
    private val baseFlow: Flow<Any>,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
) : Flow<ChatEvents.ReSendPhoneCode> {
    override suspend fun collect(collector: FlowCollector<ChatEvents.ReSendPhoneCode>) {
        baseFlow.collect(
            ReSendPhoneCodeEmailOtpCollector(collector, chatContextData, chatPresenter)
        )
    }
}
