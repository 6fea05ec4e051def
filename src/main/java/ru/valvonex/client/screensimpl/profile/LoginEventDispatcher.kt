/*
 * Wraps fireEvent as a no-argument click handler. Each invoke builds a new LoginClickEvent, so no
 * event instance is shared between clicks.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.LoginClickEvent

/**
 * Отправляет [LoginClickEvent] в обработку экрана профиля.
 */
internal class LoginEventDispatcher(
    private val fireEvent: (ScreenEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        fireEvent(LoginClickEvent())
    }
}
