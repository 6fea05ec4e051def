/*
 * Backs a one column block with a PopularFilterAdapter sized by visibleItemsCount and turns taps
 * into bus events that carry the tapped item position and this block's currPos. Ordinary item taps
 * fire PopularFilterItemClickEvent, and taps on the adapter's functional item fire
 * FilterTuneItemClickEvent. Each of these is followed by a BlockItemClickEvent.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.pages.adapter.PopularFilterAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.old.FilterTuneItemClickEvent
import ru.valvonex.pages.event.old.PopularFilterItemClickEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding

class PopularFilterBlockViewHolder(layoutBinding: PagesOneColumnBlockItemBinding) :
    BaseOneColumnBlockViewHolder(layoutBinding) {

    private val mAdapter = PopularFilterAdapter(visibleItemsCount)

    init {
        mAdapter.setOnFunctionalItemClickListener { position ->
            bus.fireEvent(FilterTuneItemClickEvent(position, currPos))
            // BlockItemClickEvent takes the block position first, the reverse order of the event
            // fired just before it.
            bus.fireEvent(BlockItemClickEvent(currPos, position))
        }
    }

    override fun provideOnItemClickListener(): BaseLoadableAdapter.OnItemClickListener {
        return BaseLoadableAdapter.OnItemClickListener { pos ->
            bus.fireEvent(PopularFilterItemClickEvent(pos, currPos))
            bus.fireEvent(BlockItemClickEvent(currPos, pos))
        }
    }

    override fun getLoadableAdapter(): BaseLoadableAdapter<*, *> {
        return mAdapter
    }
}
