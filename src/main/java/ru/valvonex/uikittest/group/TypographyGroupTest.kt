/*
 * Shows a white UiKitTextView in a given text style, with a label holding the style name plus its
 * text size and line height in dp. Both sizes are read from the style resource itself, so the
 * label reports what the style declares.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikit.R
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikittest.UiKitTest
import ru.valvonex.utils.ResourceUtils

class TypographyGroupTest constructor(override val title : String, val styleRes : Int) : UiKitTest() {

    override fun inflate(context: Context, root : FrameLayout): View {
        val textView : TextView = UiKitTextView(context, styleRes)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The result indices follow this array: index 0 is textSize and index 1 is kitLineHeight.
        var array = context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.textSize, R.attr.kitLineHeight))
        // A missing attribute gives 0 px. The dp value is truncated by toInt, so 15.9 dp shows as
        // 15.
        val textSize = ResourceUtils.pxToDp(array.getDimensionPixelSize(0, 0), context).toInt()
        val lineHeight = ResourceUtils.pxToDp(array.getDimensionPixelSize(1, 0), context).toInt()
        // For a title "Body" with 16 dp text and a 24 dp line height, the label reads "Body
        // (16/24)".
        textView.text = String.format("%s (%d/%d)", title, textSize, lineHeight)
        // The TypedArray is recycled only after both values are read, so the array is released
        // before the view is returned.
        array.recycle()
        return textView
    }

}
