/*
 * Maps any emitted value to a new empty ScreenState and discards the input.
 */
package ru.valvonex.client.screensimpl.screenpayment

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.ScreenState

internal object ScreenStateMapper : Function<Any, ScreenState> {
    override fun apply(t: Any): ScreenState {
        return ScreenState()
    }
}
