/*
 * Measured-size callback that passes width and height to ViewUtils.extendMinTouchArea for the
 * stored view, ignoring the measuredView argument.
 */
package ru.valvonex.utils

import android.view.View

internal class ExtendMinTouchAreaPost(
    private val view: View
) : Function3<View, Int, Int, Unit> {
    override fun invoke(
        measuredView: View,
        width: Int,
        height: Int
    ) {
        ViewUtils.extendMinTouchArea(
            view,
            width,
            height
        )
    }
}
