/*
 * Fills a one-column block with theme promo items. setStates receives the section's states, loads
 * them into a lazily built ThemeAdapter and sends item taps to the bus as BlockItemClickEvent.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.ThemeAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding

class ThemeBlockViewHolder(binding: ModernPagesOneColumnBlockBinding) : BaseOneColumnBlockViewHolder(binding) {

    private val mAdapter: ThemeAdapter by lazy {
        ThemeAdapter()
    }
    
    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override fun setStates(states: Array<SectionItemScreenState>) {
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // Requires the array's runtime element type to be MiniPromoItemState or a subtype, or the
        // cast throws.
        @Suppress("UNCHECKED_CAST")
        mAdapter.setItems(states as Array<MiniPromoItemState>)
    }
}
