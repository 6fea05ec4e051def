/*
 * Reports poster taps and the continue action on the suggestions onboarding page to Rocket.
 * clickPoster builds its own section from the enum page through
 * SubscriptionOnboardingRocketInteractor. The other two methods take a section element the caller
 * has already built.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class SuggestionsRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
    internal val mSubscriptionOnboardingRocketInteractor: SubscriptionOnboardingRocketInteractor
) {
    fun clickPoster(
        isFavourite: Boolean,
        content: CardlistContent,
        position: Int,
        page: SubscriptionOnboardingPage,
        resourcesWrapper: ResourcesWrapper
    ) {
        mRocket.click(
            RocketUiFactory.addToFavouritesContentButton(
                content.title,
                position + 1,
                content.id,
                isFavourite,
                content.posterId.toInt()
            ),
            arrayOf(
                RocketUiFactory.onboardingPage(),
                mSubscriptionOnboardingRocketInteractor.section(page, resourcesWrapper)
            )
        )
    }

    fun suggestionClickMetalog(section: RocketUIElement, content: RocketUIElement) {
        mRocket.click(content, RocketUiFactory.onboardingPage(), section)
    }

    /**
     * Continue on the suggestions page: the checked contents go with it.
     */
    fun nextButtonClickMetalog(section: RocketUIElement, checkedContents: Array<RocketUIElement>) {
        // The checked contents are the section's child elements, so an empty array reports the
        // section with no items.
        mRocket.sectionImpression(section, checkedContents, RocketBaseEvent.Details.EMPTY, RocketUiFactory.onboardingPage())
    }
}
