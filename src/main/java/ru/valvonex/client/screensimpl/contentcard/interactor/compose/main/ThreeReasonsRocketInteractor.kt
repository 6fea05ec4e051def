package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor
import ru.valvonex.rocket.RocketUiFactory

/**
 * Rocket impressions of the main block's reasons line; the interactors are shared within the
 * presenter scope.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class ThreeReasonsRocketInteractor @Inject constructor(
    val mDataInteractor: MatchDataInteractor,
    val mContentCardRocketInteractor: ContentCardRocketInteractor,
) {
    /**
     * Impression of the reasons line, titled by its first explanation line, from the cached match
     * data. Nothing is sent without data, groot_params or an explanation line.
     */
    fun onReasonsBlockRocketImpression() {
        val matchData = mDataInteractor.data ?: return
        val grootParams = matchData.groot_params ?: return
        val explanation = matchData.explanation?.explanation_lines?.firstOrNull() ?: return
        mContentCardRocketInteractor.sendSectionImpression(RocketUiFactory.`pagesPage$1`(grootParams.ui_type, explanation))
    }
}
