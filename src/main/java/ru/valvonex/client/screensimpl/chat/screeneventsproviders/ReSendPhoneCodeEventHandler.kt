/*
 * Handles a request to resend the phone code. When resending is allowed and a change-auth-data
 * type is stored, it calls contactChosen with that type again and fires the result. In every case
 * it restarts the countdown timer.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ReSendPhoneCodeEventHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatDeleteAccountScreenEventsProvider,
    private val chatContextData: ChatContextData
) : suspend (ChatEvents.ReSendPhoneCode) -> Unit {
    override suspend fun invoke(event: ChatEvents.ReSendPhoneCode) {
        val currentState = presenter.currentState
        // A resend needs a current state, no failed auth request and tries_left other than 0.
        if (currentState != null && chatContextData.isAuthRequestFailed.not()
            && chatContextData.registerPhoneResult.tries_left != 0
        ) {
            val storedChangeAuthDataType = chatContextData.mStoredChangeAuthDataType
            if (storedChangeAuthDataType != null) {
                val observable = provider.chatDeleteAccountInteractor.contactChosen(storedChangeAuthDataType)
                presenter.fire(observable, ChatEvents.ReSendPhoneCode::class.java, null)
            }
        }
        // Runs even when no code was sent: intervalRange emits 0 through 60 once a second from
        // now, which the mapper turns into 60 down to 0 seconds left.
        presenter.runTimer(
            Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS).map(ChatAuthPhoneTimerMapper)
        )
    }
}
