/*
 * Placeholder block holder that draws nothing. Binding and recycling are empty and final, and
 * needBind returns false, so the holder reports to its base class that it does not need a bind.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState

/**
 * Вью холдер блока, являющийся заглушкой.
 *
 * @param StubBinding Любой биндинг
 */
open class BaseStubBlockViewHolder<StubBinding : ViewDataBinding>(binding: StubBinding) :
    SubscribableScreenViewHolder<StubBinding, BlockState>(binding) {
    final override fun bindState(binding: StubBinding, state: BlockState) {
    }

    final override fun recycleViews(binding: StubBinding) {
    }

    final override fun needBind(): Boolean {
        return false
    }
}
