/*
 * CoordinatorLayout that passes the coordinates of touch events seen during interception to an
 * optional listener, then lets normal handling continue.
 */
package ru.valvonex.client.screensimpl.content

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class TouchInterceptCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle) {
    interface OnChildTouched {
        fun onChildTouched(x: Float, y: Float)
    }

    var mOnChildTouched: OnChildTouched? = null
    /**
     * The listener gets every event that reaches interception, moves and ups included, with
     * coordinates relative to this layout.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (mOnChildTouched != null) {
            mOnChildTouched!!.onChildTouched(event.getX(), event.getY())
        }
        // The decision to intercept is left to CoordinatorLayout, so reporting never changes which
        // view handles the touch.
        return super.onInterceptTouchEvent(event)
    }

    fun setOnChildTouchedListener(onChildTouched: OnChildTouched) {
        mOnChildTouched = onChildTouched
    }
}
