/*
 * Base for one-column blocks with a header and a list. bindState runs the parent bind, sets the
 * state on the binding, then passes the block's items to setStates. Unlike the two-column base,
 * bindState stays open, so a subclass can wire listeners before calling it.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.holder.BaseHeaderBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding
import ru.valvonex.uikit.UiKitBlockHeader
import ru.valvonex.uikit.recycler.UiKitRecyclerView

abstract class BaseOneColumnBlockViewHolder(binding: ModernPagesOneColumnBlockBinding) : BaseHeaderBlockViewHolder<ModernPagesOneColumnBlockBinding>(binding) {

    /**
     * Overrides must call this so the binding state and items still get set.
     */
    override fun bindState(binding: ModernPagesOneColumnBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        setStates(state.items)
    }

    abstract fun setStates(states: Array<SectionItemScreenState>)

    final override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list
    final override val header: UiKitBlockHeader get() = LayoutBinding.header
}
