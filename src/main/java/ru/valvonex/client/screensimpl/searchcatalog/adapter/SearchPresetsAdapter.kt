/*
 * RecyclerView adapter that shows search presets as rows labelled with each preset's query. The
 * base adapter drives it. It asks for a holder for each inflated binding, a view type, which is
 * always the single preset type, and a stable id taken from the item's id. Each holder then writes
 * the item's query into the row's text view. The holder sets a click listener on the row root and
 * registers no subscriptions.
 */
package ru.valvonex.client.screensimpl.searchcatalog.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SearchPresetItemState
import ru.valvonex.screen.databinding.SearchPresetItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class SearchPresetsAdapter(subscriptionProvider: BaseScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<SearchPresetItemState, SearchPresetItemBinding, SearchPresetsAdapter.ItemHolder>(subscriptionProvider) {

    /**
     * The cast assumes every binding inflated for this adapter is a SearchPresetItemBinding. Any
     * other binding type throws ClassCastException.
     */
    override fun createLayoutBindingViewHolder(
        recyclerViewType: RecyclerViewType?,
        layoutBinding: ViewDataBinding
    ): ItemHolder = ItemHolder(layoutBinding as SearchPresetItemBinding)

    override fun getItemRecyclerViewType(
        position: Int,
        item: SearchPresetItemState?,
        items: Array<out SearchPresetItemState>?
    ): RecyclerViewType = RecyclerViewTypeImpl.SEARCH_PRESET_ITEM

    /**
     * The item's id is widened to Long, so two presets with the same id get the same stable id.
     */
    override fun getUniqueItemId(
        position: Int,
        item: SearchPresetItemState,
        items: Array<out SearchPresetItemState>?
    ): Long =
        item.id.toLong()


    class ItemHolder(layoutBinding: SearchPresetItemBinding) :
        SubscribableScreenViewHolder<SearchPresetItemBinding, SearchPresetItemState>(layoutBinding) {

        override fun bindState(layoutBinding: SearchPresetItemBinding, item: SearchPresetItemState) {
            // The row binding has no variables: the preset's query is its text.
            layoutBinding.item.text = item.query
        }

        // Nothing needs resetting on recycle, because bindState overwrites the text on every bind.
        override fun recycleViews(layoutBinding: SearchPresetItemBinding) = Unit

        override fun createClicksCallbacks(layoutBinding: SearchPresetItemBinding) {
            layoutBinding.root.setOnClickListener {
                state?.let {
                }
            }
        }

        // Returning null means the holder registers no subscription callbacks.
        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null
    }
}
