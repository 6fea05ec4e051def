/*
 * Handles the skip action. It logs a "skip" button click with its resource label, the onboarding
 * page marker and the current page's section, then closes the onboarding through the navigation
 * interactor.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SkipOnboardingEvent
import ru.valvonex.rocket.RocketUiFactory

internal class SubscribeToScreenEventsSkipConsumer<T>(
    private val presenter: SubscriptionOnboardingScreenPresenter,
) : Consumer<T> {
    override fun accept(t: T) {
        // Any other event type makes this cast throw, so only skip events may be routed here.
        t as SkipOnboardingEvent

        val resultRocketInteractor = presenter.mSubscriptionResultRocketInteractor
        val currentPage = presenter.mInitData.currentPage
        val resourcesWrapper = presenter.mResourcesWrapper
        // The click is logged before closing, while the presenter's current page and resources are
        // still the ones the user saw.
        resultRocketInteractor.mRocket.click(
            RocketUiFactory.otherButton("skip", resourcesWrapper.getString(2131954733)),
            RocketUiFactory.onboardingPage(),
            resultRocketInteractor.mSubscriptionOnboardingRocketInteractor.section(currentPage, resourcesWrapper),
        )

        presenter.mNavigationInteractor.close()
    }
}
