/*
 * Wraps fireEvent as a no-argument callback that emits a new NotificationsClickEvent on each call,
 * the same event NotificationsClickLambda sends.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.NotificationsClickEvent

internal class OnboardingNotificationsClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        fireEvent(NotificationsClickEvent())
    }
}
