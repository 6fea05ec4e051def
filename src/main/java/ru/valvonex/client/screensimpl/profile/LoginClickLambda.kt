/*
 * Click handler that sends a new LoginClickEvent through the captured fireEvent callback on each
 * invocation.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.LoginClickEvent

private class LoginClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        fireEvent(LoginClickEvent())
    }
}
