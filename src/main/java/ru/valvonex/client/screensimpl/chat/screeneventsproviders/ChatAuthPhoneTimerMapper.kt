package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState

// Turns the elapsed tick count into the seconds left before the code may be resent
object ChatAuthPhoneTimerMapper : Function<Long, ChatAuthPhoneTimerState> {
    /**
     * For example, t = 0 gives 60 seconds left and t = 60 gives 0. Any t above 60 would give a
     * negative value.
     */
    override fun apply(t: Long): ChatAuthPhoneTimerState {
        return ChatAuthPhoneTimerState(60 - t)
    }
}
