/*
 * Snaps a horizontal RecyclerView so that the child nearest the container's center comes to rest
 * centered, like a pager. SnapHelper calls findSnapView when scrolling settles and
 * findTargetSnapPosition on a fling. calculateDistanceToFinalSnap turns the chosen view into a
 * horizontal offset, and the LinearSmoothScroller from createScroller animates there on a
 * LinearOutSlowIn curve with a capped duration. The stored RecyclerView feeds both the lazily
 * built OrientationHelper and the scroller's context, so attachToRecyclerView must run before any
 * of these.
 */
package ru.valvonex.client.screensimpl.contentcard.view

import android.util.DisplayMetrics
import android.view.View

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.SmoothScroller
import androidx.recyclerview.widget.SnapHelper

import kotlin.math.abs
import kotlin.math.min

internal class ContentCardPagerSnapHelper : SnapHelper() {
    /**
     * The RecyclerView is kept here because the base class does not expose its own, and the
     * private setter means only attachToRecyclerView changes it.
     */
    var mRecyclerView: RecyclerView? = null
        private set

    private val mInterpolator by lazy { LinearOutSlowInInterpolator() }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // This is assigned before super because the base attach snaps the current view at once,
        // and that snap reaches mHorizontalHelper, which dereferences mRecyclerView.
        this.mRecyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * The helper is built once, from the layout manager present on first use, so a later change of
     * RecyclerView or layout manager leaves it bound to the old one.
     */
    private val mHorizontalHelper: OrientationHelper by lazy {
        OrientationHelper.createHorizontalHelper(
            mRecyclerView!!.layoutManager
        )
    }

    override fun calculateDistanceToFinalSnap(layoutManager: LayoutManager, targetView: View): IntArray {
        // Example: startAfterPadding 0 and totalSpace 1080 give a container center of 540. A child
        // starting at 100 and 600 wide has its center at 400, so the result is [-140, 0], a scroll
        // to the left. The vertical component is always 0.
        val out = IntArray(2)
        val helper = mHorizontalHelper
        val childStart = helper.getDecoratedStart(targetView)
        val childCenter = childStart + helper.getDecoratedMeasurement(targetView) / 2
        val containerCenter = helper.startAfterPadding + helper.totalSpace / 2
        out[0] = childCenter - containerCenter
        out[1] = 0
        return out
    }

    public override fun createScroller(layoutManager: LayoutManager): SmoothScroller {
        return object : LinearSmoothScroller(mRecyclerView!!.context) {
            /**
             * The milliseconds per pixel scale with screen width: a width of 1080 px gives 0.27 ms
             * per pixel, so a 1000 px scroll takes about 270 ms before the cap below.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 0.25f * displayMetrics.widthPixels / 1000f
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Caps a single scroll at 350 ms: at 0.27 ms per pixel, 2000 px would take 540 ms
                // and is cut to 350.
                return min(350, super.calculateTimeForScrolling(dx))
            }

            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: SmoothScroller.Action) {
                // The value named position is the signed horizontal distance to center, from the
                // same calculation the snap helper uses.
                val position = calculateDistanceToFinalSnap(layoutManager, targetView)[0]
                val timeForDeceleration = calculateTimeForDeceleration(abs(position))
                // Only a non-zero distance updates the action. The deceleration time is derived
                // from the capped scroll time, so it stays at or below about 1043 ms.
                if (timeForDeceleration > 0) {
                    action.update(position, 0, timeForDeceleration, mInterpolator)
                }
            }
        }
    }

    /**
     * Returns the child whose decorated center is closest to the container's center, or null when
     * no children are laid out. On a tie the earlier child wins, because the comparison is strict.
     */
    override fun findSnapView(layoutManager: LayoutManager): View? {
        val helper = mHorizontalHelper

        var closestChild: View? = null

        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        var absClosest = Int.MAX_VALUE

        val containerCenter = helper.startAfterPadding + helper.totalSpace / 2

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
            val absDistance = abs(childCenter - containerCenter)

            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * Only velocityX is read: a positive value counts as forward, and zero or a negative value
     * counts as backward.
     */
    override fun findTargetSnapPosition(layoutManager: LayoutManager, velocityX: Int, velocityY: Int): Int {

        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        var closestChildAfterCenter: View? = null
        var closestDistanceAfterCenter = Int.MAX_VALUE
        var closestChildBeforeCenter: View? = null
        var closestDistanceBeforeCenter = Int.MIN_VALUE

        val helper = mHorizontalHelper
        val childCount = layoutManager.childCount
        for (i in 0 until childCount) {

            val child = layoutManager.getChildAt(i)
            if (child == null) continue
            val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
            val containerCenter = helper.startAfterPadding + helper.totalSpace / 2
            val distanceCenter = childCenter - containerCenter

            // Keeps the child with the largest distance that is at most 0, which means at or left
            // of center. MIN_VALUE + 1 does not overflow. A child exactly on center (distance 0)
            // qualifies both here and in the next check.
            if (closestDistanceBeforeCenter + 1 <= distanceCenter && distanceCenter < 1) {
                closestDistanceBeforeCenter = distanceCenter
                closestChildBeforeCenter = child
            }

            // Keeps the child with the smallest distance that is 0 or more, which means at or
            // right of center.
            if (distanceCenter >= 0 && distanceCenter < closestDistanceAfterCenter) {
                closestDistanceAfterCenter = distanceCenter
                closestChildAfterCenter = child
            }
        }


        // Example: children at distances -200 and 500 give the 500 child on a forward fling and
        // the -200 child on a backward one.
        val forward = velocityX > 0
        // if scrolling forward and we found a view after center
        if (forward && closestChildAfterCenter != null) {
            return layoutManager.getPosition(closestChildAfterCenter)
        }
        // if scrolling backward and we found a view before center
        if (!forward && closestChildBeforeCenter != null) {
            return layoutManager.getPosition(closestChildBeforeCenter)
        }
        // if scrolling forward and we didn't find a view after center
        else if (forward) {
            if (closestChildBeforeCenter != null) {
                // Only children at or left of center were found, so the next adapter position is
                // the target; it is rejected if it lies past the last item.
                val target = layoutManager.getPosition(closestChildBeforeCenter) + 1
                return if (target < 0 || target >= itemCount) {
                    RecyclerView.NO_POSITION
                } else {
                    target
                }
            }
        }
        // if scrolling backward and we didn't find a view before center
        else {
            if (closestChildAfterCenter != null) {
                // This is the mirror case: the target is the position before the found right-side
                // child, and it is rejected if it falls below 0.
                val target = layoutManager.getPosition(closestChildAfterCenter) - 1
                return if (target < 0 || target >= itemCount) {
                    RecyclerView.NO_POSITION
                } else {
                    target
                }
            }
        }
        // NO_POSITION makes SnapHelper decline the fling, so the fling runs normally and the snap
        // happens once scrolling settles.
        return RecyclerView.NO_POSITION
    }

    private companion object
}
