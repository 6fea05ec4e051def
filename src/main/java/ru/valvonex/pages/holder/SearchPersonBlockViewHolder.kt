/*
 * Binds a block state to a list of person items. The state goes to the binding, the items go to a
 * PersonAdapter created on first use, and item clicks become BlockItemClickEvent on the bus.
 * Because it extends VerticalScrollableViewHolder, its scroll position is never saved or restored.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.PersonAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesGridBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class SearchPersonBlockViewHolder(binding: PagesGridBlockBinding) :
    VerticalScrollableViewHolder<PagesGridBlockBinding, BlockState>(binding) {
    private val mAdapter by lazy { PersonAdapter() }

    override fun bindState(binding: PagesGridBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        mAdapter.mOnItemClickListener = { position: Int ->
            getBus()?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // The cast needs items to have been created as an array of PersonItemState, because JVM
        // arrays keep their element type at runtime.
        mAdapter.setItems(state.items as Array<PersonItemState>)
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }
}
