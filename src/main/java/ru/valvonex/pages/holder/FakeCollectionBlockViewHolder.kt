/*
 * Fills a two-column block with collection items through a lazily built FakeCollectionAdapter.
 * Each setStates call replaces the adapter's item listener and items. A tap posts a
 * BlockItemClickEvent on bus with this block's adapterPosition, read when tapped, and the tapped
 * section index.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.FakeCollectionAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesTwoColumnBlockBinding

internal class FakeCollectionBlockViewHolder(binding: PagesTwoColumnBlockBinding) :
    BaseTwoColumnBlockViewHolder(binding) {
    private val mAdapter by lazy { FakeCollectionAdapter() }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override fun setStates(states: Array<SectionItemScreenState>) {
        // The cast takes the incoming array to hold collection item states, and it is done before
        // the listener is replaced.
        val items = (states as Array<CollectionItemState>)
        mAdapter.mOnItemClickListener = { sectionIndex: Int ->
            bus?.fireEvent(
                BlockItemClickEvent(
                    adapterPosition,
                    sectionIndex
                )
            )
        }
        mAdapter.setItems(items)
    }
}
