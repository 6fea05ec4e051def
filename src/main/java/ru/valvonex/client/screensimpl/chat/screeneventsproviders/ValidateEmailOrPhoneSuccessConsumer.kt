/*
 * This consumer runs on successful validation. It ignores the emitted value and starts the
 * provider's timers with the phone result and email metadata held in the chat context data.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter

internal class ValidateEmailOrPhoneSuccessConsumer(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData
) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(unused: Any) {
        // The properties are read when accept runs, not when the consumer is built.
        provider.runTimers(chatPresenter, chatContextData.registerPhoneResult, chatContextData.storedEmailMetadata)
    }
}
