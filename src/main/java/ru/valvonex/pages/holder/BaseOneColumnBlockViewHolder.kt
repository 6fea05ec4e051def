/*
 * Header-block holder for the one-column layout, with the header and list taken from the layout
 * binding. bindState runs the parent's bind, stores the state in the binding, and then passes the
 * block's items to the subclass through setStates.
 */
package ru.valvonex.pages.holder

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding
import ru.valvonex.uikit.UiKitBlockHeader
import ru.valvonex.uikit.recycler.UiKitRecyclerView

abstract class BaseOneColumnBlockViewHolder(
    binding: PagesOneColumnBlockBinding,
) : BaseHeaderBlockViewHolder<PagesOneColumnBlockBinding>(binding) {
    final override val header: UiKitBlockHeader get() = LayoutBinding.header
    final override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list

    override fun bindState(binding: PagesOneColumnBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        setStates(state.items)
    }

    abstract fun setStates(states: Array<SectionItemScreenState>)
}
