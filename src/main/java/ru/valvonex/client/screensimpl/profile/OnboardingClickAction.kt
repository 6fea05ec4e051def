/*
 * A no-argument callback that sends a new OnboardingClickEvent through fireEvent on each call; it
 * serves as the onboarding tile's click handler.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.OnboardingClickEvent

internal class OnboardingClickAction(private val fireEvent: (ScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() = fireEvent(OnboardingClickEvent())
}
