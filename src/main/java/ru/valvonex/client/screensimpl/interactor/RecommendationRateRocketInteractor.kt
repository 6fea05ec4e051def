/*
 * Supplies the Rocket analytics context for the content rating screen and reports taps on a
 * rating. The base interactor gets the Rocket instance and reads initData. The overrides give it
 * the content_evaluate section, monetization details built from the content's paid types, and the
 * content choice popup as both page and only nested parent. onRocketRatingSelected sends its click
 * with the base's getPage() and this class's getSection().
 */
package ru.valvonex.client.screensimpl.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class RecommendationRateRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
) : BaseScreenRocketInteractor<RecommendationRateScreenInitData>(mRocket) {

    override fun getSection() = RocketUiFactory.create(UIType.content_evaluate)

    override fun provideRocketDetails(): RocketBaseEvent.Details =
            RocketDetailsCreator.createMonetization(initData.content.contentPaidTypes)

    override fun provideRocketPage(): RocketUIElement =
            RocketUiFactory.contentChoicePopup(initData.content)

    /**
     * The same popup element used as the page is the only nested parent, so the section sits under
     * the popup.
     */
    override fun provideRocketSectionNestedParents(): Array<RocketUIElement> =
            arrayOf(RocketUiFactory.contentChoicePopup(initData.content))

    /**
     * Reports the tap on a rating: the evaluate button titled with the rating, with the content's
     * monetization details and the rating as content_score, under the popup page and its section.
     */
    fun onRocketRatingSelected(rating: String) {
        mRocket.click(
                RocketUiFactory.evaluateButton(rating),
                RocketDetailsCreator.createMonetization(initData.content.contentPaidTypes).apply {
                    // The rating string is stored under the content_score name, with the value
                    // first and the name second, as in the other interactors' put calls.
                    put(rating, "content_score")
                },
                getPage(),
                getSection()
        )
    }
}
