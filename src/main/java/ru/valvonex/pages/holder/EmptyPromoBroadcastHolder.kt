/*
 * Row holder for the empty sport promo layout. The block state goes straight to the layout
 * binding, which does all the rendering. The holder sets no click handlers, has no subscriptions
 * and releases nothing on recycle.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.databinding.PagesEmptySportPromoBlockItemBinding

class EmptyPromoBroadcastHolder(layoutBinding: PagesEmptySportPromoBlockItemBinding) : SubscribableScreenViewHolder<PagesEmptySportPromoBlockItemBinding, BlockState>(layoutBinding) {
    override fun bindState(layoutBinding: PagesEmptySportPromoBlockItemBinding, state: BlockState) {
        layoutBinding.setState(state)
    }

    override fun recycleViews(layoutBinding: PagesEmptySportPromoBlockItemBinding) {}
    override fun createClicksCallbacks(layoutBinding: PagesEmptySportPromoBlockItemBinding) {}
    /**
     * No subscriptions, so the row changes only when it is bound again.
     */
    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }
}
