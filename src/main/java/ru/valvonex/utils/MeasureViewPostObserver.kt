/*
 * Decides when a view's size is known and reports it once to a ViewMeasuredListener.
 * MeasureViewPostLayoutListener and ViewUtilsRunnable call check(), and counts is the countdown
 * shared between those calls. Each check either reports early once a real size is found, or
 * decrements counts and reports the current size when it reaches zero; reporting clears the view
 * reference.
 */
package ru.valvonex.utils

import android.view.View

internal class MeasureViewPostObserver(
    private val forced: Boolean,
    private val viewRef: Ref<View>,
    private val listener: ViewUtils.ViewMeasuredListener?
) {
    /**
     * Set to the number of checks to wait for; -1 after an early report, so later decrements pass
     * zero and never report again.
     */
    @Volatile
    var counts = 0

    fun check() {
        var width = 0
        var height = 0
        // Early detection is skipped when forced, or once counts is zero or below, so a forced
        // observer waits for the whole countdown.
        if (counts > 0 && !forced) {
            val viewRaw: View? = viewRef.value
            var checkViewW: View? = viewRaw
            var isOk = false
            if (checkViewW != null) {
                width = checkViewW.width
                height = checkViewW.height
                if (width > 0 && height > 0) {
                    isOk = true
                }
            }

            // The laid-out size is zero, so the view is measured with UNSPECIFIED specs to get its
            // wanted size; exceptions are swallowed and the measured values are read anyway.
            if (!isOk) {
                if (checkViewW != null) {
                    try {
                        checkViewW.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                    } catch (e: Exception) {

                    }
                    width = checkViewW.measuredWidth
                    height = checkViewW.measuredHeight
                    if (width > 0 && height > 0) {
                        isOk = true
                    }
                }
            }

            if (isOk) {
                listener?.onViewMeasured(checkViewW!!, width, height)
                counts = -1
                viewRef.value = null
                return
            }
        }
        // For example, counts 2 with a view that lays out and measures to zero: the first check
        // leaves 1, and the second reaches 0 and reports the view's current size, even if that is
        // 0.
        counts--
        if (counts == 0) {
            val viewFinal: View? = viewRef.value
            viewRef.value = null
            val view: View? = viewFinal
            if (view != null) {
                if (listener != null) {
                    listener.onViewMeasured(view, view.width, view.height)
                }
            }
        }
    }
}
