/*
 * Shows a list of FaqDetailState items in a recycler, each drawn through the faq_screen_item
 * layout binding. The adapter gives every item the same view type and takes each item id from the
 * state's uniqueId. It then builds a FaqHolder from the inflated binding. The holder pushes the
 * state into the binding and calls fireClick when the row's root view is tapped.
 */
package ru.valvonex.client.screensimpl.faq.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.screenfaq.R
import ru.valvonex.screenfaq.databinding.FaqScreenItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class FaqScreenAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider?
) : BaseSubscriableAdapter<FaqDetailState, FaqScreenItemBinding, FaqScreenAdapter.FaqHolder>(autoSubscriptionProvider) {

    override fun getItemRecyclerViewType(index: Int, state: FaqDetailState, states: Array<out FaqDetailState?>): RecyclerViewType {
        // Every item shares one layout-based view type, so any holder can be reused at any
        // position; the second argument is 0 for all items.
        return CustomRecyclerViewType(R.layout.faq_screen_item, 0)
    }

    override fun getUniqueItemId(index: Int, state: FaqDetailState, states: Array<out FaqDetailState?>): Long {
        // Widens uniqueId to Long, so two states with the same uniqueId get the same item id.
        return state.uniqueId.toLong()
    }

    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // Only one view type exists, so the binding is cast directly; a binding of any other class
        // would throw ClassCastException here.
        @Suppress("NAME_SHADOWING") val binding = binding as FaqScreenItemBinding
        return FaqHolder(binding)
    }

    class FaqHolder(layoutBinding: FaqScreenItemBinding) : SubscribableScreenViewHolder<FaqScreenItemBinding, FaqDetailState>(layoutBinding) {

        override fun recycleViews(binding: FaqScreenItemBinding) {
            //nothing
        }

        override fun bindState(binding: FaqScreenItemBinding, state: FaqDetailState) {
            binding.setState(state)
        }

        override fun createClicksCallbacks(binding: FaqScreenItemBinding) {
            // The whole row root is the click target, and no inner view gets its own listener.
            binding.root.setOnClickListener {
                fireClick()
            }
        }

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            // No subscriber is supplied for this holder.
            return null
        }
    }
}
