/*
 * Stands in for the promo broadcasts carousel while it loads: the layout is shown as inflated,
 * with no bound state, click handlers, subscriptions or recycling work.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.databinding.PagesPromoBroadcastsLoadingBlockLayoutBinding

class PromoBroadcastsLoadingBlockViewHolder(layoutBinding: PagesPromoBroadcastsLoadingBlockLayoutBinding) :
    SubscribableScreenViewHolder<PagesPromoBroadcastsLoadingBlockLayoutBinding, BlockState>(layoutBinding) {

    override fun bindState(layoutBinding: PagesPromoBroadcastsLoadingBlockLayoutBinding, item: BlockState) = Unit

    override fun createClicksCallbacks(layoutBinding: PagesPromoBroadcastsLoadingBlockLayoutBinding) = Unit

    override fun recycleViews(layoutBinding: PagesPromoBroadcastsLoadingBlockLayoutBinding) = Unit

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    /**
     * False tells the base holder that this placeholder has nothing to bind.
     */
    override fun needBind() = false
}
