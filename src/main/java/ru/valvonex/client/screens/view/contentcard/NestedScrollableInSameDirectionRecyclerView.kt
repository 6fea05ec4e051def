/*
 * Lets a horizontally scrolling list sit inside a parent that also handles touches, by deciding
 * for each gesture whether the parent may intercept. This only applies when the list can scroll
 * horizontally at all. In that case it claims the gesture on ACTION_DOWN, then hands it back once
 * the finger has moved past the touch slop mostly vertically.
 */
package ru.valvonex.client.screens.view.contentcard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import kotlin.math.abs

import ru.valvonex.uikit.recycler.UiKitRecyclerView

class NestedScrollableInSameDirectionRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : UiKitRecyclerView(context, attrs, defStyle) {

    var mInitialX = 0f
    var mInitialY = 0f

    private val mTouchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (canScrollHorizontally(-1) || canScrollHorizontally(1)) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    mInitialX = e.x
                    mInitialY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - mInitialX
                    val dy = e.y - mInitialY

                    // Horizontal distance is halved, so horizontal motion wins only when it is
                    // more than twice the vertical motion: dx=30 and dy=20 give 15 against 20,
                    // which releases the gesture to the parent. While both stay under the slop,
                    // the claim made on ACTION_DOWN stands.
                    val absDX = abs(dx) / 2
                    val absDY = abs(dy)

                    if (absDX > mTouchSlop || absDY > mTouchSlop) {
                        if (absDY > absDX) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
