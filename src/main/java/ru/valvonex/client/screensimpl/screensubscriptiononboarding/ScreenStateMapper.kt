/*
 * Turns any Long, such as a timer tick, into a new empty ScreenState, ignoring the value.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.ScreenState

internal object ScreenStateMapper : Function<Long, ScreenState> {
    override fun apply(i: Long): ScreenState {
        return ScreenState()
    }
}
