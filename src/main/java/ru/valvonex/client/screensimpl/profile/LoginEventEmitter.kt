/*
 * No-argument callback that passes a newly created LoginClickEvent to fireEvent on every invoke.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.LoginClickEvent

internal class LoginEventEmitter(
    private val fireEvent: (ScreenEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        fireEvent(LoginClickEvent())
    }
}
