/*
 * A vertical RecyclerView that lets a nested child take touches first while that child scrolls
 * vertically, and takes over only when the child cannot scroll further. The nested-scroll
 * callbacks record the current target and whether it moved or hit its limit. dispatchTouchEvent
 * reads those flags to decide whether to deliver an event to itself a second time. Layout and
 * measure failures are caught and logged instead of propagated.
 */
package ru.valvonex.client.screensimpl.chat

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.utils.ViewUtils

internal class NestedVerticalRecyclerView : RecyclerView, NestedScrollingParent {

    companion object {
        private const val TAG = "NestedVerticalRecyclerView"
    }

    /**
     * This is true only during the first dispatch in dispatchTouchEvent. While it is set,
     * onInterceptTouchEvent returns false, so children get the event without interception.
     */
    private var mSkipsTouchInterception = false
    /**
     * These three fields describe the active vertical nested scroll. They are set in
     * onNestedScrollAccepted, updated by onNestedScroll and cleared together in
     * onStopNestedScroll.
     */
    private var mNestedScrollTarget: View? = null
    private var mNestedScrollTargetIsBeingDragged = false
    private var mNestedScrollTargetWasUnableToScroll = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Если есть вложенная цель скролла, сначала отдаем касание ей
        val shouldFallbackToSelf = mNestedScrollTarget != null
        if (shouldFallbackToSelf) {
            // Skip touch interception by this view.
            mSkipsTouchInterception = true
        }
        var handled = super.dispatchTouchEvent(event)
        if (shouldFallbackToSelf) {
            mSkipsTouchInterception = false
            // The same event goes through super.dispatchTouchEvent a second time when the child
            // returned false or reported no room to scroll. This time interception is allowed, so
            // this list can scroll instead.
            if (!handled || mNestedScrollTargetWasUnableToScroll) {
                // Fall back to the recycler view itself.
                handled = super.dispatchTouchEvent(event)
            }
        }
        return handled
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return !mSkipsTouchInterception && super.onInterceptTouchEvent(e)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            super.onLayout(changed, l, t, r, b)
        } catch (e: Throwable) {
            Log.d(TAG, "Exception in onLayout, View: ${ViewUtils.describe(this)}")
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        try {
            super.onMeasure(widthSpec, heightSpec)
        } catch (e: Throwable) {
            // onMeasure must still set a measured size, so a failed measure leaves this view at 0
            // by 0 rather than with none.
            setMeasuredDimension(0, 0)
            Log.d(TAG, "Exception in onMeasure, View: ${ViewUtils.describe(this)}")
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        when {
            // Only the recorded target counts. Once it has consumed movement, the flags stay fixed
            // until the scroll stops, so the list does not take over in the middle of a drag.
            target != mNestedScrollTarget || mNestedScrollTargetIsBeingDragged -> {}
            dyConsumed != 0 -> {
                mNestedScrollTargetIsBeingDragged = true
                mNestedScrollTargetWasUnableToScroll = false
            }
            // The child had leftover distance but moved none, for example a list already at its
            // top. Clearing the disallow flag on its parent lets interception happen again.
            dyConsumed == 0 && dyUnconsumed != 0 -> {
                mNestedScrollTargetWasUnableToScroll = true
                target.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        // Horizontal-only nested scrolls are not recorded, so they never change touch routing.
        if ((axes and View.SCROLL_AXIS_VERTICAL) != 0) {
            mNestedScrollTarget = target
            mNestedScrollTargetIsBeingDragged = false
            mNestedScrollTargetWasUnableToScroll = false
        }
        super.onNestedScrollAccepted(child, target, axes)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return (axes and View.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStopNestedScroll(target: View) {
        mNestedScrollTarget = null
        mNestedScrollTargetIsBeingDragged = false
        mNestedScrollTargetWasUnableToScroll = false
    }
}
