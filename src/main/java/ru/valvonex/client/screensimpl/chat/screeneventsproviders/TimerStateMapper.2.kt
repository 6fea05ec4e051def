package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState

// Maps the elapsed tick count to the remaining countdown value.
internal object TimerStateMapper : Function<Any, ChatAuthPhoneTimerState?> {
    override fun apply(o: Any): ChatAuthPhoneTimerState? {
        // Tick 0 gives 60 and tick 59 gives 1; later ticks go negative.
        return ChatAuthPhoneTimerState(60 - (o as Number).toLong())
    }
}
