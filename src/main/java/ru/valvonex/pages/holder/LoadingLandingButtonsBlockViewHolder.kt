/*
 * Row holder for the landing buttons loading layout. Every hook is empty: nothing from the state
 * is bound, no clicks are set, nothing is released and there are no subscriptions, so the layout
 * alone decides what is drawn.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.databinding.PagesLandingButtonsLoadingBinding

class LoadingLandingButtonsBlockViewHolder(layoutBinding: PagesLandingButtonsLoadingBinding) : SubscribableScreenViewHolder<PagesLandingButtonsLoadingBinding, BlockState>(layoutBinding) {
    /**
     * The block state is ignored, so every block bound here looks the same.
     */
    override fun bindState(layoutBinding: PagesLandingButtonsLoadingBinding, item: BlockState) {}
    override fun recycleViews(layoutBinding: PagesLandingButtonsLoadingBinding) {}
    override fun createClicksCallbacks(layoutBinding: PagesLandingButtonsLoadingBinding) {}
    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }
}
