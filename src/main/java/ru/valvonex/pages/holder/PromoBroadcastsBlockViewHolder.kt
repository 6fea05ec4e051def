/*
 * Hosts a looping, auto-advancing promo carousel inside a page block. bindState passes the block's
 * items to PromoBroadcastsAdapter, links the page slider to the list and registers listeners.
 * Scroll events record mCurrentPosition and show that card after the queued runnable runs. A tap
 * on a side card scrolls it into the centre, while a tap on the centre card fires a
 * BlockItemClickEvent. The current item survives rebinds through SavedState.
 */
package ru.valvonex.pages.holder

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BroadcastPromoItemState
import ru.valvonex.pages.adapter.PromoBroadcastsAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesPromoBroadcastsBlockItemBinding
import ru.valvonex.uikit.FixedForPositionsLinearLayoutManager
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.recycler.OnScrollToPositionListener
import ru.valvonex.uikit.recycler.UiKitHorizontalLinearLayoutManager
import ru.valvonex.utils.ViewUtils

class PromoBroadcastsBlockViewHolder(layoutBinding: PagesPromoBroadcastsBlockItemBinding) :
    ScrollableViewHolder<PagesPromoBroadcastsBlockItemBinding, BlockState>(layoutBinding) {

    /**
     * Adapter positions can exceed the real item count (a restore starts at count*100), so events
     * report getRealPosition(position) rather than the raw index.
     */
    val mAdapter = PromoBroadcastsAdapter(object : PromoBroadcastsAdapter.OnItemClickListener {

        override fun onItemClick(position: Int) {
            if (position == LayoutBinding.promoList.currentItem) {
                bus.fireEvent(BlockItemClickEvent(currPos, getRealPosition(position)))
            } else {
                LayoutBinding.promoList.smoothScrollToPosition(position)
            }
        }

        override fun onItemButtonClick(position: Int) {
            bus.fireEvent(BlockItemClickEvent(currPos, getRealPosition(position)))
        }
    })

    private val mScrollListener = object : OnScrollToPositionListener {
        override fun onScrollToPosition(position: Int) {
            // mCurrentPosition is -1 until the first event, and getHolderItem finds no card for
            // that.
            mCurrentPosition = position
            changeHolderVisibility()
        }
    }
    private var mCurrentPosition = -1

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    init {
        // On grids of 8 or more columns, each item gets half an item plus a margin of padding per
        // side, plus an offset; e.g. width 100 and margin 20 give padding 60 and offset 200 - 10 =
        // 190.
        val columnsCount = GridHelper.getColumnsCount(layoutBinding.root.context, 2)
        if (columnsCount >= 8) {
            val itemWidth = GridHelper.getColumnWidth(layoutBinding.root.context, 2)
            val marginBetweenColumns = GridHelper.getMarginBetweenColumns(layoutBinding.root.context, 2)
            val itemWidthWithMargin = itemWidth + marginBetweenColumns
            layoutBinding.promoList.addItemDecoration(ExtraDecorator(itemWidthWithMargin / 2))
            val offset = itemWidth * 2 - marginBetweenColumns / 2
            (layoutBinding.promoList.layoutManager as UiKitHorizontalLinearLayoutManager).setOffset(offset)
        } else if (columnsCount == 6) {
            val itemWidth = GridHelper.getColumnWidth(layoutBinding.root.context, 2)
            val itemWidthWithMargin = itemWidth + GridHelper.getMarginBetweenColumns(layoutBinding.root.context, 2) * 2
            (layoutBinding.promoList.layoutManager as UiKitHorizontalLinearLayoutManager).setOffset(itemWidthWithMargin)
        }
        layoutBinding.promoList.setAutoScrollDelay(ANIMATION_DELAY)
        (layoutBinding.promoList.layoutManager as FixedForPositionsLinearLayoutManager<*, *>).setVisibilityPart(1f)
    }

    override val recyclerView
        get() = LayoutBinding.promoList

    /**
     * Saves only the current item. Restoring from null or any non-SavedState value starts at real
     * count*100, e.g. 5 items give 500, which getRealPosition maps to item 0, and the slider is
     * given the same page.
     */
    override var scrollPosition: Parcelable?
        get() = SavedState(LayoutBinding.promoList.currentItem)
        set(positionState) {
            val savedState = positionState as? SavedState

            var position = savedState?.position ?: (mAdapter.getRealItemsCount() * 100)
            LayoutBinding.promoList.setCurrentItem(position, false)
            LayoutBinding.slider.onNewPagePosition(position)
        }

    override fun bindState(layoutBinding: PagesPromoBroadcastsBlockItemBinding, item: BlockState) {
        super.bindState(layoutBinding, item)
        layoutBinding.state = item
        // Precondition: item.items must hold BroadcastPromoItemState entries for this cast.
        mAdapter.setItems(item.items as Array<BroadcastPromoItemState>)
        layoutBinding.slider.setRecyclerView(layoutBinding.promoList)
        ViewUtils.setViewVisible(layoutBinding.slider, item.items.size > 1)
        layoutBinding.promoList.addOnScrollToPositionListener(mScrollListener)
        layoutBinding.promoList.addOnVisibleItemsListener {
            // Nothing happens while the current item still equals mCurrentPosition; otherwise the
            // card there is hidden and changeHolderVisibility queues show() for that same
            // position.
            if (LayoutBinding.promoList.currentItem == mCurrentPosition) return@addOnVisibleItemsListener
            var currentItemViewHolder = getHolderItem(mCurrentPosition)
            currentItemViewHolder?.hide()
            changeHolderVisibility()
        }
    }

    override fun recycleViews(layoutBinding: PagesPromoBroadcastsBlockItemBinding) {
        super.recycleViews(layoutBinding)
        layoutBinding?.promoList?.removeOnScrollToPositionListener(mScrollListener)
    }

    private fun changeHolderVisibility() {
        // post defers the lookup until the queued runnable runs; if no holder is attached at that
        // position, nothing happens.
        LayoutBinding.promoList.post { getHolderItem(mCurrentPosition)?.show() }
    }

    private fun getHolderItem(position: Int): PromoBroadcastHolder? {
        // Null when the position has no holder in the list or the holder is not a
        // PromoBroadcastHolder.
        return LayoutBinding?.promoList?.findViewHolderForAdapterPosition(position) as? PromoBroadcastHolder
    }

    /**
     * Folds a looped position into 0..count-1, e.g. 502 with 5 items gives 2; an empty adapter
     * returns 0 instead of dividing by zero.
     */
    private fun getRealPosition(position: Int): Int {
        val realItemsCount = mAdapter.getRealItemsCount()
        return if (realItemsCount == 0) {
            0
        } else (position % realItemsCount)

    }


    /**
     * Parcels the carousel's current item as a single int; CREATOR rebuilds it from a Parcel.
     */
    class SavedState : Parcelable {
        protected constructor(parcel: Parcel) {
            position = parcel.readInt()
        }

        constructor(position: Int) {
            this.position = position
        }

        val position: Int

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(position)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * Applies the same margin on both sides of every item, so neighbouring items sit two margins
     * apart.
     */
    class ExtraDecorator(private val extraMargin: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = extraMargin
            outRect.right = extraMargin
        }
    }

    companion object {
        private const val ANIMATION_DELAY = 7000L
    }
}
