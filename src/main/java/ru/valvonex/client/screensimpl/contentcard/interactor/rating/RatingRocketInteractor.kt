/*
 * Wraps the content card's rocket reporting for the rating block. It forwards click elements to
 * `ContentCardRocketInteractor` and supplies the element name used for clicks on the rating
 * button.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
public class RatingRocketInteractor @Inject constructor(
    public val mContentCardRocketInteractor: ContentCardRocketInteractor,
    public val mStrings: StringResourceWrapper
) {
    public fun sendClickEvent(`object`: RocketUIElement) {
        mContentCardRocketInteractor.sendClickEvent(`object`)
    }

    /**
     * The element name comes from a string resource. It is passed to
     * `RocketUiFactory.evaluateButton` only for button clicks.
     */
    public fun getRatingButtonElement(): String? {
        return mStrings.getString(R.string.rocket_contentcard_rating)
    }
}
