package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.main.MetaRatingItemState

/**
 * Presenter-scoped, built by injection with no dependencies.
 */
@BasePresenterScope
class MetaRatingItemStateInteractor @Inject constructor(
) {
    /**
     * The rating line of the details block, read as the rating block reads the card: the ready
     * rating when there is one (its chart only when a detailed score is not 0 after scaling by 100),
     * else the ivi rating out of 10.
     */
    fun createBlockState(model: ContentCardModel): MetaRatingItemState = MetaRatingItemState().apply {
        val ready = model.rating?.ready
        rating = ready
        ratingScoreToShow = ready?.main ?: model.ivi_rating_10
        isRatingChartVisible = ready != null && ((ready.director * 100).toInt() != 0
                || (ready.story * 100).toInt() != 0
                || (ready.pretty * 100).toInt() != 0
                || (ready.actors * 100).toInt() != 0)
    }
}
