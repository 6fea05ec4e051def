/*
 * Row holder for the error sport promo layout. The block state goes straight to the layout
 * binding, and the try again button is the only part that reacts to taps.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.event.PromoBroadcastTryAgainClickEvent
import ru.valvonex.screen.databinding.PagesErrorSportPromoBlockItemBinding

class ErrorPromoBroadcastHolder(layoutBinding: PagesErrorSportPromoBlockItemBinding) : SubscribableScreenViewHolder<PagesErrorSportPromoBlockItemBinding, BlockState>(layoutBinding) {
    override fun bindState(layoutBinding: PagesErrorSportPromoBlockItemBinding, state: BlockState) {
        layoutBinding.setState(state)
    }

    override fun recycleViews(layoutBinding: PagesErrorSportPromoBlockItemBinding) {}
    override fun createClicksCallbacks(layoutBinding: PagesErrorSportPromoBlockItemBinding) {
        // A try again tap fires a bus event with this row's position, read when the tap happens,
        // so the receiver can tell which promo block was tapped. Nothing is released on recycle,
        // since this listener stays with the holder.
        layoutBinding.tryAgainButton.setOnClickListener { getBus().fireEvent(PromoBroadcastTryAgainClickEvent(getCurrPos())) }
    }

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }
}
