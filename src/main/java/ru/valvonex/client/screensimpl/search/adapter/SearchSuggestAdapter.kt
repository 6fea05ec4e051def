/*
 * Lists search suggestions with one row type, drawing each SuggestItemState into an iconed text
 * view: the subtitle as extra, an icon by name, and a title styled against the query. A tap fires
 * SearchSuggestClickEvent with currPos through the holder's bus. As with presets, the row id comes
 * from item.id, and holders keep no subscriptions and need no cleanup on recycle.
 */
package ru.valvonex.client.screensimpl.search.adapter

import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.search.events.SearchSuggestClickEvent
import ru.valvonex.models.screen.state.SuggestItemState
import ru.valvonex.screen.databinding.SearchSuggestItemBinding
import ru.valvonex.screensearch.R
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.StringUtils

class SearchSuggestAdapter(
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider
) : BaseSubscriableAdapter<SuggestItemState, SearchSuggestItemBinding, SearchSuggestAdapter.ItemHolder>(autoSubscriptionProvider) {

    override fun getItemRecyclerViewType(position: Int, item: SuggestItemState, items: Array<SuggestItemState>): RecyclerViewType {
        return RecyclerViewTypeImpl.SEARCH_SUGGEST_ITEM
    }

    override fun createLayoutBindingViewHolder(recyclerViewType: RecyclerViewType, layoutBinding: ViewDataBinding): ItemHolder {
        // The cast throws ClassCastException if the binding passed in is not a
        // SearchSuggestItemBinding.
        return ItemHolder(layoutBinding as SearchSuggestItemBinding)
    }

    override fun getUniqueItemId(position: Int, item: SuggestItemState, items: Array<SuggestItemState>): Long {
        // Suggestions with equal ids get the same row id.
        return item.id.toLong()
    }

    // The base adapter uses the shared pool unless AdaptersWithoutSharedPoolHolder lists the
    // adapter, so this is no override; its answer is the same.
    fun isSharedRecycledViewPoolEnabled(): Boolean {
        return true
    }

    class ItemHolder(layoutBinding: SearchSuggestItemBinding) : SubscribableScreenViewHolder<SearchSuggestItemBinding, SuggestItemState>(layoutBinding) {

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            return null
        }

        override fun bindState(layoutBinding: SearchSuggestItemBinding, item: SuggestItemState) {
            val iconedText = layoutBinding.iconedText
            // All three setters run on every bind, so a recycled row never keeps the previous
            // item's subtitle, icon or title.
            iconedText.setExtra(item.subtitle)
            iconedText.setIconName(item.iconName)
            // The title span is built from title, query, the R.color.sofia colour resolved from
            // the row's own context, and false. The colour is looked up on each bind rather than
            // cached.
            iconedText.setTitle(StringUtils.createSpannableSelectedTextBySubText(item.title, item.query, ContextCompat.getColor(layoutBinding.root.context, R.color.sofia), false))
        }

        override fun recycleViews(layoutBinding: SearchSuggestItemBinding) {
        }

        override fun createClicksCallbacks(layoutBinding: SearchSuggestItemBinding) {
            layoutBinding.root.setOnClickListener {
                // Only the position is sent, so the listener resolves the suggestion by it.
                bus.fireEvent(SearchSuggestClickEvent(currPos))
            }
        }

    }
}
