/*
 * Fills a one-column block with theme items through one ThemeAdapter, created lazily and reused on
 * every bind. Each setStates call replaces both the click listener and the items.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.ThemeAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding

class ThemeBlockViewHolder(binding: PagesOneColumnBlockBinding) :
    BaseOneColumnBlockViewHolder(binding) {
    private val mAdapter by lazy { ThemeAdapter() }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override fun setStates(states: Array<SectionItemScreenState>) {
        // adapterPosition is read when the click happens, not at bind time, so the event carries
        // the block's position at that moment.
        mAdapter.mOnItemClickListener = { position: Int ->
            getBus()?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        mAdapter.setItems(states as Array<MiniPromoItemState>)
    }
}
