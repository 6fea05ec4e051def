/*
 * Fills a two-column block with broadcast thumbnails. setStates installs a click listener and
 * passes the section states to a lazily built BroadcastsAdapter. A tap on a thumbnail posts a
 * BlockItemClickEvent with this block's adapterPosition, read at tap time, and the tapped item's
 * section index.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.BroadcastsAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesTwoColumnBlockBinding

internal class BroadcastsBlockViewHolder(binding: PagesTwoColumnBlockBinding) :
    BaseTwoColumnBlockViewHolder(binding) {
    /**
     * Built on first access from either getAdapter or setStates, then kept for the holder's
     * lifetime.
     */
    private val mAdapter by lazy { BroadcastsAdapter() }


    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override fun setStates(states: Array<SectionItemScreenState>) {
        mAdapter.mOnItemClickListener = { sectionIndex: Int ->
            bus?.fireEvent(
                BlockItemClickEvent(
                    adapterPosition,
                    sectionIndex
                )
            )
        }
        mAdapter.setItems((states as Array<BroadcastThumbItemState>))
    }
}
