/*
 * Forwards the measured view, width and height to an optional function; a null function turns each
 * call into a no-op.
 */
package ru.valvonex.utils

import android.view.View

class MeasureViewPostMeasuredListener(val onViewMeasured: Function3<View, Int, Int, Unit>?):
    ViewUtils.ViewMeasuredListener {
    override fun onViewMeasured(view: View, width: Int, height: Int) {
        onViewMeasured?.invoke(view, width, height)
    }
}
