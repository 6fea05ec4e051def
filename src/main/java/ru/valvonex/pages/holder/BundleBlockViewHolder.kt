/*
 * Shows a one-column block whose items come from a BundleAdapter sized by the base holder's
 * visibleItemsCount. Item clicks are turned into bus events.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.pages.adapter.BundleAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding

class BundleBlockViewHolder(layoutBinding: PagesOneColumnBlockItemBinding) :
    BaseOneColumnBlockViewHolder(layoutBinding) {

    private val mAdapter: BundleAdapter = BundleAdapter(visibleItemsCount)

    override fun getLoadableAdapter(): BaseLoadableAdapter<*, *> {
        return mAdapter
    }

    override fun provideOnItemClickListener(): BaseLoadableAdapter.OnItemClickListener {
        return object : BaseLoadableAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The event pairs currPos from the base holder with the clicked item position.
                bus.fireEvent(BlockItemClickEvent(currPos, position))
            }
        }
    }
}
