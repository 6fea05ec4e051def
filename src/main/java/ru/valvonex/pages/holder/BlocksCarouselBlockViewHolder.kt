/*
 * Binds a carousel block: the holder's one BlocksCarouselAdapter gets the block's items on every
 * bind and feeds the nested list that recyclerView returns. Taps on an item's left or extra button
 * come back from the adapter as a section index. They are posted on bus as a
 * BlockItemActionClickEvent that carries the block's adapterPosition and the action type.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BlocksCarouselItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.BlocksCarouselAdapter
import ru.valvonex.pages.event.BlockItemActionClickEvent
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.screen.databinding.PagesCarouselBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

internal class BlocksCarouselBlockViewHolder(binding: PagesCarouselBlockBinding) :
    ScrollableViewHolder<PagesCarouselBlockBinding, BlockState>(binding) {
    /**
     * Created once per holder and reused across binds, so each bind replaces its items and both
     * button listeners.
     */
    private val mAdapter = BlocksCarouselAdapter()

    override fun bindState(binding: PagesCarouselBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        // The lambda reads adapterPosition when the button is tapped, not at bind time, so a block
        // that moved since binding reports its current position. Nothing is posted while bus is
        // null.
        val finallyLeftButtonClickListener: BlocksCarouselAdapter.OnButtonClickListener =
            BlocksCarouselAdapter.OnButtonClickListener { sectionIndex: Int ->
                bus?.fireEvent(
                    BlockItemActionClickEvent(
                        adapterPosition,
                        sectionIndex,
                        BaseNavigationPagesInteractor.ActionType.LEFT_BUTTON
                    )
                )
            }
        val finallyRightButtonClickListener: BlocksCarouselAdapter.OnButtonClickListener =
            BlocksCarouselAdapter.OnButtonClickListener { sectionIndex: Int ->
                bus?.fireEvent(
                    BlockItemActionClickEvent(
                        adapterPosition,
                        sectionIndex,
                        BaseNavigationPagesInteractor.ActionType.EXTRA_BUTTON
                    )
                )
            }
        // The cast takes this block's items to be carousel item states.
        mAdapter.setItems((state.items as Array<BlocksCarouselItemState>))
        mAdapter.mOnLeftButtonClickListener = finallyLeftButtonClickListener
        mAdapter.mOnExtraButtonClickListener = finallyRightButtonClickListener
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }
}
