/*
 * Two no-argument click callbacks, each sending one fixed event to the onboarding screen: one for
 * closing and one for the main button.
 */
package ru.valvonex.client.screensimpl.onboarding

import ru.valvonex.client.screensimpl.onboarding.event.OnboardingScreenEvents

class OnboardingCloseClickLambda(@JvmField val screen: OnboardingScreen) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(OnboardingScreenEvents.CloseClick.INSTANCE)
    }
}
class OnboardingButtonClickLambda(@JvmField val screen: OnboardingScreen) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(OnboardingScreenEvents.ButtonClick.INSTANCE)
    }
}
