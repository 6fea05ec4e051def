/*
 * Sends analytics events for the genre-choice onboarding page to the injected Rocket. Most methods
 * pass the RocketUiFactory onboarding page element along with the section the caller supplies.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class MetaGenresRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
    internal val mSubscriptionOnboardingRocketInteractor: SubscriptionOnboardingRocketInteractor
) {
    fun genreClickMetalog(section: RocketUIElement, metaGenre: RocketUIElement) {
        // A plain tap is sent as click and a long tap as alterClick. Both calls take the genre
        // element first, then the page, then the section.
        mRocket.click(metaGenre, RocketUiFactory.onboardingPage(), section)
    }

    fun genreLongClickMetalog(section: RocketUIElement, metaGenre: RocketUIElement) {
        mRocket.alterClick(metaGenre, RocketUiFactory.onboardingPage(), section)
    }

    /**
     * Continue on the genres page: the checked genres go with the click.
     */
    fun metaGenreNextMetalog(section: RocketUIElement, checkedMetaGenres: Array<RocketUIElement>) {
        mRocket.sectionImpression(section, checkedMetaGenres, RocketBaseEvent.Details.EMPTY, RocketUiFactory.onboardingPage())
    }

    fun metaGenreSuggestions(section: RocketUIElement, path: Array<RocketUIElement>) {
        // Unlike the continue method, this attaches no child elements. It spreads the caller's
        // path array as the trailing context in place of the onboarding page.
        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, *path)
    }
}
