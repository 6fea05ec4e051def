/*
 * Turns the recommended content array into a RecommendsPageState. It converts the first half of a
 * resource-defined item count into item states with a paid-content poster footer, and marks the
 * state as loading. It reads the subscription controller and resources from the outer presenter.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import ru.valvonex.client.R

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendItemState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsPageState
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

internal class SubscriptionOnboardingScreenPresenterLoadRecommendationsPage11(private val outer: SubscriptionOnboardingScreenPresenter) :
    Function<Array<LightContent>?, RecommendsPageState?> {
    @Throws(Throwable::class)
    override fun apply(recommendations: Array<LightContent>?): RecommendsPageState {
        val subscriptionController = outer.mSubscriptionController

        val state = RecommendsPageState()
        val items: MutableList<RecommendItemState?> = ArrayList()

        val resourcesWrapper = outer.mResourcesWrapper
        // The loop runs itemCount / 2 times with integer division, so a count of 9 gives indices 0
        // to 3. recommendations must therefore be non-null and hold at least that many entries;
        // otherwise !! or the array index throws inside the map step.
        val itemCount = resourcesWrapper.getInteger(R.integer.subscription_onboarding_recommends_page_item_count)
        for (i in 0..(itemCount / 2) - 1) {
            val recommendation: Content = recommendations!![i].toContent()
            val itemState: CollectionItemState = CollectionItemStateFactory.create(recommendation)
            // The footer is computed per item from the full Content and the presenter's
            // subscription controller.
            itemState.posterFooter = BindingSlimPosterBlockUtils.getContentPaidFooter(
                recommendation, subscriptionController, resourcesWrapper)
            val itemPresentation = RecommendItemState(itemState, false)

            items.add(itemPresentation)
        }

        state.items = items.toTypedArray<RecommendItemState?>()
        // isLoading is set to true on every state this mapper returns.
        state.isLoading = true

        return state
    }
}
