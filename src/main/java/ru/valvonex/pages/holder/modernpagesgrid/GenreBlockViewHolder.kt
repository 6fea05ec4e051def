/*
 * Shows a one-column block of genre items. It hands the item states to a lazily created
 * GenresAdapter and turns item clicks into a BlockItemClickEvent on the bus.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.GenresAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding

class GenreBlockViewHolder(binding: ModernPagesOneColumnBlockBinding) : BaseOneColumnBlockViewHolder(binding) {
    private val mAdapter by lazy { GenresAdapter() }

    override fun getAdapter() = mAdapter

    override fun setStates(states: Array<SectionItemScreenState>) {
        mAdapter.mOnItemClickListener = { item -> bus?.fireEvent(BlockItemClickEvent(adapterPosition, item)) }
        // The states array must have been created as GenreItemState[], or this cast throws at
        // runtime.
        mAdapter.setItems(states as Array<GenreItemState>)
    }
}
