/*
 * Schedules a chat close: a one-shot timer on the computation scheduler ticks once after the
 * event's delay, the tick maps to an empty ScreenState, and CloseChatAction runs on completion.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screensimpl.chat.events.ChatCloseEvent

/**
 * Closes the chat once the delay of the event has elapsed
 */
internal fun ChatPresenter.handleChatClose(event: ChatCloseEvent) {
    val (delayMs) = event

    fireUseCase(Observable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .doOnComplete(CloseChatAction(this))
            .map(ScreenStateMapper).asFlow(), "timer"
    )
}
