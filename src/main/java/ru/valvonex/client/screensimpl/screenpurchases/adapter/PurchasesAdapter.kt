/*
 * Recycler adapter for the purchases list that shows either a preloader placeholder or a purchase
 * poster item for each state. getItemRecyclerViewType picks the view type from the state's
 * isPreloading flag, and createLayoutBindingViewHolder maps that type back to a holder, so the two
 * must agree. PurchaseViewHolder binds the state into the layout and posts poster clicks on the
 * bus with the holder's position. It also clears the poster image when the holder is recycled.
 * Item ids come from each state's uniqueId.
 */
package ru.valvonex.client.screensimpl.screenpurchases.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.PreloaderViewHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.event.PurchasesPosterClickEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenpurchases.R
import ru.valvonex.screenpurchases.databinding.PurchasesLayoutItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

class PurchasesAdapter(autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider)
    : BaseSubscriableAdapter<PurchaseItemState, ViewDataBinding,
        SubscribableScreenViewHolder<ViewDataBinding, PurchaseItemState>>(autoSubscriptionProvider) {

    override fun createLayoutBindingViewHolder(viewType: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // Identity comparison works because getItemRecyclerViewType returns this same shared
        // instance for preloading states. Any other type is treated as a purchase item, so its
        // binding must be a PurchasesLayoutItemBinding or the cast throws ClassCastException.
        return if (viewType === RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM) {
            PreloaderViewHolder(binding)
        } else {
            PurchaseViewHolder(binding as PurchasesLayoutItemBinding)
        }
    }

    class PurchaseViewHolder(layoutBinding: PurchasesLayoutItemBinding?)
        : SubscribableScreenViewHolder<PurchasesLayoutItemBinding, PurchaseItemState>(layoutBinding) {

        /**
         * The listener reads adapterPosition when the click happens, not when it is registered, so
         * it reports the holder's position at click time.
         */
        override fun createClicksCallbacks(binding: PurchasesLayoutItemBinding?) {
            binding?.apply {
                poster.setOnClickListener { fireItemClick() }
            }
        }

        /**
         * Sends the poster click with the holder's position; clicks are skipped while the holder
         * has no adapter position.
         */
        private fun fireItemClick() {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                bus.fireEvent(PurchasesPosterClickEvent(adapterPosition))
            }
        }

        override fun bindState(binding: PurchasesLayoutItemBinding?, state: PurchaseItemState?) {
            binding?.apply {
                setItemState(state)
                // A null state gives footer style 0.
                poster.setFooterStyle(state?.footerStyle ?: 0)
            }
        }

        /**
         * Clears the tag stored under R.id.progress and releases the poster bitmap, so a reused
         * holder starts without the previous item's image.
         */
        override fun recycleViews(binding: PurchasesLayoutItemBinding?) {
            binding?.apply {
                poster.setTag(R.id.progress, null)
                ApplyImageToViewCallback.clearBitmapAndRecycle(poster.imageView)
            }
        }
    }

    /**
     * Every preloading state maps to the one shared preloader type. All other states use the
     * purchases_layout_item layout with 0 as the second argument.
     */
    override fun getItemRecyclerViewType(position: Int, state: PurchaseItemState, oldStates: Array<PurchaseItemState?>?): RecyclerViewType {
        return if (state.isPreloading) {
            RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM
        } else CustomRecyclerViewType(R.layout.purchases_layout_item, 0)
    }

    override fun getUniqueItemId(position: Int, state: PurchaseItemState?, oldStates: Array<PurchaseItemState?>?): Long {
        // A null state or a null uniqueId yields 0, so all such items share the same id.
        return state?.uniqueId?.toLong() ?: 0L
    }
}
