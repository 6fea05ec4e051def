/*
 * Row holder for a collection block, built on the one-column base holder with its own collection
 * adapter. Item taps, long presses, functional item taps and header taps all become bus events
 * tagged with this row's position. It also drives a long-click guide: show events fire on attach,
 * when the uikit layout manager finishes laying out, and when the list scrolls back to its first
 * item. Close events fire on detach or when the second item becomes first visible. Listeners added
 * in bindState are removed in recycleViews, so each bind expects a recycle before the next.
 */
package ru.valvonex.pages.holder

import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.adapter.CollectionAdapter
import ru.valvonex.pages.event.BlockHeaderClickEvent
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.pages.event.CloseLongClickGuideScreenEvent
import ru.valvonex.pages.event.FunctionalItemClickEvent
import ru.valvonex.pages.event.ShowLongClickGuideScreenEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.UiKitHorizontalLinearLayoutManager
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class CollectionBlockViewHolder(layoutBinding: PagesOneColumnBlockItemBinding) : BaseOneColumnBlockViewHolder(layoutBinding) {
    private val mAdapter: CollectionAdapter
    /**
     * Built lazily on first use, since it needs the inner recycler view. The same instance is
     * added on bind and removed on recycle, so it must not be recreated.
     */
    private val mRecyclerLongClickListener: RecyclerLongClickListener by lazy {
        RecyclerLongClickListener(getRecyclerView(), object : RecyclerLongClickListener.LongClickListener {
            override fun onLongClick(position: Int, viewProperties: ViewProperties) {
                // Reports the row's position, the pressed item's position inside the row, and the
                // pressed view's properties.
                getBus().fireEvent(BlockItemLongClickEvent(getCurrPos(), position, viewProperties))
            }
        })
    }

    /**
     * Kept as a single field so the exact object added in bindState can be removed in
     * recycleViews.
     */
    private val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val uiKitRecyclerView = recyclerView as UiKitRecyclerView
            // The cast assumes the inner list is a UiKitRecyclerView and throws ClassCastException
            // otherwise. First visible item 0 shows the guide and item 1 closes it; any other
            // position fires nothing, so the guide keeps its last state.
            if (uiKitRecyclerView.getFirstVisibleItemPosition() == 0) {
                getBus().fireEvent(ShowLongClickGuideScreenEvent(getCurrPos()))
            }
            if (uiKitRecyclerView.getFirstVisibleItemPosition() == 1) {
                getBus().fireEvent(CloseLongClickGuideScreenEvent(getCurrPos()))
            }
        }
    }

    init {
        // Created once from the base holder's visibleItemsCount and returned by getLoadableAdapter
        // for every bind.
        mAdapter = CollectionAdapter(visibleItemsCount)
    }

    override fun getLoadableAdapter(): BaseLoadableAdapter<*, *> {
        return mAdapter
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        getBus().fireEvent(ShowLongClickGuideScreenEvent(getCurrPos()))
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        getBus().fireEvent(CloseLongClickGuideScreenEvent(getCurrPos()))
    }

    override fun provideOnItemClickListener(): BaseLoadableAdapter.OnItemClickListener {
        // Item taps report the row position together with the tapped item's position inside the
        // row.
        return BaseLoadableAdapter.OnItemClickListener { position -> getBus().fireEvent(BlockItemClickEvent(getCurrPos(), position)) }
    }

    override fun bindState(layoutBinding: PagesOneColumnBlockBinding, item: BlockState) {
        // These listeners are added again on every bind, which relies on recycleViews having
        // removed the previous ones.
        layoutBinding.list.addOnItemTouchListener(mRecyclerLongClickListener)
        mAdapter.setOnFunctionalItemClickListener { position -> getBus().fireEvent(FunctionalItemClickEvent(getCurrPos(), position)) }
        layoutBinding.list.addOnScrollListener(mOnScrollListener)
        val layoutManager = layoutBinding.list.getLayoutManager()
        // Only the uikit horizontal layout manager reports finished layouts; with any other
        // manager, layout never triggers a show event.
        if (layoutManager is UiKitHorizontalLinearLayoutManager) {
            layoutManager.setOnLayoutListener(object : UiKitHorizontalLinearLayoutManager.OnLayoutChildrenListener {
                override fun onLaidOut() {
                    getBus().fireEvent(ShowLongClickGuideScreenEvent(getCurrPos()))
                }
            })
        }
        // The base bind runs only after the listeners and the layout callback are in place.
        super.bindState(layoutBinding, item)
    }

    override fun createClicksCallbacks(layoutBinding: PagesOneColumnBlockBinding) {
        super.createClicksCallbacks(layoutBinding)
        // A header tap reports only the row position.
        layoutBinding.header.setOnClickListener { getBus().fireEvent(BlockHeaderClickEvent(getCurrPos())) }
    }

    override fun recycleViews(layoutBinding: PagesOneColumnBlockBinding) {
        super.recycleViews(layoutBinding)
        // Dropping the functional click listener releases the lambda that captures this holder.
        mAdapter.setOnFunctionalItemClickListener(null)
        // Clears and recycles the header image's bitmap through the image fetcher callback.
        ApplyImageToViewCallback.clearBitmapAndRecycle(if (layoutBinding == null) null else (if (layoutBinding.header == null) null else layoutBinding.header.getImageView()))
        if (layoutBinding != null) {
            // Removes the same scroll and touch listener instances that bindState added, then
            // detaches the layout callback from the uikit layout manager.
            layoutBinding.list.removeOnScrollListener(mOnScrollListener)
            layoutBinding.list.removeOnItemTouchListener(mRecyclerLongClickListener)
            val layoutManager = layoutBinding.list.getLayoutManager()
            if (layoutManager is UiKitHorizontalLinearLayoutManager) {
                layoutManager.setOnLayoutListener(null)
            }
        }
    }
}
