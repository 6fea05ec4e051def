/*
 * Snaps a horizontal UiKitRecyclerView with a LinearLayoutManager to pages, where a page is the
 * number of whole items that fit in the list's width. The item width is measured once from the
 * first laid-out child, and mPagesCount times items per page caps how far a fling may move.
 * findSnapView chooses a page start from the drag direction. findTargetSnapPosition turns fling
 * velocity into a target through a Scroller. calculateDistanceToFinalSnap returns the remaining
 * offset and tells the listener which item or page was reached.
 */
package ru.valvonex.client.screens.view.contentcard

import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.SmoothScroller
import androidx.recyclerview.widget.SnapHelper

import kotlin.math.abs

import ru.valvonex.uikit.recycler.UiKitRecyclerView

class SnapToPageHelper(
    private val mPagesCount: Int
) : SnapHelper() {

    private val mInterpolator: DecelerateInterpolator = DecelerateInterpolator()

    /**
     * All of these stay null until attachToRecyclerView receives a list; the methods below
     * dereference them with !!.
     */
    private var mOrientationHelper: OrientationHelper? = null
    private var mRecyclerView: UiKitRecyclerView? = null
    /**
     * First visible position seen at the previous findSnapView; it starts as NO_POSITION (-1), so
     * the first snap always goes right.
     */
    private var mPriorFirstPosition = RecyclerView.NO_POSITION
    private var mScroller: Scroller? = null
    private var mItemsCountPerPage = 0
    private var mMaxPositionToMove = 0
    /**
     * Zero means not yet measured, and initItemDimensionIfNeeded retries until a child is
     * available.
     */
    private var mItemWidth = 0
    var mOnSnapToPageListener: OnSnapToPageListener? = null

    interface OnSnapToPageListener {
        fun onSnapToPageEnd(position: Int) {}

        fun onSnapToPage(page: Int) {}
    }

    /**
     * The list must be a UiKitRecyclerView with a LinearLayoutManager, or the casts throw.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            mRecyclerView = recyclerView as UiKitRecyclerView
            mOrientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            mScroller = Scroller(recyclerView.context, mInterpolator)

            // With no children yet this leaves the sizes unset, and a later snap or fling measures
            // them.
            initItemDimensionIfNeeded(layoutManager)
        }
        // The superclass can snap straight away, which calls findSnapView and
        // calculateDistanceToFinalSnap, so the helper, list and scroller are set up before this
        // call.
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        val startLeft = mOrientationHelper!!.getDecoratedStart(targetView)
        // A start of 0 means the target already sits at the list's start edge, so no movement is
        // left.
        val isEnd: Boolean = startLeft == 0
        out[0] = startLeft
        out[1] = 0

        // The listener can be called more than once per snap, because onTargetFound also calls
        // this method.
        if (isEnd) {
            mOnSnapToPageListener?.let { listener ->
                listener.onSnapToPageEnd(layoutManager.getPosition(targetView))
            }
        } else if (!isEnd) {
            mOnSnapToPageListener?.let { listener ->
                val displayedItem = layoutManager.getPosition(targetView)
                // Divides by mItemsCountPerPage: item 7 with 3 per page gives page 2.
                val displayedPage: Int =
                    if (mItemsCountPerPage == 0) displayedItem else displayedItem / mItemsCountPerPage

                listener.onSnapToPage(displayedPage)
            }
        }

        return out
    }

    override fun createScroller(layoutManager: LayoutManager): SmoothScroller {
        return object : LinearSmoothScroller(mRecyclerView!!.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This sets a fixed 100 ms of travel per inch of screen, whatever the distance.
                return 100f / displayMetrics.densityDpi
            }

            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: Action
            ) {
                mRecyclerView!!.layoutManager?.let {
                    val distance =
                        calculateDistanceToFinalSnap(it, targetView)
                    val dx = distance[0]
                    val time = calculateTimeForDeceleration(abs(dx))
                    // When the computed time is 0 the action is left unchanged and the scroller
                    // keeps its own plan.
                    if (time > 0) {
                        action.update(distance[0], 0, time, mInterpolator)
                    }
                }
            }
        }
    }

    override fun findSnapView(layoutManager: LayoutManager): View? {
        return getSnapViewAndScrollIfNeeded(layoutManager)
    }

    private fun getSnapViewAndScrollIfNeeded(layoutManager: LayoutManager): View? {
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return null
        }

        initItemDimensionIfNeeded(linearLayoutManager)

        val targetPosition: Int
        // Moving forward or staying put counts as rightward; only a smaller first visible position
        // chooses moveLeft.
        if (firstVisibleItem >= mPriorFirstPosition) {
            targetPosition = moveRight(linearLayoutManager)
        } else {
            targetPosition = moveLeft(linearLayoutManager)
        }

        // Updated after the choice, so the next snap compares against this one.
        mPriorFirstPosition = firstVisibleItem

        return if (targetPosition == RecyclerView.NO_POSITION) {
            null
        } else layoutManager.findViewByPosition(targetPosition)
    }

    /**
     * For example, with 300 px items, 3 per page and a fling ending 1000 px forward, the distance
     * is capped at 900, 900 / 300 + 2 = 5 rounds down to 3 blocks, and a first visible item of 4
     * gives page start 3 plus 3, so the target is 6.
     */
    override fun findTargetSnapPosition(
        layoutManager: LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val linearLayoutManager = layoutManager as LinearLayoutManager
        initItemDimensionIfNeeded(layoutManager)
        // A fling from 0 with no bounds makes finalX the signed distance the fling would travel.
        mScroller!!.fling(0, 0, velocityX, 0, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
        when {
            velocityX != 0 -> {
                val currDistance = if (mScroller != null) mScroller!!.finalX else 0
                // The distance is capped at one page's width.
                val absDistance = Math.min(Math.abs(currDistance), mItemWidth * mItemsCountPerPage)
                var blocks = if (mItemWidth == 0) 0 else roundDownToBlockSize(absDistance / mItemWidth + mItemsCountPerPage - 1)
                // Fewer blocks than a page are raised to a full page, and more are capped at
                // mMaxPositionToMove.
                blocks = if (blocks >= mItemsCountPerPage) Math.min(blocks, mMaxPositionToMove) else mItemsCountPerPage
                // A distance of zero counts as forward.
                val isForward = currDistance >= 0
                val increment: Int
                val addedValue: Int
                if (isForward) {
                    increment =
                        roundDownToBlockSize(linearLayoutManager.findFirstVisibleItemPosition())
                    addedValue = increment + blocks
                } else {
                    // Going back counts from the page holding the last visible item, so last
                    // visible 8 with 3 per page goes from 6 to 3.
                    increment =
                        roundDownToBlockSize(linearLayoutManager.findLastVisibleItemPosition())
                    addedValue = increment - blocks
                }
                return addedValue
            }
            else -> {
                // With no horizontal velocity no target is chosen here.
                return RecyclerView.NO_POSITION
            }
        }
    }

    private fun initItemDimensionIfNeeded(layoutManager: LayoutManager) {
        if (mItemWidth != 0) {
            return
        }
        val child = layoutManager.getChildAt(0) ?: return
        mItemWidth = child.width
        // Integer division gives the whole items that fit: a 1080 px list with 300 px items gives
        // 3 per page. A child of zero width falls back to 1 per page.
        mItemsCountPerPage = if (mItemWidth == 0) 1 else mRecyclerView!!.width / mItemWidth
        mMaxPositionToMove = mItemsCountPerPage * mPagesCount
    }

    /**
     * With 3 per page, position 7 becomes 6; with 0 per page, positions are returned unchanged.
     */
    private fun roundDownToBlockSize(position: Int): Int {
        return if (mItemsCountPerPage == 0) {
            position
        } else position - position % mItemsCountPerPage
    }

    /**
     * The target is the start of the page holding the first visible item. When that item has no
     * view laid out, this method scrolls to it itself and findSnapView then returns null.
     */
    private fun moveLeft(layoutManager: LinearLayoutManager): Int {
        val targetPosition = roundDownToBlockSize(layoutManager.findFirstVisibleItemPosition())
        val firstVisibleView = layoutManager.findViewByPosition(targetPosition)
        if (firstVisibleView == null) {
            var offsetWhereShouldBe = 0
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if (targetPosition <= firstVisibleItem) {
                val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItem)
                val amountItemsGone = firstVisibleItem - targetPosition
                val firstVisibleItemPosition = mOrientationHelper!!.getDecoratedStart(firstVisibleView!!)
                // The target start is found by stepping back whole items: first visible 5 starting
                // at -120 px, target 3 and 300 px items give -120 - 2 * 300 = -720.
                offsetWhereShouldBe = firstVisibleItemPosition - amountItemsGone * mItemWidth
            }
            mRecyclerView!!.smoothScrollBy(offsetWhereShouldBe, 0, mInterpolator)
        }
        return targetPosition
    }

    private fun moveRight(layoutManager: LinearLayoutManager): Int {
        val targetPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // If the first fully visible item starts a page, it is the target. Otherwise the target is
        // the next page start after the first visible item: with 3 per page, first visible 3 gives
        // 6.
        return if (targetPosition == RecyclerView.NO_POSITION || targetPosition % mItemsCountPerPage != 0) {
            roundDownToBlockSize(layoutManager.findFirstVisibleItemPosition() + mItemsCountPerPage)
        } else {
            targetPosition
        }
    }
}
