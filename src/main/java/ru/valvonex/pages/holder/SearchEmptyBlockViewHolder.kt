/*
 * Binds the empty-search block by passing its state straight to the layout. There is no nested
 * list or listener, so recycleViews has nothing to release.
 */
package ru.valvonex.pages.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesSearchEmptyBlockBinding

@StabilityInferred(parameters = 0)
class SearchEmptyBlockViewHolder(binding: PagesSearchEmptyBlockBinding) :
    SubscribableScreenViewHolder<PagesSearchEmptyBlockBinding, BlockState>(binding) {

    /**
     * Unlike the other block holders here, this one does not call super.bindState.
     */
    override fun bindState(binding: PagesSearchEmptyBlockBinding, state: BlockState) {
        binding.setState(state)
    }

    override fun recycleViews(binding: PagesSearchEmptyBlockBinding) {
    }
}
