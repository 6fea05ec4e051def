/*
 * Fills a one-column block with genre items. setStates points the lazily built GenresAdapter's
 * item listener at bus and then hands it the states cast to GenreItemState. A tap posts a
 * BlockItemClickEvent with this block's adapterPosition and the tapped section index.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.adapter.GenresAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding

internal class GenreBlockViewHolder(binding: PagesOneColumnBlockBinding) :
    BaseOneColumnBlockViewHolder(binding) {
    /**
     * Created on first access, whether that comes from getAdapter or from setStates.
     */
    private val mAdapter by lazy { GenresAdapter() }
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
        mAdapter.setItems((states as Array<GenreItemState>))
    }
}
