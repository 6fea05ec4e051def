/*
 * Two RxJava mappers turn an elapsed count into a ChatAuthPhoneTimerState holding the remaining
 * value.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState

internal class TimerStateMapper(private val time: Long) :
    Function<Any, Any> {
    override fun apply(milliseconds: Any): Any {
        // The input must be a Number. For example, time 60 with input 0 gives 59, because the
        // extra minus one is applied.
        return ChatAuthPhoneTimerState(time - (milliseconds as Number).toLong() - 1)
    }
}

// Maps the elapsed tick count to the remaining countdown value.
internal object TimerStateMapper1 : Function<Any, ChatAuthPhoneTimerState?> {
    override fun apply(o: Any): ChatAuthPhoneTimerState? {
        // Input 0 gives 60, and input 60 gives 0.
        return ChatAuthPhoneTimerState(60 - (o as Number).toLong())
    }
}
