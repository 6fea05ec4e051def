/*
 * Layout manager whose scrolls run at a configurable pace. One reusable smooth scroller sets its
 * time per pixel from the speed argument and the screen density, and it takes its direction from
 * this manager. An instant scroll to a position places the target item at the start edge with no
 * offset, and a smooth scroll drives it into view with that scroller.
 */
package ru.valvonex.uikit.recycler

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.uikit.FixedForPositionsLinearLayoutManager

open class SpeedyLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean = false,
    itemVisibility: Float = 1f,
    speed: Float = 25f,
) :
    FixedForPositionsLinearLayoutManager(context, orientation, reverseLayout, itemVisibility) {
    private val linearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel, so a larger speed scrolls slower: the default 25 on a 480
            // dpi screen gives 25 / 480 ≈ 0.052 ms per pixel.
            return speed / displayMetrics.densityDpi.toFloat()
        }
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
            this@SpeedyLinearLayoutManager.computeScrollVectorForPosition(targetPosition)

    }

    override fun scrollToPosition(position: Int) {
        scrollToPositionWithOffset(position, 0)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // The same scroller instance is reused for every call, so only its target position changes
        // between scrolls.
        linearSmoothScroller.targetPosition = position;
        startSmoothScroll(linearSmoothScroller);
    }
}
