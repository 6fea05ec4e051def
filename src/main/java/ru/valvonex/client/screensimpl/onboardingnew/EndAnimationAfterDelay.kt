/*
 * Suspends the calling coroutine for animationEndTime milliseconds, then fires the EndAnimation
 * event on the screen.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import kotlinx.coroutines.delay
import ru.valvonex.client.screensimpl.onboardingnew.event.OnboardingNewScreenEvents

suspend fun OnboardingNewScreen.endAnimationAfterDelay(animationEndTime: Long) {
    delay(animationEndTime)
    fireEvent(OnboardingNewScreenEvents.EndAnimation)
}
