/*
 * Supplies rows for the receipts list: every item is cast to ReceiptItemState, a preloading item
 * gets the stub view type and a preloader holder, and any other item gets a ReceiptViewHolder
 * bound to its state. Row ids come from the state's id. A receipt holder fires ReceiptClickEvent
 * with its position when the poster is tapped, and clears the poster image when its views are
 * recycled.
 */
package ru.valvonex.client.screensimpl.receiptslist.adapter

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.PreloaderViewHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.receiptslist.event.ReceiptClickEvent
import ru.valvonex.models.screen.state.ReceiptItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.ReceiptItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

class ReceiptsAdapter(autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider?) :
    BaseSubscriableAdapter<ScreenState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, ScreenState>>(autoSubscriptionProvider) {

    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // Any type other than RECEIPT_ITEM, here the stub type, falls to PreloaderViewHolder with
        // the untyped binding.
        return if (type === RecyclerViewTypeImpl.RECEIPT_ITEM) ReceiptViewHolder(binding as ReceiptItemLayoutBinding) else PreloaderViewHolder(binding)
    }

    override fun getItemRecyclerViewType(position: Int, itemState: ScreenState, items: Array<ScreenState>): RecyclerViewType {
        // Every item must be a ReceiptItemState; any other ScreenState throws ClassCastException
        // here and in getUniqueItemId.
        return if ((itemState as ReceiptItemState).isPreloading) RecyclerViewTypeImpl.STUB_BROAD_POSTER_EVEN_ANIM else RecyclerViewTypeImpl.RECEIPT_ITEM
    }

    override fun getUniqueItemId(position: Int, itemState: ScreenState, items: Array<ScreenState>): Long {
        // The preloading row built by ReceiptsScreenStateFactory carries id -1.
        return (itemState as ReceiptItemState).id
    }

    class ReceiptViewHolder(binding: ReceiptItemLayoutBinding) : SubscribableScreenViewHolder<ReceiptItemLayoutBinding, ReceiptItemState>(binding) {

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            return null
        }

        /**
         * The event holds the holder's position, not the receipt itself.
         */
        override fun createClicksCallbacks(binding: ReceiptItemLayoutBinding) {
            (binding as ReceiptItemLayoutBinding).poster.setOnClickListener { bus.fireEvent(ReceiptClickEvent(position)) }
        }

        override fun bindState(binding: ReceiptItemLayoutBinding, itemState: ReceiptItemState) {
            (binding as ReceiptItemLayoutBinding).setState(itemState as ReceiptItemState)
        }

        override fun recycleViews(binding: ReceiptItemLayoutBinding) {
            // Clears the poster bitmap before the view is reused for another row.
            ApplyImageToViewCallback.clearBitmapAndRecycle((binding as ReceiptItemLayoutBinding).poster.imageView)
        }
    }
}
