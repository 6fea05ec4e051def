/*
 * A padded, coloured bar with one styled caption, all taken from a style reader. After the normal
 * measure, onMeasure caps the caption and the bar at their style maxima by setting layout heights
 * and asking for another layout.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.StringRes

import ru.valvonex.uikit.generated.stylereaders.UiKitWarningStripeStyleReader

class UiKitWarningStripe @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var mCaption: UiKitTextView = UiKitTextView(context)
    /**
     * 0 here and in mCaptionMaxHeight means no cap.
     */
    private var mMaxHeight: Int = 0
    private var mCaptionMaxHeight: Int = 0

    /**
     * captionText and setCaptionText both write the caption, but the resource form leaves
     * captionText unchanged.
     */
    var captionText: CharSequence? = null
        set(value) {
            field = value
            mCaption.text = value
    }

    init {
        val styleReader = UiKitWarningStripeStyleReader(context)
        styleReader.initialize(attrs, defStyleAttr, defStyleRes)

        mMaxHeight = styleReader.heightMax
        mCaptionMaxHeight = styleReader.captionHeightMax

        setBackgroundColor(styleReader.fillColor)
        setPadding(styleReader.padLeft, styleReader.padTop, styleReader.padRight, styleReader.padBottom)
        mCaption.also {
            it.setStyle(styleReader.captionTypo)
            it.setTextColor(styleReader.captionTextColor)
            it.maxLines = styleReader.captionLineCountMax
        }
        addView(mCaption, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, styleReader.captionTextGravityX))
    }

    fun setCaptionText(@StringRes resId: Int) {
        mCaption.setText(resId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val captionHeight = mCaption.measuredHeight
        val captionMaxHeight = mCaptionMaxHeight
        // A caption measured at 120 px under an 80 px cap gets height 80, which takes effect on
        // the next layout pass.
        if (captionHeight > captionMaxHeight && captionMaxHeight != 0) {
            mCaption.layoutParams.height = captionMaxHeight
            mCaption.requestLayout()
        }

        // The bar's own cap works the same way through its own layoutParams.
        if (measuredHeight > mMaxHeight && mMaxHeight != 0) {
            layoutParams.height = mMaxHeight
            requestLayout()
        }
    }

}
