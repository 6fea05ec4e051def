/*
 * Row holder for a continue-watch block on the two-column base holder. It owns one continue-watch
 * adapter and reports item taps as block item click events with the row position and the item's
 * position.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.pages.adapter.ContinueWatchAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesTwoColumnBlockItemBinding

class ContinueWatchBlockViewHolder(layoutBinding: PagesTwoColumnBlockItemBinding) : BaseTwoColumnBlockViewHolder(layoutBinding) {
    private val mAdapter: ContinueWatchAdapter

    init {
        // Created once from getVisibleItems() and returned by getLoadableAdapter for every bind.
        mAdapter = ContinueWatchAdapter(getVisibleItems())
    }

    override fun getLoadableAdapter(): BaseLoadableAdapter<*, *> {
        return mAdapter
    }

    override fun provideOnItemClickListener(): BaseLoadableAdapter.OnItemClickListener {
        return BaseLoadableAdapter.OnItemClickListener { position -> getBus().fireEvent(BlockItemClickEvent(getCurrPos(), position)) }
    }
}
