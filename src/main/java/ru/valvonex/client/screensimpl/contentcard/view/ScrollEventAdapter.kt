package ru.valvonex.client.screensimpl.contentcard.view

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns the RecyclerView scroll events of [ContentCardViewPager] into page events for [mCallback]:
 * the page selected, the scroll position as page and offset, and the pager's [ScrollState].
 * The pager itself sets [mAdapterState] and [mTarget] for a programmatic scroll (setCurrentItem).
 */
internal class ScrollEventAdapter(private val mRecyclerView: ContentCardViewPager) : RecyclerView.OnScrollListener() {

    /** Page, fraction of the page scrolled past it, and the same in pixels. */
    class ScrollEventValues {
        var mPosition = 0
        var mOffset = 0f
        var mOffsetPx = 0

        fun reset() {
            mPosition = RecyclerView.NO_POSITION
            mOffset = 0f
            mOffsetPx = 0
        }
    }

    private val mLayoutManager: LinearLayoutManager
        get() = mRecyclerView.layoutManager as LinearLayoutManager

    var mCallback: OnPageChangeCallback? = null
    var mAdapterState = AdapterState.STATE_IDLE
    var mScrollState = ScrollState.SCROLL_STATE_IDLE
    val mScrollValues = ScrollEventValues()
    var mTarget = RecyclerView.NO_POSITION

    private var mDragStartPosition = RecyclerView.NO_POSITION
    private var mDispatchSelected = false
    private var mScrollHappened = false

    init {
        resetState()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The user starts a drag.
        if ((mAdapterState != AdapterState.STATE_IN_PROGRESS_MANUAL_DRAG
                    || mScrollState != ScrollState.SCROLL_STATE_DRAGGING)
            && newState == RecyclerView.SCROLL_STATE_DRAGGING
        ) {
            startDrag()
            return
        }
        // The drag is released and the list settles.
        if (isInAnyDraggingState() && newState == RecyclerView.SCROLL_STATE_SETTLING) {
            if (mScrollHappened) {
                dispatchStateChanged(ScrollState.SCROLL_STATE_SETTLING)
                // The page to select is known at the next onScrolled.
                mDispatchSelected = true
            }
            return
        }
        // The drag ends.
        if (isInAnyDraggingState() && newState == RecyclerView.SCROLL_STATE_IDLE) {
            var dispatchIdle = false
            updateScrollEventValues()
            if (!mScrollHappened) {
                // A drag that moved nothing still reports the page it stands on.
                if (mScrollValues.mPosition != RecyclerView.NO_POSITION) {
                    dispatchScrolled(mScrollValues.mPosition, 0f, 0)
                }
                dispatchIdle = true
            } else if (mScrollValues.mOffsetPx == 0) {
                dispatchIdle = true
                if (mDragStartPosition != mScrollValues.mPosition) {
                    dispatchSelected(mScrollValues.mPosition)
                }
            }
            if (dispatchIdle) {
                dispatchStateChanged(ScrollState.SCROLL_STATE_IDLE)
                resetState()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        mScrollHappened = true
        updateScrollEventValues()
        if (mDispatchSelected) {
            mDispatchSelected = false
            val isHorizontal = mLayoutManager.orientation == RecyclerView.HORIZONTAL
            val scrollingForward = if (isHorizontal) dx > 0 else dy > 0
            // Scrolling forward past a page edge lands on the next page.
            mTarget = if (scrollingForward && mScrollValues.mOffsetPx != 0) {
                mScrollValues.mPosition + 1
            } else {
                mScrollValues.mPosition
            }
            if (mDragStartPosition != mTarget) {
                dispatchSelected(mTarget)
            }
        } else if (mAdapterState == AdapterState.STATE_IDLE) {
            // A scroll nobody started (a layout or scrollToPosition) selects the page it shows.
            val position = mScrollValues.mPosition
            dispatchSelected(if (position == RecyclerView.NO_POSITION) 0 else position)
        }
        dispatchScrolled(
            if (mScrollValues.mPosition == RecyclerView.NO_POSITION) 0 else mScrollValues.mPosition,
            mScrollValues.mOffset,
            mScrollValues.mOffsetPx
        )
        // RecyclerView sends no idle state when a programmatic scroll ends on its target, so
        // it is sent here.
        if ((mScrollValues.mPosition == mTarget || mTarget == RecyclerView.NO_POSITION)
            && mScrollValues.mOffsetPx == 0
            && mScrollState != ScrollState.SCROLL_STATE_DRAGGING
        ) {
            dispatchStateChanged(ScrollState.SCROLL_STATE_IDLE)
            resetState()
        }
    }

    /** Reads the first visible page and how far it is scrolled out of view into [mScrollValues]. */
    fun updateScrollEventValues() {
        val values = mScrollValues
        values.mPosition = mLayoutManager.findFirstVisibleItemPosition()
        if (values.mPosition == RecyclerView.NO_POSITION) {
            values.reset()
            return
        }
        val firstVisibleView = mLayoutManager.findViewByPosition(values.mPosition)
        if (firstVisibleView == null) {
            values.reset()
            return
        }
        val params = firstVisibleView.layoutParams as? ViewGroup.MarginLayoutParams
        val isHorizontal = mLayoutManager.orientation == RecyclerView.HORIZONTAL
        val start: Int
        val sizePx: Int
        if (isHorizontal) {
            sizePx = firstVisibleView.width + (params?.leftMargin ?: 0) + (params?.rightMargin ?: 0)
            start = firstVisibleView.left - (params?.leftMargin ?: 0) - mRecyclerView.paddingLeft
        } else {
            sizePx = firstVisibleView.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
            start = firstVisibleView.top - (params?.topMargin ?: 0) - mRecyclerView.paddingTop
        }
        values.mOffsetPx = -start
        values.mOffset = if (sizePx == 0) 0f else values.mOffsetPx.toFloat() / sizePx
    }

    /** Sends [state] once: a repeat of the current state is not sent again. */
    fun dispatchStateChanged(state: ScrollState) {
        // An immediate jump from idle reports no state changes.
        if (mAdapterState == AdapterState.STATE_IN_PROGRESS_IMMEDIATE_SCROLL
            && mScrollState == ScrollState.SCROLL_STATE_IDLE
        ) {
            return
        }
        if (mScrollState == state) {
            return
        }
        mScrollState = state
        mCallback?.onPageScrollStateChanged(state)
    }

    private fun startDrag() {
        mAdapterState = AdapterState.STATE_IN_PROGRESS_MANUAL_DRAG
        // A drag that interrupts a programmatic scroll starts from that scroll's target.
        if (mTarget != RecyclerView.NO_POSITION) {
            mDragStartPosition = mTarget
            mTarget = RecyclerView.NO_POSITION
        } else if (mDragStartPosition == RecyclerView.NO_POSITION) {
            mDragStartPosition = mLayoutManager.findFirstVisibleItemPosition()
        }
        dispatchStateChanged(ScrollState.SCROLL_STATE_DRAGGING)
    }

    private fun isInAnyDraggingState(): Boolean =
        mAdapterState == AdapterState.STATE_IN_PROGRESS_MANUAL_DRAG
                || mAdapterState == AdapterState.STATE_IN_PROGRESS_FAKE_DRAG

    private fun dispatchSelected(target: Int) {
        mCallback?.onPageSelected(target)
    }

    private fun dispatchScrolled(position: Int, offset: Float, offsetPx: Int) {
        mCallback?.onPageScrolled(position, offset, offsetPx)
    }

    private fun resetState() {
        mAdapterState = AdapterState.STATE_IDLE
        mScrollState = ScrollState.SCROLL_STATE_IDLE
        mScrollValues.reset()
        mDragStartPosition = RecyclerView.NO_POSITION
        mTarget = RecyclerView.NO_POSITION
        mDispatchSelected = false
        mScrollHappened = false
    }
}
