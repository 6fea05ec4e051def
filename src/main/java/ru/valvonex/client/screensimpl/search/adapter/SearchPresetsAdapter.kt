/*
 * Shows search presets in a list with one row type, where each row's text is the preset's query
 * and a tap fires SearchPresetClickEvent through the holder's bus. The adapter wraps each binding
 * in an ItemHolder and gives each row a stable id from item.id. The holder sets the text in
 * bindState and wires the click in createClicksCallbacks. Rows hold no subscriptions, and
 * recycling needs no cleanup because bindState rewrites the only field it sets.
 */
package ru.valvonex.client.screensimpl.search.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.search.events.SearchPresetClickEvent
import ru.valvonex.models.screen.state.SearchPresetItemState
import ru.valvonex.screen.databinding.SearchPresetItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class SearchPresetsAdapter(
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider
) : BaseSubscriableAdapter<SearchPresetItemState, SearchPresetItemBinding, SearchPresetsAdapter.ItemHolder>(autoSubscriptionProvider) {

    /**
     * Every position gets the same type, so item and items are ignored and may be null.
     */
    override fun getItemRecyclerViewType(position: Int, item: SearchPresetItemState?, items: Array<SearchPresetItemState>?): RecyclerViewType {
        return RecyclerViewTypeImpl.SEARCH_PRESET_ITEM
    }

    override fun createLayoutBindingViewHolder(viewType: RecyclerViewType?, layoutBinding: ViewDataBinding): ItemHolder {
        // The cast throws ClassCastException if the binding passed in is not a
        // SearchPresetItemBinding.
        return ItemHolder(layoutBinding as SearchPresetItemBinding)
    }

    override fun getUniqueItemId(
        position: Int,
        item: SearchPresetItemState,
        items: Array<SearchPresetItemState>?
    ): Long {
        // The id is item.id widened to Long, so two presets with equal ids share one row id.
        return item.id.toLong()
    }

    // The base adapter uses the shared pool unless AdaptersWithoutSharedPoolHolder lists the
    // adapter, so this is no override; its answer is the same.
    fun isSharedRecycledViewPoolEnabled(): Boolean {
        return true
    }

    class ItemHolder(layoutBinding: SearchPresetItemBinding) : SubscribableScreenViewHolder<SearchPresetItemBinding, SearchPresetItemState>(layoutBinding) {

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            // Null means the row registers no subscription callbacks.
            return null
        }

        override fun bindState(layoutBinding: SearchPresetItemBinding, item: SearchPresetItemState) {
            // The row binding has no variables: the preset's query is its text.
            layoutBinding.item.text = item.query
        }

        override fun recycleViews(layoutBinding: SearchPresetItemBinding) {

        }

        override fun createClicksCallbacks(layoutBinding: SearchPresetItemBinding) {
            layoutBinding.root.setOnClickListener {
                // Only currPos is sent, so the listener must look the preset up by position.
                bus.fireEvent(SearchPresetClickEvent(currPos))
            }
        }

    }
}
