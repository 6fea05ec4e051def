/*
 * Frame layout that holds exactly one child control. It takes its padding from XML attributes and
 * passes its new size to ViewUtils.extendMinTouchArea whenever that size changes.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.valvonex.utils.ViewUtils

class UiKitControlWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        if (attrs != null) {
            // setPadding takes left, top, right, bottom, and any missing attribute gives 0.
            val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitControlWrapper)
            try {
                setPadding(
                    a.getDimensionPixelSize(1, 0),
                    a.getDimensionPixelSize(R.styleable.UiKitControlWrapper_wrapperTopPadding, 0),
                    a.getDimensionPixelSize(2, 0),
                    a.getDimensionPixelSize(R.styleable.UiKitControlWrapper_wrapperBottomPadding, 0)
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if reading a dimension
                // throws.
                a.recycle()
            }
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Every ViewGroup.addView overload ends in this one, so any second child throws.
        if (childCount > 0) {
            throw IllegalStateException("UiKitControlWrapper can host only one direct child")
        }
        super.addView(child, index, params)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            ViewUtils.extendMinTouchArea(this, w, h)
        }
    }
}
