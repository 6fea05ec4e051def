/*
 * A block view holder that binds nothing. It takes up a place in a screen as an empty block and
 * ignores any state given to it.
 */
package ru.valvonex.client.screens.viewholder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState

/**
 * Используется для отображения пустоты в качестве блока
 */
@StabilityInferred(parameters = 0)
class EmptyViewHolder(binding: ViewDataBinding) :
        SubscribableScreenViewHolder<ViewDataBinding, BlockState>(binding) {

    /**
     * Always false, since this holder draws nothing from any state.
     */
    override fun needBind(): Boolean = false

    /**
     * No views are touched, so nothing needs resetting on recycle.
     */
    override fun recycleViews(binding: ViewDataBinding) {
    }

    override fun bindState(binding: ViewDataBinding, state: BlockState) {
    }
}
