/*
 * Sizes a FrameLayout so its height follows its width by a fixed ratio plus an optional fixed
 * extra height, with the width capped at a maximum. The ratio, width cap and extra height come
 * from constructor arguments or XML attributes, and onMeasure turns them into exact measure specs
 * for the children. Setters change the ratio or extra height at runtime, and a flag switches back
 * to ordinary FrameLayout measuring.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import kotlin.math.min

open class UiKitAspectRatioLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    aspectHeightRatio: Float = 1f, maxWidth: Int = Int.MAX_VALUE,
) : FrameLayout(context, attrs, defStyleAttr) {
    protected var mAspectHeightRatio: Float = 1f
    protected var mMaxWidth: Int = Int.MAX_VALUE
    protected var mDisableAspectRatio: Boolean = false

    protected var mExtraHeight: Int = 0

    /**
     * Constructor arguments are applied first, but when attrs is non-null the XML values replace
     * them, falling back to 1 and Int.MAX_VALUE even if the attribute is absent.
     */
    init {
        mAspectHeightRatio = aspectHeightRatio
        mMaxWidth = maxWidth

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitAspectRatioLayout)
            mAspectHeightRatio = typedArray.getFloat(R.styleable.UiKitAspectRatioLayout_uikit_aspectRatio, 1f)
            mMaxWidth = typedArray.getDimensionPixelSize(R.styleable.UiKitAspectRatioLayout_uikit_maxWidth, Int.MAX_VALUE)
            mExtraHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitAspectRatioLayout_uikit_extra_height, 0)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mDisableAspectRatio.not()) {
            // Takes the offered size whatever the spec mode; with a 1080 spec, a 720 cap, ratio
            // 0.5625 and extra 40, width is 720 and height 405 + 40 = 445.
            val width = min(mMaxWidth, MeasureSpec.getSize(widthMeasureSpec))
            // toInt truncates, so a fractional product loses its remainder before the extra height
            // is added.
            val height: Int = (width * mAspectHeightRatio).toInt() + mExtraHeight

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            // With aspect sizing off, the parent's specs pass through unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setAspectHeightRatio(aspectHeightRatio: Float) {
        mAspectHeightRatio = aspectHeightRatio
        // Setting a ratio also turns aspect sizing back on.
        mDisableAspectRatio = false

        this.invalidate()
    }

    /**
     * Turns aspect sizing off (the layout measures as a plain FrameLayout) or back on.
     */
    fun setDisableAspectRatio(disableAspectRatio: Boolean) {
        mDisableAspectRatio = disableAspectRatio

        this.invalidate()
    }

    fun setExtraHeight(extraHeight: Int) {
        // Added after the ratio product, so it stays fixed in pixels whatever the width.
        mExtraHeight = extraHeight

        this.invalidate()
    }
}
