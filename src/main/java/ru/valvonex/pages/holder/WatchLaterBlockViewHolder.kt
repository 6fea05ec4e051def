/*
 * Fills a two-column block with watch-later items through one WatchLaterAdapter created on first
 * use. Each setStates call replaces the click listener and the items.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.pages.adapter.WatchLaterAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesTwoColumnBlockBinding

class WatchLaterBlockViewHolder(binding: PagesTwoColumnBlockBinding) :
    BaseTwoColumnBlockViewHolder(binding) {
    private val mAdapter: WatchLaterAdapter by lazy { WatchLaterAdapter() }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override fun setStates(states: Array<SectionItemScreenState>) {
        // bus is the property form of getBus(). If it is null, the click is dropped.
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // The array must have been created with WatchLaterItemState elements, otherwise the cast
        // throws ClassCastException.
        mAdapter.setItems(states as Array<WatchLaterItemState>)
    }
}
