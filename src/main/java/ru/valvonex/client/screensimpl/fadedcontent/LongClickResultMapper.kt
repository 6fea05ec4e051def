/*
 * Turns the boolean result of a long-click action on a recommendation into a stream of
 * recommendation states. On failure it changes the alpha of the item at position, stores the
 * result in the presenter and emits it. On success it emits nothing.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.screen.state.ContentRecommendationsState

internal class LongClickResultMapper(
    private val presenter: FadingContentScreenPresenter,
    private val position: Int,
    private val isInBadAdvice: Boolean
) : Function<Boolean, ObservableSource<out ContentRecommendationsState>> {

    override fun apply(isSuccess: Boolean): ObservableSource<out ContentRecommendationsState> {
        return if (!isSuccess) {
            // Alpha is the inverse of isInBadAdvice, so isInBadAdvice=false gives alpha=true.
            val alpha = !isInBadAdvice
            val recommendation = presenter.mRecommendationsState
            val recommendationsState: ContentRecommendationsState
            if (recommendation != null) {
                // The copy is edited and then stored as the presenter's current state, so later
                // reads see the new alpha. Position must be a valid index into recommendations.
                recommendationsState = recommendation.copy() as ContentRecommendationsState
                recommendationsState.recommendations[position] = CollectionItemStateFactory.updateAlpha(
                        recommendationsState.recommendations[position],
                        alpha
                )
                presenter.mRecommendationsState = recommendationsState
            } else {
                // With no current state, a default state is emitted and the presenter's field
                // stays null.
                recommendationsState = ContentRecommendationsState()
            }
            Observable.just(recommendationsState)
        } else {
            // On success the observable completes without emitting, so subscribers get no state
            // update.
            Observable.empty()
        }
    }
}
