/*
 * This RxJava consumer handles errors from email-or-phone validation. When the server reports that
 * the call rate limit was exceeded, it restarts the provider's timers. Any other error is ignored
 * here.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.modelrepository.exception.ChatAuthException

internal class ValidateEmailOrPhoneErrorConsumer(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData
) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(throwable: Any) {
        // A ChatAuthException with any other error code, and any other type of throwable, does
        // nothing.
        if (throwable is ChatAuthException && throwable.errorCode == RequestRetrier.MapiError.CALLS_RATE_LIMIT_EXCEEDED) {
            val storedEmailMetadata = chatContextData.storedEmailMetadata

            // The phone result and email metadata are read from the context data when the error
            // arrives.
            provider.runTimers(chatPresenter, chatContextData.registerPhoneResult, storedEmailMetadata)
        }
    }
}
