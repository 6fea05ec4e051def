/*
 * Shows a two-column block of mini promo items. It gives the states to a lazily created
 * MiniPromoAdapter and turns item taps into a BlockItemClickEvent on the bus.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.MiniPromoAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesTwoColumnBlockBinding

class MiniPromoBlockViewHolder(layoutBinding: ModernPagesTwoColumnBlockBinding)
    : BaseModernTwoColumnBlockViewHolder(layoutBinding) {
    private val mAdapter by lazy { MiniPromoAdapter() }

    override fun getAdapter() = mAdapter

    override fun setStates(states: Array<SectionItemScreenState>) {
        mAdapter.mOnItemClickListener = { item ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, item))
        }
        // The states array must be created as MiniPromoItemState[], and any other runtime array
        // type makes this cast throw.
        mAdapter.setItems(states as Array<MiniPromoItemState>)
    }
}
