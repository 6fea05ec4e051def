/*
 * Adapter for a list of problem category tiles, all drawn from one layout and view type. Each
 * row's id comes from its item state, and each TileHolder binds that state into the data-binding
 * layout. Tapping a tile puts a ProblemCategoryClickEvent with the item's id, title and position
 * on the bus. The subscription provider is only passed on to the base adapter.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.adapter

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryClickEvent
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.models.screen.state.ProblemCategoryItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenproblemcategories.R
import ru.valvonex.screenproblemcategories.databinding.ProblemCategoriesAdapterItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class ProblemCategoriesListAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<ProblemCategoryItemState, ProblemCategoriesAdapterItemBinding,
        SubscribableScreenViewHolder<ProblemCategoriesAdapterItemBinding, ProblemCategoryItemState>>(autoSubscriptionProvider) {
    override fun createLayoutBindingViewHolder(
        type: RecyclerViewType,
        binding: ViewDataBinding,
    ): LayoutBindingViewHolder<*> {
        // The cast holds only while every item maps to the single tile layout, and a binding for
        // any other layout would throw ClassCastException here.
        return TileHolder(binding as ProblemCategoriesAdapterItemBinding)
    }

    override fun getItemRecyclerViewType(
        position: Int,
        state: ProblemCategoryItemState,
        items: Array<out ProblemCategoryItemState>,
    ): RecyclerViewType = CustomRecyclerViewType(R.layout.problem_categories_adapter_item, 0)


    override fun getUniqueItemId(
        position: Int,
        state: ProblemCategoryItemState,
        items: Array<out ProblemCategoryItemState>,
    ): Long = state.id.toLong()

    class TileHolder(layoutBinding: ProblemCategoriesAdapterItemBinding) :
        SubscribableScreenViewHolder<ProblemCategoriesAdapterItemBinding, ProblemCategoryItemState>(
            layoutBinding
        ) {
        override fun bindState(binding: ProblemCategoriesAdapterItemBinding, state: ProblemCategoryItemState) {
            binding.setCategoryState(state)
        }

        override fun recycleViews(binding: ProblemCategoriesAdapterItemBinding) {

        }

        override fun createClicksCallbacks(binding: ProblemCategoriesAdapterItemBinding) {
            // A tap before any state is bound does nothing, since mState is still null.
            binding.categoryTile.setOnClickListener {
                // The same event the compose grid fires for a tile.
                mState?.let { bus.fireEvent(ProblemCategoryClickEvent(it.id, it.title, adapterPosition)) }
            }
        }

        override fun createCoroutineSubscriptionCallbacks(): BaseCoroutineScreen.Subscriber? {
            // Tiles react only to clicks and hold no coroutine subscriptions.
            return null
        }
    }
}
