/*
 * Shows live search results in a horizontal list, where every item state is a
 * LiveSearchHorizontalItemState that picks one of three row kinds: a preloader stub, a modern
 * collection card or a poster item. getItemRecyclerViewType picks the view type from the state's
 * flags, and createLayoutBindingViewHolder turns that type into a holder with the matching
 * binding. getUniqueItemId gives each row a stable id from the state's id. Both content holders
 * bind through data binding and send a LiveSearchItemClickEvent with their adapter position on the
 * event bus when clicked. They also clear image bitmaps when their views are recycled.
 */
package ru.valvonex.client.screensimpl.searchcatalog.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.PreloaderViewHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.LiveSearchHorizontalItemBinding
import ru.valvonex.screen.databinding.LiveSearchModernCollectionItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.uikit.recycler.RecyclerViewType

internal class LiveSearchHorizontalAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider?,
    ) : BaseSubscriableAdapter<ScreenState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, ScreenState>>(autoSubscriptionProvider) {

    override fun createLayoutBindingViewHolder(
        viewType: RecyclerViewType,
        binding: ViewDataBinding,
    ): LayoutBindingViewHolder<*> = when {
        // Types are compared by reference with ===. Each binding cast must match the layout
        // inflated for that type, or a ClassCastException is thrown. Every other type, including
        // the stub type from getItemRecyclerViewType, gets a PreloaderViewHolder.
        viewType === RecyclerViewTypeImpl.LIVE_SEARCH_HORIZONTAL_ITEM -> LiveSearchViewHolder(binding as LiveSearchHorizontalItemBinding)
        viewType === RecyclerViewTypeImpl.LIVE_SEARCH_MODERN_COLLECTION_ITEM -> LiveSearchModernContentViewHolder(binding as LiveSearchModernCollectionItemBinding)
        else -> PreloaderViewHolder(binding)
    }

    /**
     * The flags are checked in order, so an item with both isPreloading and isModernContentItem
     * set gets the stub type. Any state of another class fails the cast here.
     */
    override fun getItemRecyclerViewType(position: Int, state: ScreenState, items: Array<ScreenState>) = with(state as LiveSearchHorizontalItemState) {
        when {
            isPreloading -> RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM
            isModernContentItem -> RecyclerViewTypeImpl.LIVE_SEARCH_MODERN_COLLECTION_ITEM
            else ->  RecyclerViewTypeImpl.LIVE_SEARCH_HORIZONTAL_ITEM
        }
    }

    /**
     * The state's id is widened to Long, so items with equal ids count as the same row.
     */
    override fun getUniqueItemId(position: Int, state: ScreenState, items: Array<ScreenState>) =
        (state as LiveSearchHorizontalItemState).id.toLong()

    /**
     * Poster-style row that is bound directly from the item state.
     */
    class LiveSearchViewHolder(binding: LiveSearchHorizontalItemBinding) :
        SubscribableScreenViewHolder<LiveSearchHorizontalItemBinding, LiveSearchHorizontalItemState>(binding) {

        override fun createSubscriptionCallbacks() = null

        override fun bindState(binding: LiveSearchHorizontalItemBinding, state: LiveSearchHorizontalItemState) {
            binding.setState(state)
        }

        override fun createClicksCallbacks(binding: LiveSearchHorizontalItemBinding) {
            // Only the poster takes clicks, not the whole row.
            binding.poster.setOnClickListener {
                // The event is posted to run after the current click handling. The position is
                // read only when the runnable runs, so it reflects the adapter at that moment.
                it.post { bus.fireEvent(LiveSearchItemClickEvent(bindingAdapterPosition)) }
            }
        }

        // Both the main poster image and its plate image are cleared, so a recycled holder keeps
        // neither bitmap.
        override fun recycleViews(binding: LiveSearchHorizontalItemBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.poster.imageView,
            )
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.poster.getPosterPlateImageView(),
            )
        }
    }

    /**
     * Card-style row for items whose state has isModernContentItem set.
     */
    class LiveSearchModernContentViewHolder(binding: LiveSearchModernCollectionItemBinding) :
        SubscribableScreenViewHolder<LiveSearchModernCollectionItemBinding, LiveSearchHorizontalItemState>(binding) {

        override fun createSubscriptionCallbacks(): Nothing? = null

        override fun bindState(binding: LiveSearchModernCollectionItemBinding, state: LiveSearchHorizontalItemState) {
            binding.run {
                setState(state)
                // The root is normalized after every bind, once the new state is set.
                UiKitClickTransformer.normalize(root)
            }
        }

        override fun createClicksCallbacks(binding: LiveSearchModernCollectionItemBinding) {
            // Unlike the poster row, the whole root view takes clicks here.
            binding.root.setOnClickListener {
                it.post { bus.fireEvent(LiveSearchItemClickEvent(bindingAdapterPosition)) }
            }
        }

        override fun recycleViews(binding: LiveSearchModernCollectionItemBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.image,
            )
        }
    }
}
