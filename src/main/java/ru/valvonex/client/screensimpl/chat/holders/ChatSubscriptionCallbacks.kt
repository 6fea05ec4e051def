/*
 * Feeds timer updates into the SMS resend button holder. It combines the screen-state stream's
 * ChatAuthPhoneTimerState and ChatScreenState, writes the timer's current time into the holder's
 * bound state and applies the binding.
 */
package ru.valvonex.client.screensimpl.chat.holders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.chat.holders.ChatAskSmsButtonHolder.AskSmsState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.mapi.RxUtils

internal class ChatSubscriptionCallbacks internal constructor(private val holder: ChatAskSmsButtonHolder) : BaseScreen.Subscriber {
    override fun subscribeToScreenStates(observable: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>>? {
        // combineLatest emits only after both state types have arrived once, then again on each
        // new value of either.
        return arrayOf<Observable<*>>(Observable.combineLatest(observable.ofType(ChatAuthPhoneTimerState::class.java), observable.ofType(ChatScreenState::class.java), BiFunction<ChatAuthPhoneTimerState, ChatScreenState, AskSmsState> { s: ChatAuthPhoneTimerState, s2: ChatScreenState -> AskSmsState(s, s2) })
                .doOnNext { i: AskSmsState ->
                    // The timer state carries only the time; the SMS count stays as the item was
                    // bound with, as the phone-number button keeps its tries.
                    holder.LayoutBinding.mVm?.timeRemaining = i.timerState.currentTime
                    // Only the data-bound views refresh here; the subtitle and enabled state that
                    // bindState sets by hand are not worked out again.
                    holder.LayoutBinding.executePendingBindings()
                })
    }
}
