/*
 * Defines the recommendation result dialog's contract: back press and the action button are
 * separate entry points.
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationSuccessView

abstract class RecommendationResultPresenter : BasePresenter<RecommendationSuccessView, Void>() {
    abstract fun onBackPressed()

    abstract fun onButtonClicked()
}
