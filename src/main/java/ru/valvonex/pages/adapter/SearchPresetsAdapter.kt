/*
 * Adapter for search preset rows in which every item gets the same view type and a stable id taken
 * from the preset's own id. The click callback given to the adapter is passed to each holder it
 * creates. Each holder binds the preset state into its layout and calls that callback with its
 * current position when the row's root view is tapped.
 */
package ru.valvonex.pages.adapter

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SearchPresetItemState
import ru.valvonex.screen.databinding.PagesSearchPresetItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class SearchPresetsAdapter(private val mOnItemClickListener: Function1<Int?, Unit>) : BaseSubscriableAdapter<SearchPresetItemState, PagesSearchPresetItemBinding, SearchPresetsAdapter.ItemHolder>(null) {
    override fun getItemRecyclerViewType(items: Array<SearchPresetItemState>?, position: Int, item: SearchPresetItemState?): RecyclerViewType {
        return RecyclerViewTypeImpl.PAGES_SEARCH_PRESET_ITEM
    }

    /**
     * Widens the preset's Int id to Long, so two presets with the same id would share one stable
     * id.
     */
    override fun getUniqueItemId(items: Array<SearchPresetItemState>?, item: SearchPresetItemState, position: Int): Long {
        return item.id.toLong()
    }

    override fun createLayoutBindingViewHolder(viewType: RecyclerViewType?, layoutBinding: PagesSearchPresetItemBinding): ItemHolder {
        return ItemHolder(layoutBinding, mOnItemClickListener)
    }

    class ItemHolder(layoutBinding: PagesSearchPresetItemBinding, private val mOnItemClickListener: Function1<Int?, Unit>) : SubscribableScreenViewHolder<PagesSearchPresetItemBinding, SearchPresetItemState>(layoutBinding) {
        override fun bindState(layoutBinding: PagesSearchPresetItemBinding, item: SearchPresetItemState) {
            layoutBinding.state = item
        }

        override fun recycleViews(layoutBinding: PagesSearchPresetItemBinding) {}
        override fun createClicksCallbacks(layoutBinding: PagesSearchPresetItemBinding) {
            // The position is read through getCurrPos when the tap happens rather than captured at
            // bind time, so a row that has moved reports where it is now.
            layoutBinding.getRoot().setOnClickListener { mOnItemClickListener(getCurrPos()) }
        }

        /**
         * No subscriptions: the row reacts only to taps on its root view.
         */
        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            return null
        }
    }
}
