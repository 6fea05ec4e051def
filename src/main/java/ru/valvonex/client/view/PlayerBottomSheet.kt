/*
 * A layout that either passes touches to its children as usual or swallows all of them. While
 * swallowing, it fires a listener when a finger lifts below a set screen Y. The setters and the
 * public fields configure this, and by default touches pass through.
 */
package ru.valvonex.client.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class PlayerBottomSheet @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    @JvmField
    var mShouldDispatchEventToChildren = true
    @JvmField
    var mBottomYForIntercept = 0
    @JvmField
    var mInterceptClickListener: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (mShouldDispatchEventToChildren) {
            super.dispatchTouchEvent(ev)
        } else {
            // rawY is a screen-absolute position, so mBottomYForIntercept must also be in screen
            // coordinates. Only ACTION_UP below that line triggers the listener.
            if (ev.action == MotionEvent.ACTION_UP && ev.rawY > mBottomYForIntercept) {
                mInterceptClickListener?.invoke()
            }
            // Every event is consumed while dispatch is off, so children receive none of them.
            true
        }
    }

    fun setShouldDispatchEventToChildren(shouldDispatchEventToChildren: Boolean) {
        mShouldDispatchEventToChildren = shouldDispatchEventToChildren
    }

    fun setBottomYForIntercept(bottomY: Int) {
        mBottomYForIntercept = bottomY
    }

    fun setInterceptClickListener(interceptClickListener: (() -> Unit)?) {
        mInterceptClickListener = interceptClickListener
    }
}
