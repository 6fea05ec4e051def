/*
 * Lists recommended collections, each drawn with the collection item layout. The adapter gives all
 * items one view type, takes the stable id from the wrapped collection item, and builds a Holder
 * over the collection binding. The Holder binds only the inner collection item into the layout and
 * sets whether the row is enabled from the state. It also sends a
 * SubscriptionOnboardingItemClickEvent on a tap and releases the poster image when the row is
 * recycled.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingItemClickEvent
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendItemState
import ru.valvonex.screen.databinding.CollectionItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

internal class RecommendsAdapter(
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<RecommendItemState, CollectionItemBinding, RecommendsAdapter.Holder>(
    autoSubscriptionProvider
) {

    override fun getItemRecyclerViewType(
        position: Int,
        itemState: RecommendItemState,
        items: Array<RecommendItemState>
    ): RecyclerViewType = RecyclerViewTypeImpl.ONBOARDING_RECOMMENDS_COLLECTION_ITEM

    override fun getUniqueItemId(
        position: Int,
        itemState: RecommendItemState,
        items: Array<RecommendItemState>
    ): Long = itemState.collectionItem.id.toLong()

    override fun createLayoutBindingViewHolder(
        viewType: RecyclerViewType,
        layoutBinding: ViewDataBinding
    ): LayoutBindingViewHolder<*> = Holder(layoutBinding as CollectionItemBinding)

    class Holder(layoutBinding: CollectionItemBinding) :
        SubscribableScreenViewHolder<CollectionItemBinding, RecommendItemState>(layoutBinding) {

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

        override fun createClicksCallbacks(binding: CollectionItemBinding) {
            binding.root.setOnClickListener {
                publishClickEvent()
            }
        }

        /**
         * Sends the item's click with its adapter position and the check state it turns to; nothing
         * is sent before a state is bound.
         */
        private fun publishClickEvent() {
            LayoutBinding.mState?.also {
                // The event carries the inverse of the bound isChecked, so tapping an unchecked
                // row reports true.
                bus.fireEvent(SubscriptionOnboardingItemClickEvent(adapterPosition, !it.isChecked))
            }
        }

        override fun bindState(binding: CollectionItemBinding, state: RecommendItemState) {
            binding.setState(state.collectionItem)
            // Enablement is set from the state on every bind, so a recycled row does not keep the
            // previous item's value.
            binding.root.isEnabled = state.isEnabled
        }

        override fun recycleViews(binding: CollectionItemBinding) {
            // Recycling leaves the row's enabled flag as it is, and the next bind sets it again.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.imageView)
        }
    }
}
