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
     * The rating item of the details block. The score is the detailed rating's main value, else
     * ivi_rating_10, as the medallions take it. The chart shows only when a detailed score counts,
     * by the rating block's rule (a score under 0.01 counts as zero).
     */
    fun createBlockState(model: ContentCardModel): MetaRatingItemState = MetaRatingItemState().apply {
        val ready = model.rating?.ready
        rating = ready
        ratingScoreToShow = ready?.main ?: model.ivi_rating_10
        isRatingChartVisible = ready != null &&
            listOf(ready.director, ready.story, ready.pretty, ready.actors).any { (it * 100).toInt() != 0 }
    }
}
