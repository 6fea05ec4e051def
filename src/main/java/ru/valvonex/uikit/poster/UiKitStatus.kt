/*
 * Provides a text view whose text colour comes from a separate status style, applied on top of its
 * text style. setStatusStyle reads colours from the UiKitStatus styleable and maps them onto
 * ViewStateHelper.DEFAULT_STATES.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.StyleRes
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.ViewStateHelper

class UiKitStatus : UiKitTextView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, @StyleRes textViewStyleRes: Int) : super(context, textViewStyleRes)
    /**
     * The status style is applied after the text style, so its colours replace any text colour the
     * text style set.
     */
    constructor(context: Context, @StyleRes textViewStyleRes: Int, @StyleRes statusStyleRes: Int) : super(context, textViewStyleRes) {
        setStatusStyle(statusStyleRes)
    }

    fun setStatusStyle(@StyleRes styleResId: Int) {
        if (styleResId != 0) {
            // A zero style id leaves the current colours untouched. Attributes missing from the
            // style read as 0, a fully transparent colour, and the typed array is recycled once it
            // has been read.
            val typedArray = context.obtainStyledAttributes(styleResId, R.styleable.UiKitStatus)
            val textColors = ColorStateList(
                    ViewStateHelper.DEFAULT_STATES,
                    intArrayOf(
                            typedArray.getColor(0, 0),
                            typedArray.getColor(0, 0),
                            typedArray.getColor(3, 0),
                            typedArray.getColor(2, 0)
                    )
            )
            setTextColor(textColors)
            typedArray.recycle()
        }
    }
}
