/*
 * Shows search presets in a vertically scrolling list: bindState stores the block state in the
 * binding and hands its items to SearchPresetsAdapter. A tap on a preset fires a
 * BlockItemClickEvent carrying this block's position and the tapped index.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.adapter.SearchPresetsAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesSearchPresetsBlockLayoutBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class SearchPresetsBlockViewHolder(layoutBinding: PagesSearchPresetsBlockLayoutBinding) :
    VerticalScrollableViewHolder<PagesSearchPresetsBlockLayoutBinding, BlockState>(layoutBinding) {

    /**
     * The index is passed through unchanged, with no modulo folding as in the looping promo
     * carousel.
     */
    val mAdapter = SearchPresetsAdapter { position: Int ->
        bus.fireEvent(BlockItemClickEvent(currPos, position))
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override fun getRecyclerView(): UiKitRecyclerView {
        return LayoutBinding.list
    }

    override fun bindState(layoutBinding: PagesSearchPresetsBlockLayoutBinding, item: BlockState) {
        super.bindState(layoutBinding, item)
        layoutBinding.state = item
        mAdapter.setItems(item.items)
    }

}
