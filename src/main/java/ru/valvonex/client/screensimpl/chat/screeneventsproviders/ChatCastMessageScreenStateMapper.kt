/*
 * Maps each cast message byte to a new default `ScreenState` and never reads the byte's value.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.ScreenState

internal class ChatCastMessageScreenStateMapper : Function<Byte, ScreenState> {
    override fun apply(message: Byte): ScreenState {
        return ScreenState()
    }
}
