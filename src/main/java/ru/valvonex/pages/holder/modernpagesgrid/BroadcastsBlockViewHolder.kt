/*
 * Two-column block that lists broadcast thumbnails through a BroadcastsAdapter created on first
 * use. Each setStates call sets the item click callback again, which turns a tap into a block item
 * click event, then loads the items.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.BroadcastsAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesTwoColumnBlockBinding

class BroadcastsBlockViewHolder(binding: ModernPagesTwoColumnBlockBinding) : BaseModernTwoColumnBlockViewHolder(binding) {

    private val mAdapter: BroadcastsAdapter by lazy {
        BroadcastsAdapter()
    }

    override fun setStates(states: Array<SectionItemScreenState>) {
        // Set on every bind, so the callback always uses this holder's current adapter position.
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // Callers must pass BroadcastThumbItemState items here.
        mAdapter.setItems(states as Array<BroadcastThumbItemState>)
    }

    final override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter
}
