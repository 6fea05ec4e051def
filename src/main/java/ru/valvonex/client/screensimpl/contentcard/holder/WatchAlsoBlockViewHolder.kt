/*
 * Shows a content card block of related items as a grid: the grid layout manager is set up at
 * construction, and each bind refreshes its span count, gives the adapter at most a configured
 * number of item states and sends item clicks and long clicks out as events. The long-click touch
 * listener is added in bindState and removed in recycleViews, so these two calls are expected to
 * come in pairs.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.contentcard.adapter.WatchAlsoAdapter
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchAlsoItemClickEvent
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.screen.databinding.ContentCardWatchAlsoBlockLayoutBinding
import ru.valvonex.uikit.WrapGridLayoutManager

@StabilityInferred(parameters = 1)
class WatchAlsoBlockViewHolder(
    watchAlsoBlockBinding: ContentCardWatchAlsoBlockLayoutBinding,
) : ContentCardListViewHolder<ContentCardWatchAlsoBlockLayoutBinding, WatchAlsoBlockState>(
    watchAlsoBlockBinding,
) {

    override val adapter: WatchAlsoAdapter by lazy { WatchAlsoAdapter() }

    /**
     * Lazy, so the listener is built against recyclerView only on its first use in bindState.
     */
    private val recyclerLongClickListener: RecyclerLongClickListener by lazy {
        RecyclerLongClickListener(
            recyclerView,
            object : RecyclerLongClickListener.LongClickListener {
                override fun onContextClick(position: Int, mItemProperties: ViewProperties) {
                    // do nothing
                }

                override fun onLongClick(position: Int, mItemProperties: ViewProperties) {
                    // Long clicks are passed on with their adapter position and item view
                    // properties.
                    fireEvent(CollectionItemLongClickEvent(position, mItemProperties))
                }
            }
        )
    }

    init {
        with(watchAlsoBlockBinding.root) {
            // The column count comes from an integer resource.
            watchAlsoBlockBinding.watchAlsoList.layoutManager = WrapGridLayoutManager(context, context.resources.getInteger(R.integer.watch_also_items_span))
        }
    }

    /**
     * The span count is read again from resources on every bind, and the cast relies on the
     * manager installed in init.
     */
    override fun bindState(binding: ContentCardWatchAlsoBlockLayoutBinding, state: WatchAlsoBlockState) {
        super.bindState(binding, state)

        (binding.watchAlsoList.layoutManager as WrapGridLayoutManager)
            .spanCount = binding.root.context.resources.getInteger(R.integer.watch_also_items_span)
        // Only the first items up to the configured maximum are shown
        adapter.setItems(state.states?.let { states ->
            val maxCount = ViewExtensions.res(LayoutBinding).getInteger(R.integer.watch_also_items_max)
            // For example, with a maximum of 6 and 10 states, indices 0..5 are kept. An array at
            // or below the maximum is passed unchanged, and null states reach setItems as null.
            if (states.size > maxCount) states.sliceArray(0..maxCount - 1) else states
        })
        // Replaced on every bind, so only the latest click handler is active.
        adapter.mOnItemClickListener = {
            fireEvent(WatchAlsoItemClickEvent(it))
        }
        binding.watchAlsoList.addOnItemTouchListener(recyclerLongClickListener)
    }

    override val recyclerView: RecyclerView
        get() = LayoutBinding.watchAlsoList

    override fun recycleViews(binding: ContentCardWatchAlsoBlockLayoutBinding) {
        super.recycleViews(binding)
        // Removes the listener that bindState added.
        binding.watchAlsoList.removeOnItemTouchListener(recyclerLongClickListener)
    }
}
