/*
 * Shows one catalog filter block as a grid of tiles inside the filter list. Its overrides give the
 * base filter-block holder the adapter, list view, grid layout manager and item decoration it
 * works with. bindState passes the block state to the binding and sends tile taps to the event
 * bus.
 */
package ru.valvonex.client.screensimpl.catalogfilter.holder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.catalogfilter.adapter.TileFilterAdapter
import ru.valvonex.client.screensimpl.catalogfilter.decoration.TileFilterItemDecoration
import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.ext.res
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.screen.databinding.FilterTileBlockItemBinding
import ru.valvonex.uikit.GridHelper

class TileFilterBlockViewHolder(layoutBinding: FilterTileBlockItemBinding) :
    BaseFilterBlockViewHolder<FilterTileBlockItemBinding>(layoutBinding) {

    /**
     * One adapter lives for the whole life of the holder: getAdapter returns it, and bindState
     * sets its click listener.
     */
    @JvmField
    val mAdapter = TileFilterAdapter()

    override fun getAdapter(): BaseSubscriableAdapter<CatalogFilterItemState, *, *> = mAdapter

    override fun getRecyclerView(): RecyclerView = LayoutBinding.list

    /**
     * Uses the same column rule as getItemDecoration, so a change to one should be made in the
     * other as well.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val context = getRecyclerView().context
        // Boolean resource that switches from the fixed two columns to the adaptive grid column count
        val countCols = LayoutBinding.res().getBoolean(2131034171).let {
            // When the flag is false the grid always has 2 columns; otherwise GridHelper picks the
            // count, with 2 passed in.
            if (it) GridHelper.getColumnsCount(2, LayoutBinding.root.context) else 2
        }
        return GridLayoutManager(context, countCols)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        val countCols = LayoutBinding.res().getBoolean(2131034171).let {
            if (it) GridHelper.getColumnsCount(2, LayoutBinding.root.context) else 2
        }
        return TileFilterItemDecoration(countCols)
    }

    override fun bindState(binding: FilterTileBlockItemBinding, state: CatalogFilterBlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        // The listener is replaced on each bind. adapterPosition is read when the tap happens, so
        // the event holds the block's current position and the tapped tile's position.
        mAdapter.mOnItemClickListener = { position ->
            bus.fireEvent(FilterClickEvent(adapterPosition, position))
        }
    }
}
