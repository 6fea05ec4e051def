/*
 * Adapts an optional three-argument function to ViewMeasuredListener, passing view, width and
 * height through; a null function makes each call do nothing.
 */
package ru.valvonex.utils

import android.view.View

class MeasureViewMeasuredListener(
    private val onViewMeasured: Function3<View, Int, Int, Unit>?
) : ViewUtils.ViewMeasuredListener {

    override fun onViewMeasured(view: View, width: Int, height: Int) {
        if (onViewMeasured != null) onViewMeasured.invoke(view, width, height)
    }

}
