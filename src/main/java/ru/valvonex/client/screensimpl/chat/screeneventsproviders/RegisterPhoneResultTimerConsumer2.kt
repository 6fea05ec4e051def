/*
 * Accepts any emitted value, null included, without reading it. The provider's timer starts only
 * when the auth request has not failed and registerPhoneResult.tries_left is not 0.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter

internal class RegisterPhoneResultTimerConsumer2(
    private val chatContextData: ChatContextData,
    private val provider: ChatChangeAuthDataScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) : Consumer<Any?> {

    override fun accept(requestResult: Any?) {
        if (!chatContextData.isAuthRequestFailed && chatContextData.registerPhoneResult.tries_left != 0) {
            provider.runTimer(chatPresenter)
        }
    }

}
