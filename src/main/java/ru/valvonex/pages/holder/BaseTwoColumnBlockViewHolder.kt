/*
 * Header-block holder for the two-column layout, with the header and list taken from the layout
 * binding. Its final bindState runs the parent's bind, stores the state in the binding, and then
 * passes the block's items to the subclass through setStates.
 */
package ru.valvonex.pages.holder

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesTwoColumnBlockBinding
import ru.valvonex.uikit.UiKitBlockHeader
import ru.valvonex.uikit.recycler.UiKitRecyclerView

abstract class BaseTwoColumnBlockViewHolder(
    binding: PagesTwoColumnBlockBinding,
) : BaseHeaderBlockViewHolder<PagesTwoColumnBlockBinding>(binding) {
    final override val header: UiKitBlockHeader get() = LayoutBinding.header
    final override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list

    final override fun bindState(binding: PagesTwoColumnBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        setStates(state.items)
    }

    abstract fun setStates(states: Array<SectionItemScreenState>)
}
