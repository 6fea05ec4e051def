/*
 * Base for two-column blocks with a header and a list. Its bindState is final: it runs the parent
 * bind, sets the state on the binding, then passes the block's items to the subclass's setStates.
 * The header and list are taken from LayoutBinding on every access.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.holder.BaseHeaderBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesTwoColumnBlockBinding
import ru.valvonex.uikit.UiKitBlockHeader
import ru.valvonex.uikit.recycler.UiKitRecyclerView

abstract class BaseModernTwoColumnBlockViewHolder(binding: ModernPagesTwoColumnBlockBinding) :
        BaseHeaderBlockViewHolder<ModernPagesTwoColumnBlockBinding>(binding) {

    final override fun bindState(binding: ModernPagesTwoColumnBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        // Subclasses load their adapter here, after the binding already holds the state.
        setStates(state.items)
    }

    abstract fun setStates(states: Array<SectionItemScreenState>)

    final override val header: UiKitBlockHeader get() = LayoutBinding.header

    final override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list
}
