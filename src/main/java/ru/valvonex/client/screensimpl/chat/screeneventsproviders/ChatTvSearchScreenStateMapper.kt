/*
 * Produces a fresh default `ScreenState` for each boolean, ignoring the flag's value, so true and
 * false map identically.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.ScreenState

internal class ChatTvSearchScreenStateMapper : Function<Boolean, ScreenState> {
    override fun apply(isPhoneNumberLogin: Boolean): ScreenState {
        return ScreenState()
    }
}
