/*
 * Turns an array of CardlistContent into a ContentRecommendationsState. Each item becomes a
 * CollectionItemState with a paid-content footer built from the subscription controller and
 * resources wrapper. The block is visible only when at least one item exists. The finished state
 * is stored on the presenter before it is returned.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ContentRecommendationsState

internal class ContentRecommendationsMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val recommendations = t as Array<out CardlistContent>
        val subscriptionController = presenter.mSubscriptionController
        val recommendationsState = ContentRecommendationsState()
        recommendationsState.recommendations =
            arrayOfNulls<CollectionItemState>(recommendations.size)
        // Index i fills the same slot in the output, so the order is kept and no nulls are left.
        // For example, 3 inputs give 3 states in slots 0 to 2.
        for (i in recommendations.indices) {
            val itemState = CollectionItemStateFactory.create(recommendations[i])
            itemState.posterFooter =
                BindingSlimPosterBlockUtils.getContentPaidFooter(
                    recommendations[i],
                    subscriptionController,
                    presenter.mResourcesWrapper
                )
            recommendationsState.recommendations[i] = itemState
        }
        //скрываем блок, если контента нет
        recommendationsState.isVisible = !recommendationsState.recommendations.isEmpty()
        presenter.mRecommendationsState = recommendationsState
        return recommendationsState
    }
}
