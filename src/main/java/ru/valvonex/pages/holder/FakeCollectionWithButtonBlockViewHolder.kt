/*
 * Binds a collection block whose items carry a button, with two click paths into one
 * FakeCollectionWithButtonAdapter. The button listener goes into the adapter's constructor once
 * and posts a BlockItemActionClickEvent. The item listener is reassigned on every bind and posts a
 * BlockItemClickEvent. Both take the section index from the adapter and add this block's
 * adapterPosition.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.FakeCollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.FakeCollectionWithButtonAdapter
import ru.valvonex.pages.event.BlockItemActionClickEvent
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesFakeCollectionWithButtonBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

internal class FakeCollectionWithButtonBlockViewHolder(binding: PagesFakeCollectionWithButtonBlockBinding) :
    ScrollableViewHolder<PagesFakeCollectionWithButtonBlockBinding, BlockState>(binding) {
    /**
     * The lambda reads bus and adapterPosition each time it runs, not at construction, so it
     * reflects the block's position at the moment of the tap.
     */
    private val mAdapter: FakeCollectionWithButtonAdapter =
        FakeCollectionWithButtonAdapter { sectionIndex: Int ->
            bus?.fireEvent(
                BlockItemActionClickEvent(
                    adapterPosition,
                    sectionIndex
                )
            )
        }

    override fun bindState(binding: PagesFakeCollectionWithButtonBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        val callCollectionItemClick: (Int) -> Unit =
            { sectionIndex: Int ->
                bus?.fireEvent(
                    BlockItemClickEvent(
                        adapterPosition,
                        sectionIndex
                    )
                )
            }
        mAdapter.mOnItemClickListener = callCollectionItemClick
        mAdapter.setItems((state.items as Array<FakeCollectionItemState>))
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }
}
