/*
 * Runs after each register-phone result and starts the resend timers unless the request failed or
 * registerPhoneResult has zero tries left.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.mapi.result.RequestResult

class RegisterPhoneResultConsumer(
    private val data: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Consumer<Any> {
    override fun accept(t: Any) {
        // The cast only checks the type and throws ClassCastException otherwise. Decisions use the
        // shared context data.
        t as RequestResult<*>
        if (!data.isAuthRequestFailed && data.registerPhoneResult.tries_left != 0) {
            provider.runTimers(
                presenter,
                data.registerPhoneResult,
                data.storedEmailMetadata,
            )
        }
    }
}
