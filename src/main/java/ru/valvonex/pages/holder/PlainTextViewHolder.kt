/*
 * Turns a block's subtitle strings into a scrolling list of plain text rows. Each string becomes a
 * SimpleTitleItemState that carries its index and the plain-text item view type, and the result
 * goes to a PlainTextAdapter. No click listener is set here.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SimpleTitleItemState
import ru.valvonex.pages.adapter.PlainTextAdapter
import ru.valvonex.screen.databinding.PlainTextBlockLayoutBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class PlainTextViewHolder(binding: PlainTextBlockLayoutBinding) :
    ScrollableViewHolder<PlainTextBlockLayoutBinding, BlockState>(binding) {

    private val mAdapter by lazy {
        PlainTextAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }

    override fun bindState(binding: PlainTextBlockLayoutBinding, state: BlockState) {
        super.bindState(binding, state)
        val adapter = mAdapter
        // For a subtitle of "A" and "B" this gives the states (0, "A") and (1, "B"). A null
        // subtitle gives null, which is passed to setItems unchanged.
        val stubState = state.subtitle?.mapIndexed { index, string ->
            SimpleTitleItemState(
                index,
                string
            ).apply {
                viewType = RecyclerViewTypeImpl.PAGES_PLAIN_TEXT_ITEM_LAYOUT.viewType
            }
        }?.toTypedArray()


        adapter.setItems(stubState)
    }
}
