/*
 * Shows promo items in a scrolling list whose positions can run past the real item count, so
 * reported and restored positions are folded back onto real items. getScrollPosition and
 * setScrollPosition work as a pair: the first saves currentItem in a PositionState, and the second
 * restores it or picks a starting position.
 */
package ru.valvonex.pages.holder

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.PromoAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesPromoBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

@StabilityInferred(parameters = 0)
class PromoBlockViewHolder(binding: PagesPromoBlockBinding) :
    ScrollableViewHolder<PagesPromoBlockBinding, BlockState>(binding) {

    val mAdapter: PromoAdapter by lazy {
        PromoAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }

    override fun bindState(binding: PagesPromoBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        // Positions are folded by modulo. With realItemsCount 4, tapping position 9 reports 9 % 4
        // = 1. With no real items it reports 0, which avoids dividing by zero.
        mAdapter.mOnItemClickListener = { position ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, if (mAdapter.realItemsCount == 0) 0 else (position % mAdapter.realItemsCount)))
        }
        mAdapter.setItems(state.items as Array<PromoItemState>)
    }

    override fun getScrollPosition(): Parcelable {
        return PositionState(LayoutBinding.list.currentItem)
    }

    override fun setScrollPosition(position: Parcelable?) {
        // Without a saved PositionState the list starts at realItemsCount * 3. For example, 4
        // items give position 12, which folds to item 0 and still leaves earlier positions before
        // it. If the count is 0 at that moment, the start is 0.
        LayoutBinding.list.setCurrentItem(
                if (position is PositionState) position.position else mAdapter.realItemsCount * 3,
                false)
    }
}
