/*
 * Click callback bound to one screen: each call fires CloseClick when it was built with
 * isCloseButton set, and ButtonClick otherwise.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import ru.valvonex.client.screensimpl.onboardingnew.event.OnboardingNewScreenEvents

private class ScreenClickLambda(
    private val screen: OnboardingNewScreen,
    private val isCloseButton: Boolean,
) : () -> Unit {
    override fun invoke() = if (isCloseButton) {
        screen.fireEvent(
            OnboardingNewScreenEvents.CloseClick
        )
    } else {
        screen.fireEvent(
            OnboardingNewScreenEvents.ButtonClick
        )
    }
}
