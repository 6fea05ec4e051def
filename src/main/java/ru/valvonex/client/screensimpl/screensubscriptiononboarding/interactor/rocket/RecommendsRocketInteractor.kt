/*
 * Turns impressions and the show-all click on the final recommendations page into Rocket events.
 * The section element comes from SubscriptionOnboardingRocketInteractor.section, so it matches the
 * section the other onboarding interactors build for the same page. Callers pass the page and a
 * ResourcesWrapper, which section uses to resolve the page title string.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class RecommendsRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
    internal val mSubscriptionOnboardingRocketInteractor: SubscriptionOnboardingRocketInteractor
) {
    fun sectionImpression(
        contents: Array<LightContent>,
        start: Int,
        end: Int,
        page: SubscriptionOnboardingPage,
        resourcesWrapper: ResourcesWrapper
    ) {
        mRocket.sectionImpression(
            mSubscriptionOnboardingRocketInteractor.section(page, resourcesWrapper),
            (start..end).map { i ->
                RocketUiFactory.posterContent(
                    contents[i].title,
                    i + 1,
                    contents[i].id,
                    contents[i].posters?.getOrNull(0)?.id ?: 0
                )
            }.toTypedArray(),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.onboardingPage(),
        )
    }

    /**
     * The show-all button is reported under the current page's section.
     */
    fun getOnShowAllRecommendsButtonClickRocketEvent(page: SubscriptionOnboardingPage, resourcesWrapper: ResourcesWrapper) {
        mRocket.click(
            RocketUiFactory.otherButton("show_all"),
            RocketUiFactory.onboardingPage(),
            mSubscriptionOnboardingRocketInteractor.section(page, resourcesWrapper),
        )
    }
}
