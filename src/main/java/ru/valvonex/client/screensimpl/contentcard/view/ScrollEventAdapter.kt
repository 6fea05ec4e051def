package ru.valvonex.client.screensimpl.contentcard.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns the RecyclerView scroll events of ContentCardViewPager into page events for [mCallback]:
 * the page scrolled (first visible page and how far it has moved out), the page selected (once per
 * scroll, when its target is known) and the pager's [ScrollState].
 *
 * ContentCardViewPager drives programmatic scrolls itself: it sets [mAdapterState] and [mTarget],
 * calls [dispatchStateChanged] and sends the page selection; this adapter then only reports the
 * progress and the end of that scroll.
 */
class ScrollEventAdapter(private val mRecyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    /** Where the pager stands: first visible page, its offset as a fraction and in pixels. */
    class ScrollEventValues {
        @JvmField var mPosition: Int = RecyclerView.NO_POSITION
        @JvmField var mOffset: Float = 0f
        @JvmField var mOffsetPx: Int = 0

        fun reset() {
            mPosition = RecyclerView.NO_POSITION
            mOffset = 0f
            mOffsetPx = 0
        }
    }

    @JvmField var mCallback: OnPageChangeCallback? = null
    @JvmField var mScrollState: ScrollState = ScrollState.SCROLL_STATE_IDLE
    @JvmField var mAdapterState: AdapterState = AdapterState.STATE_IDLE
    /** The page the current scroll goes to, or NO_POSITION while it is not known yet. */
    @JvmField var mTarget: Int = RecyclerView.NO_POSITION
    @JvmField val mScrollValues: ScrollEventValues = ScrollEventValues()

    private var mDragStartPosition: Int = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // A drag also takes over a programmatic scroll that is still running.
                updateScrollEventValues()
                mAdapterState = AdapterState.STATE_IN_PROGRESS_MANUAL_DRAG
                mDragStartPosition = mScrollValues.mPosition
                mTarget = RecyclerView.NO_POSITION
                dispatchStateChanged(ScrollState.SCROLL_STATE_DRAGGING)
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                // A programmatic scroll announced SETTLING already; a released drag does it here.
                if (mAdapterState == AdapterState.STATE_IN_PROGRESS_MANUAL_DRAG) {
                    dispatchStateChanged(ScrollState.SCROLL_STATE_SETTLING)
                }
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                updateScrollEventValues()
                // A drag released on a page boundary settles without any SETTLING scroll, so its
                // page is selected here.
                if (mAdapterState == AdapterState.STATE_IN_PROGRESS_MANUAL_DRAG
                    && mTarget == RecyclerView.NO_POSITION
                    && mScrollValues.mPosition != RecyclerView.NO_POSITION
                    && mScrollValues.mPosition != mDragStartPosition
                ) {
                    mCallback?.onPageSelected(mScrollValues.mPosition)
                }
                finishScroll()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        updateScrollEventValues()
        val position = mScrollValues.mPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // After a drag is released, the direction of the settling scroll tells the page it snaps
        // to: forward goes to the page after the first visible one, backward to that page.
        if (mAdapterState == AdapterState.STATE_IN_PROGRESS_MANUAL_DRAG
            && mScrollState == ScrollState.SCROLL_STATE_SETTLING
            && mTarget == RecyclerView.NO_POSITION
            && dx != 0
        ) {
            mTarget = if (dx > 0 && mScrollValues.mOffsetPx != 0) position + 1 else position
            if (mTarget != mDragStartPosition) {
                mCallback?.onPageSelected(mTarget)
            }
        }
        mCallback?.onPageScrolled(position, mScrollValues.mOffset, mScrollValues.mOffsetPx)
        // scrollToPosition jumps without any scroll state change of the RecyclerView, so a
        // programmatic scroll that lands on a page while the RecyclerView is idle ends here.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
            && mScrollState != ScrollState.SCROLL_STATE_IDLE
            && mScrollValues.mOffsetPx == 0
        ) {
            finishScroll()
        }
    }

    /** Reads the first visible page and its offset from the layout manager. */
    fun updateScrollEventValues() {
        val layoutManager = mRecyclerView.layoutManager as? LinearLayoutManager
        val position = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val view = if (position == RecyclerView.NO_POSITION) null else layoutManager?.findViewByPosition(position)
        if (layoutManager == null || view == null) {
            mScrollValues.reset()
            return
        }
        val size = layoutManager.getDecoratedMeasuredWidth(view)
        val offsetPx = mRecyclerView.paddingLeft - layoutManager.getDecoratedLeft(view)
        mScrollValues.mPosition = position
        mScrollValues.mOffsetPx = offsetPx
        mScrollValues.mOffset = if (size == 0) 0f else offsetPx.toFloat() / size
    }

    /** Tells the callback of a new scroll state; the same state twice is told once. */
    fun dispatchStateChanged(state: ScrollState) {
        if (mScrollState == state) {
            return
        }
        mScrollState = state
        mCallback?.onPageScrollStateChanged(state)
    }

    private fun finishScroll() {
        dispatchStateChanged(ScrollState.SCROLL_STATE_IDLE)
        mAdapterState = AdapterState.STATE_IDLE
        mTarget = RecyclerView.NO_POSITION
        mDragStartPosition = RecyclerView.NO_POSITION
    }
}
