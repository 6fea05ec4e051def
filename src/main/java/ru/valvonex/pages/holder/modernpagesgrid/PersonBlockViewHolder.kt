/*
 * Shows a one-column block of person items through a PersonAdapter that is built lazily on first
 * use and handed to BaseOneColumnBlockViewHolder through getAdapter; setStates connects item
 * clicks to the bus and passes the items in.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.PersonAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding

class PersonBlockViewHolder(
    binding: ModernPagesOneColumnBlockBinding,
) : BaseOneColumnBlockViewHolder(binding) {

    private val mAdapter: PersonAdapter by lazy { PersonAdapter() }
    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override fun setStates(states: Array<SectionItemScreenState>) {
        // The lambda reads adapterPosition only when a click happens, so the event carries the
        // block's position at that moment; with no bus the click is dropped.
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // The cast succeeds only if states was created as a PersonItemState array, because Kotlin
        // checks array casts against the runtime element type.
        mAdapter.setItems(states as Array<PersonItemState>)
    }
}
