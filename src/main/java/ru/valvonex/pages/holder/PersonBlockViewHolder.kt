/*
 * Shows a block's items in the layout of BaseOneColumnBlockViewHolder using a PersonAdapter. When
 * an item is tapped, it fires a BlockItemClickEvent with the block's position and the item's
 * position.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.PersonAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding

class PersonBlockViewHolder(binding: PagesOneColumnBlockBinding) :
    BaseOneColumnBlockViewHolder(binding) {

    private val mAdapter by lazy {
        PersonAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override fun setStates(states: Array<SectionItemScreenState>) {
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // The cast is non-null because setStates takes a non-null array. Its items go to the
        // adapter typed as PersonItemState.
        mAdapter.setItems(states as Array<PersonItemState>)
    }
}
