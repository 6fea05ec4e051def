/*
 * Fills a two-column block with mini promo items through a lazily created adapter and reports item
 * clicks to the event bus.
 */
package ru.valvonex.pages.holder

import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.MiniPromoAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesTwoColumnBlockBinding

class MiniPromoBlockViewHolder (layoutBinding: PagesTwoColumnBlockBinding) : BaseTwoColumnBlockViewHolder(layoutBinding) {

    private val mAdapter by lazy { MiniPromoAdapter() }

    override fun getAdapter() = mAdapter

    override fun setStates(items: Array<SectionItemScreenState>) {
        // The listener is reassigned on every setStates call and sends both this block's adapter
        // position and the tapped item's index.
        mAdapter.mOnItemClickListener = { position: Int -> bus?.fireEvent(BlockItemClickEvent(adapterPosition, position)) }
        mAdapter.setItems(items as Array<MiniPromoItemState>)
    }
}
