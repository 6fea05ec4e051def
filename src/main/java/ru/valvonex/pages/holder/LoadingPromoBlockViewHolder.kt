/*
 * Stands in for a promo block while it loads: the layout is shown as inflated, with no state
 * binding, click handlers, subscriptions or recycling work.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.databinding.PagesPromoLoadingBlockLayoutBinding

class LoadingPromoBlockViewHolder(layoutBinding: PagesPromoLoadingBlockLayoutBinding) :
    SubscribableScreenViewHolder<PagesPromoLoadingBlockLayoutBinding, BlockState>(layoutBinding) {

    override fun bindState(layoutBinding: PagesPromoLoadingBlockLayoutBinding, item: BlockState) = Unit

    override fun createClicksCallbacks(layoutBinding: PagesPromoLoadingBlockLayoutBinding) = Unit

    override fun recycleViews(layoutBinding: PagesPromoLoadingBlockLayoutBinding) = Unit

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    /**
     * False reports that nothing needs binding, which matches the empty bindState above.
     */
    override fun needBind() = false

}
