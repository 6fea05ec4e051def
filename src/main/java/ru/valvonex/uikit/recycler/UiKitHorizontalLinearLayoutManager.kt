/*
 * Horizontal layout manager that keeps a fixed offset and reports scroll targets to a listener.
 * Instant scrolls place the target mOffset pixels from the start. The smooth scroller treats each
 * item as mOffset pixels wider on its right when working out how far to move. An optional callback
 * runs after every layout pass.
 */
package ru.valvonex.uikit.recycler

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.uikit.FixedForPositionsLinearLayoutManager

class UiKitHorizontalLinearLayoutManager(
    context: Context,
    private val mOffset: Int,
    itemVisibility: Float,
    speed : Float,
    private val mOnScrollToPositionListener: OnScrollToPositionListener
) : FixedForPositionsLinearLayoutManager(
    context,
    RecyclerView.HORIZONTAL,
    false,
    itemVisibility
) {

    var mOnLayoutChildrenListener: OnLayoutChildrenListener? = null
    private val linearSmoothScroller = object : LinearSmoothScroller(context) {

        override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
            val layoutManager = layoutManager
            return if (layoutManager != null) {
                // Widening the item's right edge by mOffset means that, when snapping to the end,
                // the item stops with mOffset pixels of room after it; start snapping is
                // unaffected.
                calculateDtToFit(
                    layoutManager.getDecoratedLeft(view),
                    layoutManager.getDecoratedRight(view) + mOffset,
                    layoutManager.paddingLeft,
                    layoutManager.width - layoutManager.paddingRight,
                    snapPreference
                )
            } else super.calculateDxToMakeVisible(view, snapPreference)
        }
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Time per pixel scales with screen width: speed 100 on a 1080-pixel-wide screen gives
            // 100 / 2 / 1080 ≈ 0.046 ms per pixel.
            return speed / 2 / displayMetrics.widthPixels.toFloat()
        }
    }

    fun interface OnLayoutChildrenListener {
        fun layoutChildren(state: RecyclerView.State?)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Called after the parent has laid out the children, so the callback sees the finished
        // layout.
        mOnLayoutChildrenListener?.layoutChildren(state)
    }

    override fun scrollToPosition(position: Int) {
        // Goes straight to the parent implementation and skips the override below, so this call
        // does not notify mOnScrollToPositionListener.
        super.scrollToPositionWithOffset(position, mOffset)
    }

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        super.scrollToPositionWithOffset(position, offset)
        mOnScrollToPositionListener.onScrollToPosition(position)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
        // The listener is told as soon as the smooth scroll starts, not when it ends.
        mOnScrollToPositionListener.onScrollToPosition(position)
    }

}
