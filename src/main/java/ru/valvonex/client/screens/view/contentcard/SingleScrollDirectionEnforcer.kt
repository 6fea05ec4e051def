/*
 * Stops a horizontal RecyclerView from starting a drag when the finger has moved more vertically
 * than horizontally. As an item touch listener it tracks one pointer and records its offset from
 * where it went down, without ever consuming touches. As a scroll listener it checks that offset
 * when a drag begins and stops the scroll if vertical travel is larger. Both roles read and write
 * the same fields, so the object only works when it is registered both ways on the same list.
 */
package ru.valvonex.client.screens.view.contentcard

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE

import kotlin.math.abs

class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Offset of the tracked pointer from its starting point, in whole pixels; it is frozen once
     * dragging starts.
     */
    private var mDx: Int = 0
    private var mDy: Int = 0
    /**
     * Copy of the last scroll state reported, read by the touch handler to stop updating the
     * offsets during a drag.
     */
    private var mScrollState: Int = 0
    /**
     * The value -1 means no pointer has gone down yet.
     */
    private var mScrollPointerId = -1
    private var mInitialTouchX: Int = 0
    private var mInitialTouchY: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val prevState = mScrollState
        mScrollState = newState

        // Only the move from idle to dragging is checked, so a drag that interrupts a settling
        // fling is left alone.
        if (prevState == SCROLL_STATE_IDLE && newState == SCROLL_STATE_DRAGGING) {
            recyclerView.layoutManager?.let { lm ->
                val canScrollHorizontally = lm.canScrollHorizontally()

                if (canScrollHorizontally) {
                    // For example, an offset of 5 px sideways and 12 px down stops the list before
                    // it scrolls.
                    if (abs(mDy) > abs(mDx)) {
                        recyclerView.stopScroll()
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mScrollPointerId = event.getPointerId(0)
                // Adding 0.5 before truncating rounds a non-negative coordinate to the nearest
                // pixel: 10.6 becomes 11.
                mInitialTouchX = (event.x + 0.5f).toInt()
                mInitialTouchY = (event.y + 0.5f).toInt()
            }

            // A second finger takes over tracking and its own start point becomes the new origin.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = event.actionIndex
                mScrollPointerId = event.getPointerId(actionIndex)
                mInitialTouchX = (event.getX(actionIndex) + 0.5f).toInt()
                mInitialTouchY = (event.getY(actionIndex) + 0.5f).toInt()
            }

            // When the tracked pointer lifts, a remaining pointer becomes the tracked one.
            MotionEvent.ACTION_POINTER_UP -> {
                val actionIndex = event.actionIndex
                if (event.getPointerId(actionIndex) == mScrollPointerId) {
                    // The replacement is the pointer at index 1 if the lifted one was at index 0,
                    // otherwise index 0.
                    val newIndex = if (actionIndex == 0) 1 else 0
                    mScrollPointerId = event.getPointerId(newIndex)
                    mInitialTouchX = (event.getX(newIndex) + 0.5f).toInt()
                    mInitialTouchY = (event.getY(newIndex) + 0.5f).toInt()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(mScrollPointerId)
                // A move that no longer contains the tracked pointer is ignored.
                if (index < 0) return false
                // Offsets are recorded only until dragging starts, so they describe the motion
                // that triggered the drag.
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    val x = (event.getX(index) + 0.5f).toInt()
                    val y = (event.getY(index) + 0.5f).toInt()
                    mDx = x - mInitialTouchX
                    mDy = y - mInitialTouchY
                }
            }
        }
        // The list's own touch handling is never taken over.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        //no-op
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        /*no-op*/
    }
}
