/*
 * Consumes an auth request result from an RxJava stream and restarts the resend timers unless the
 * request failed or the email has no tries left. The provider's hide-success timer is restarted
 * after every result.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.mapi.result.RequestResult

class AuthTimersConsumer(
    private val data: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Consumer<Any> {
    override fun accept(t: Any) {
        // The cast throws ClassCastException for anything that is not a RequestResult. The value
        // itself is not used after that.
        t as RequestResult<*>
        // If storedEmailMetadata is null, null != 0 is true, so the timers still run. Only a
        // failed request or an explicit zero stops them.
        if (!data.isAuthRequestFailed &&
            data.storedEmailMetadata?.tries_left != 0
        ) {
            provider.runTimers(
                presenter,
                data.registerPhoneResult,
                data.storedEmailMetadata,
            )
        }
        // Whatever timer the provider holds is stopped first. The new one is then stored on the
        // provider so the next result can stop it.
        provider.timerHideSuccess?.stop()
        HideSuccessTimer(presenter, provider).also { provider.timerHideSuccess = it }.start()
    }
}
