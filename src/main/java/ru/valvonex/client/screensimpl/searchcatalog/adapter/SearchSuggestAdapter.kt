/*
 * RecyclerView adapter for search suggestions. The base adapter asks it for a holder for each
 * inflated binding, one suggest view type for every row, and a stable id taken from each item's
 * id. Each holder fills an iconed text view with the suggestion's subtitle as its extra text and
 * with its icon name. It also sets a title built by StringUtils from the title, the query and the
 * uikit sofia colour. Unlike the presets adapter, its overrides take non-null view type, item and
 * items parameters.
 */
package ru.valvonex.client.screensimpl.searchcatalog.adapter

import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SuggestItemState
import ru.valvonex.screen.databinding.SearchSuggestItemBinding
import ru.valvonex.uikit.R
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.StringUtils

class SearchSuggestAdapter(subscriptionProvider: BaseScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<SuggestItemState, SearchSuggestItemBinding, SearchSuggestAdapter.ItemHolder>(subscriptionProvider) {

    /**
     * The cast assumes every binding created for this adapter is a SearchSuggestItemBinding. Any
     * other binding type throws ClassCastException.
     */
    override fun createLayoutBindingViewHolder(
        recyclerViewType: RecyclerViewType,
        layoutBinding: ViewDataBinding
    ): ItemHolder = ItemHolder(layoutBinding as SearchSuggestItemBinding)

    override fun getItemRecyclerViewType(
        position: Int,
        item: SuggestItemState,
        items: Array<out SuggestItemState>
    ): RecyclerViewType = RecyclerViewTypeImpl.SEARCH_SUGGEST_ITEM

    /**
     * The item's id is widened to Long, so suggestions that share an id also share a stable id.
     */
    override fun getUniqueItemId(
        position: Int,
        item: SuggestItemState,
        items: Array<out SuggestItemState>
    ): Long =
        item.id.toLong()


    class ItemHolder(layoutBinding: SearchSuggestItemBinding) :
        SubscribableScreenViewHolder<SearchSuggestItemBinding, SuggestItemState>(layoutBinding) {

        override fun bindState(layoutBinding: SearchSuggestItemBinding, item: SuggestItemState) {
            with(layoutBinding.iconedText) {
                setExtra(item.subtitle)
                setIconName(item.iconName)
                // The title is passed as a spannable built from the full title and the current
                // query, together with a colour and a false flag.
                setTitle(StringUtils.createSpannableSelectedTextBySubText(
                    item.title,
                    item.query,
                    ContextCompat.getColor(layoutBinding.root.context, R.color.sofia),
                    false
                ))
            }
        }

        // No cleanup is done on recycle, because bindState sets the extra, icon and title again on
        // every bind.
        override fun recycleViews(layoutBinding: SearchSuggestItemBinding) = Unit

        override fun createClicksCallbacks(layoutBinding: SearchSuggestItemBinding) {
            layoutBinding.root.setOnClickListener {
                state?.let {
                }
            }
        }

        // Returning null means the holder registers no subscription callbacks.
        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null
    }
}
