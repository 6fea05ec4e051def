/*
 * Stands in for a modern promo block while its data loads: the holder only shows its inflated
 * layout, binds no state, wires no clicks or subscriptions and frees nothing on recycle.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.databinding.PagesModernPromoLoadingBlockLayoutBinding

class LoadingModernPromoBlockViewHolder(layoutBinding: PagesModernPromoLoadingBlockLayoutBinding) :
    SubscribableScreenViewHolder<PagesModernPromoLoadingBlockLayoutBinding, BlockState>(layoutBinding) {

    override fun bindState(layoutBinding: PagesModernPromoLoadingBlockLayoutBinding, item: BlockState) = Unit

    override fun createClicksCallbacks(layoutBinding: PagesModernPromoLoadingBlockLayoutBinding) = Unit

    override fun recycleViews(layoutBinding: PagesModernPromoLoadingBlockLayoutBinding) = Unit

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    /**
     * Returns false, so the base holder is told this placeholder needs no binding.
     */
    override fun needBind() = false

}
