/*
 * Reports a cancel event to the analytics interactor when the toolbar back button is pressed. The
 * event carries the section for the current onboarding page.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionOnboardingRocketInteractor
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents1(private val outer: SubscriptionOnboardingScreenPresenter) :
    Consumer<ToolBarBackClickEvent?> {
    @Throws(Throwable::class)
    override fun accept(ignored: ToolBarBackClickEvent?) {
        // track press exit
        val rocketInteractor: SubscriptionOnboardingRocketInteractor = outer.mSubscriptionOnboardingRocketInteractor
        // The section depends on currentPage at the moment of the click, so the same back press is
        // reported differently on each page.
        val section: RocketUIElement = rocketInteractor.section(
            (outer.mInitData as SubscriptionOnboardingInitData).currentPage, outer.mResourcesWrapper)
        // The cancel event is sent through the interactor's mRocket with the onboarding page
        // element.
        rocketInteractor.mRocket.cancel(section, RocketUiFactory.onboardingPage())
    }
}
