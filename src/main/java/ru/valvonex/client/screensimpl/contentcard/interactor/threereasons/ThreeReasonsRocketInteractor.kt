/*
 * Sends the impression for the explanation section. It uses the match stored in
 * MatchDataInteractor and names the page element after the first explanation line.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.threereasons

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ThreeReasonsRocketInteractor @Inject constructor(
    private val mDataInteractor: MatchDataInteractor,
    private val mContentCardRocketInteractor: ContentCardRocketInteractor
) {
    fun onSection() {
        // Returns without sending when there is no stored match, no groot_params, or no first
        // explanation line.
        val matchData = mDataInteractor.data ?: return

        val grootParams = matchData.groot_params ?: return
        val explanation = matchData.explanation?.explanation_lines?.getOrNull(0) ?: return
        val uiElement = RocketUiFactory.pagesPage(grootParams.ui_type, explanation)
        mContentCardRocketInteractor.sendSectionImpression(uiElement)
    }
}
