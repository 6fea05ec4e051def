/*
 * Presenter-scoped wrapper that forwards the details block's navigation to the injected Navigator;
 * its one method passes the rate-screen init data through unchanged.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class DetailsNavigationInteractor @Inject constructor(
    internal val mNavigator: Navigator,
) {
    /** Opens the rating popup for the card's content. */
    fun showRecommendationRate(initData: RecommendationRateScreenInitData) {
        mNavigator.showRecommendationRateScreen(initData)
    }
}
