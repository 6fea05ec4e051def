/*
 * Fills a one-column block with TV channel items through one lazily created TvChannelsAdapter that
 * is kept for the holder's life. Each setStates call resets the click listener and the items.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.pages.adapter.TvChannelsAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding

class TvChannelsBlockViewHolder(binding: PagesOneColumnBlockBinding) :
    BaseOneColumnBlockViewHolder(binding) {

    private val mAdapter by lazy { TvChannelsAdapter() }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override fun setStates(states: Array<SectionItemScreenState>) {
        // A click fires BlockItemClickEvent with this block's position and the item's position. If
        // getBus() returns null, no event is sent.
        mAdapter.mOnItemClickListener = { position: Int ->
            getBus()?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        mAdapter.setItems(states as Array<TvChannelState>)
    }
}
