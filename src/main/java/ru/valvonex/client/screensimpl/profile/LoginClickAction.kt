/*
 * Click action that sends a new LoginClickEvent through fireEvent each time it is invoked.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.LoginClickEvent

private class LoginClickAction(private val fireEvent: (ScreenEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        fireEvent(LoginClickEvent())
    }
}
