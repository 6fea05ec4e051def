/*
 * Shows the onboarding posters as a recycler list in which each row binds a CollectionItemState to
 * its data-binding layout. Tapping a row fires a PosterClickEvent on the holder's bus with the
 * row's adapter position and the opposite of the item's checked flag, so the event carries the
 * state the poster should take next. Every item uses the single ON_BOARDING_ITEM view type, and
 * item ids come from the state's id. When a holder is recycled, the bitmap of its poster is
 * cleared.
 */
package ru.valvonex.client.screensimpl.profileonboarding.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.profileonboarding.event.PosterClickEvent
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.OnBoardingItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

class OnBoardingAdapter(autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider) : BaseSubscriableAdapter<CollectionItemState, OnBoardingItemLayoutBinding, OnBoardingAdapter.Holder>(autoSubscriptionProvider) {
    class Holder(layoutBinding: OnBoardingItemLayoutBinding)
        : SubscribableScreenViewHolder<OnBoardingItemLayoutBinding, CollectionItemState>(layoutBinding) {
        override fun bindState(binding: OnBoardingItemLayoutBinding, state: CollectionItemState) {
            binding.setState(state)
        }

        public override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            // Rows subscribe to nothing; clicks reach the screen only through the bus event fired
            // below.
            return null
        }

        public override fun createClicksCallbacks(binding: OnBoardingItemLayoutBinding) {
            binding.root.setOnClickListener { view: View? ->
                val item = state
                // State is null until the holder has been bound, and a tap in that case fires
                // nothing.
                if (item != null) {
                    // A checked poster sends false and an unchecked one sends true.
                    bus.fireEvent(PosterClickEvent(bindingAdapterPosition, !item.isChecked))
                }
            }
        }

        public override fun recycleViews(binding: OnBoardingItemLayoutBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.imageView)
        }
    }

    override fun createLayoutBindingViewHolder(typeId: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // The cast holds because every position reports ON_BOARDING_ITEM.
        return Holder(binding as OnBoardingItemLayoutBinding)
    }

    override fun getItemRecyclerViewType(position: Int, itemState: CollectionItemState?, states: Array<out CollectionItemState>): RecyclerViewType {
        return RecyclerViewTypeImpl.ON_BOARDING_ITEM
    }

    override fun getUniqueItemId(position: Int, itemState: CollectionItemState?, states: Array<out CollectionItemState>): Long {
        // A null state at any position throws here, so every position must have a state.
        return itemState!!.id.toLong()
    }
}
