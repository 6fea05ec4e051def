/*
 * Fills a two-column block with watch-later items. setStates loads the cast states into a lazily
 * built WatchLaterAdapter and sends item taps to the bus as BlockItemClickEvent with the block and
 * item positions.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.pages.adapter.WatchLaterAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesTwoColumnBlockBinding

class WatchLaterBlockViewHolder(binding: ModernPagesTwoColumnBlockBinding) : BaseModernTwoColumnBlockViewHolder(binding) {

    private val mAdapter: WatchLaterAdapter by lazy {
        WatchLaterAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override fun setStates(states: Array<SectionItemScreenState>) {
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // Throws ClassCastException unless the array was created with WatchLaterItemState or a
        // subtype as its element type.
        @Suppress("UNCHECKED_CAST")
        mAdapter.setItems(states as Array<WatchLaterItemState>)
    }
}
