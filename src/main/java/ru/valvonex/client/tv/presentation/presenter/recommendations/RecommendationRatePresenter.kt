/*
 * Defines the rating presenter contract: a subclass receives a zero-based rating index from the
 * view and releases its subscriptions on dispose.
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationRateView

abstract class RecommendationRatePresenter : BasePresenter<RecommendationRateView, Void>() {

    override fun dispose() {
        disposeSubscriptions()
    }

    /**
     * Прокидывает выбор рейтинга
     *
     * @param rating - рейтинг (0 - 9: 1 - 10)
     */
    abstract fun onRatingClicked(rating: Int)
}
