/*
 * Supplies the RxJava consumer that the add-email resend flow attaches to its request, so the
 * timers are handled for each emitted result.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.mapi.result.RequestResult

internal class ChatAuthScreenEventsProviderGetScreenEvents271(
    private val data: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Consumer<Any> {
    override fun accept(t: Any) {
        t as RequestResult<*>
        // Timers are touched only when the auth request has not failed. The old hide-success timer
        // is stopped before it is replaced.
        if (!data.isAuthRequestFailed) {
            provider.runTimer(presenter, 61)
            provider.timerHideSuccess?.stop()

            provider.timerHideSuccess = HideSuccessTimer(presenter, provider).apply { start() }
        }
    }
}
