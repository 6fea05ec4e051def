/*
 * Horizontal row of toolbar views, centred vertically, that sizes itself to the sum of the item
 * widths and the tallest item's height, whatever sizes its parent offers.
 */
package ru.valvonex.client.screensimpl.content

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class ToolbarMenu(context: Context, vararg items: View) : LinearLayout(context) {
    val mItems: Array<View>

    init {
        mItems = items as Array<View>
        setGravity(Gravity.CENTER_VERTICAL)
        setOrientation(HORIZONTAL)
        for (view in items) addView(view)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        for (view in mItems) {
            // Each item is measured with UNSPECIFIED so it reports its natural size; e.g. items 48
            // and 56 wide and 40 and 44 tall give 104 by 44.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width += view.getMeasuredWidth()
            if (view.getMeasuredHeight() > height) height = view.getMeasuredHeight()
        }
        setMeasuredDimension(width, height)
    }
}
