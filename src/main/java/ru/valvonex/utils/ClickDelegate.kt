/*
 * A TouchDelegate that clicks the mapped view whose rectangle holds the finger-up point.
 * ACTION_DOWN is always claimed so that the rest of the gesture reaches it. On ACTION_UP, the
 * first match in HashMap order gets performClick. Any other action, or an up outside every
 * rectangle, returns false.
 */
package ru.valvonex.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class ClickDelegate(bounds: Rect, delegate: View) : TouchDelegate(bounds, delegate) {
    /**
     * More views can be added with their rectangles; the constructor's pair is the first entry.
     */
    @JvmField
    val mDelegateViews = HashMap<View, Rect>()

    init {
        mDelegateViews[delegate] = bounds
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var isConsumed = false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isConsumed = true
            }

            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()

                val iterator = mDelegateViews.keys.iterator()
                while (iterator.hasNext()) {
                    val targetView = iterator.next()
                    if (mDelegateViews.getValue(targetView).contains(x, y)) {
                        targetView.performClick()
                        return true
                    }
                }
            }
        }

        return isConsumed
    }
}
