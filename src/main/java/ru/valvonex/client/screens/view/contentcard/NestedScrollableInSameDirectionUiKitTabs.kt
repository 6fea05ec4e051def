/*
 * Keeps horizontal drags on a horizontally scrollable tab strip inside a parent that also scrolls,
 * and hands mostly vertical drags back to the parent. On down it stops the parent from
 * intercepting. On each move past the touch slop it compares halved horizontal travel with
 * vertical travel to decide who owns the gesture. Interception itself is always left to UiKitTabs.
 */
package ru.valvonex.client.screens.view.contentcard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import kotlin.math.abs

import ru.valvonex.uikit.tabs.UiKitTabs

class NestedScrollableInSameDirectionUiKitTabs @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UiKitTabs(context, attributeSet, defStyleAttr) {

    /**
     * Read lazily from the view's context on first use and then kept; it is the distance in pixels
     * a finger must travel before a move counts as a drag.
     */
    private val mTouchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private var mInitialX: Float = 0f
    private var mInitialY: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the strip cannot scroll either way, nothing here runs and the parent keeps its
        // normal interception.
        if (canScrollHorizontally(-1) || (canScrollHorizontally(1))) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    mInitialX = ev.x
                    mInitialY = ev.y

                    // The gesture is claimed at once so the parent cannot take it before the drag
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentX = ev.x
                    val currentY = ev.y
                    val horizontalDelta = currentX - mInitialX
                    val verticalDelta = currentY - mInitialY
                    // Halving makes vertical win unless horizontal travel is more than twice as
                    // large: a move of 30 px sideways and 20 px down compares 15 with 20, so the
                    // parent gets the gesture back.
                    val absHorizontalDelta = abs(horizontalDelta) / 2
                    val absVerticalDelta = abs(verticalDelta)

                    // Below the slop the earlier claim from the down event stays in force.
                    if (absHorizontalDelta > mTouchSlop || absVerticalDelta > mTouchSlop) {
                        if (absVerticalDelta > absHorizontalDelta) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
