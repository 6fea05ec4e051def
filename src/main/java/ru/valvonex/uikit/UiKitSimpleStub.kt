/*
 * A plain View whose background is built once, at construction, from the simpleStubFillColor
 * resource and the filled flag.
 */
package ru.valvonex.uikit

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

class UiKitSimpleStub @JvmOverloads
constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr: Int = 0, filled: Boolean = false)
: View(context, attrs, defStyleAttr) {

    init {
        background = ViewStateHelper.createDrawable(
                if (filled) 1 else 0,
                ContextCompat.getColor(context, R.color.simpleStubFillColor),
                0
        )
    }
}
