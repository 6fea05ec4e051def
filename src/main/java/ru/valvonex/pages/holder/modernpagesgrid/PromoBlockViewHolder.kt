/*
 * Shows a looped promo list. A lazily built PromoAdapter holds the items, and bindState refreshes
 * them on each bind and turns looped click positions back into real item indices for the bus.
 * getScrollPosition and setScrollPosition save and restore the current page through PositionState.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.PromoAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.holder.PositionState
import ru.valvonex.screen.databinding.ModernPagesPromoBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class PromoBlockViewHolder(
    binding: ModernPagesPromoBlockBinding,
) : ScrollableViewHolder<ModernPagesPromoBlockBinding, BlockState>(binding) {

    private val mAdapter: PromoAdapter by lazy { PromoAdapter() }
    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter
    override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list

    override fun bindState(binding: ModernPagesPromoBlockBinding, state: BlockState) {
        with (binding) {
            with(state) {
                super.bindState(binding, state)
                setState(state)
                // the list is looped, so the clicked position is mapped back to the real item index
                mAdapter.mOnItemClickListener = { position: Int ->
                    bus?.fireEvent(BlockItemClickEvent(adapterPosition, if(mAdapter.realItemsCount == 0) 0 else position % mAdapter.realItemsCount))
                }
                // For the listener above: with 4 real items, a click at looped position 13 sends
                // index 13 % 4 = 1. The zero check avoids a division by zero when the adapter
                // reports no real items.
                mAdapter.setItems(state.items as Array<PromoItemState>)
            }
        }
    }

    /**
     * The page is wrapped in a PositionState because that is the only type setScrollPosition reads
     * back.
     */
    override fun getScrollPosition() = PositionState(LayoutBinding.list.currentItem)
    override fun setScrollPosition(`val`: Parcelable?) {
        // without a saved position start a few rounds into the looped list
        val position = if (`val` is PositionState) `val`.position else mAdapter.realItemsCount * 3
        // Example: with 4 real items and nothing saved, the list opens at 12, which is item 0 of
        // the fourth round, leaving 12 earlier positions to scroll back through. With no items it
        // opens at 0, and a null or other Parcelable also gives this default.
        LayoutBinding.list.setCurrentItem(position, false)
    }
}
