/*
 * Draws one shape as the background of a single child View. A size style sets the child's width,
 * height and corner radius. A color style tints the shape and prepares shadow parameters, and a
 * flag wraps the shape in a ShadowDrawableWrapper. Each of the three setters ends in
 * updateBackground, which rebuilds the background from the current state, so they can be set in
 * any order.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StyleRes

import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils

/**
 * Кружок
 */
class UiKitBulb @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val mView: View
    private val mDrawable: GradientDrawable

    @StyleRes
    var uiKitSize: Int? = null
        set(value) {
            field = value
            value?.let {
                val typedArray = context.obtainStyledAttributes(value, R.styleable.UiKitBulbSize)
                // This cast holds because init adds mView to this FrameLayout.
                val params: LayoutParams = mView.layoutParams as LayoutParams
                params.width = typedArray.getDimensionPixelSize(R.styleable.UiKitBulbSize_width, 0)
                params.height = typedArray.getDimensionPixelSize(R.styleable.UiKitBulbSize_height, 0)
                mView.layoutParams = params
                mDrawable.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.UiKitBulbSize_radius, 0).toFloat()
                updateBackground()
                typedArray.recycle()
            }
        }

    @StyleRes
    var uiKitStyle: Int? = null
        set(value) {
            field = value
            value?.let {
                val typedArray = context.obtainStyledAttributes(value, R.styleable.UiKitBulbStyle)
                // SRC_IN paints the shape in the style color while keeping its outline; a missing
                // color reads as 0, which is fully transparent.
                mDrawable.colorFilter = PorterDuffColorFilter(typedArray.getColor(R.styleable.UiKitBulbStyle_backgroundColor, 0), PorterDuff.Mode.SRC_IN)
                mShadowParameters = ShadowDrawableWrapper.Parameters(typedArray.getColor(R.styleable.UiKitBulbStyle_shadowColor, 0), typedArray.getDimensionPixelSize(R.styleable.UiKitBulbStyle_shadowRadius, 0), typedArray.getDimensionPixelSize(R.styleable.UiKitBulbStyle_shadowDx, 0), typedArray.getDimensionPixelSize(R.styleable.UiKitBulbStyle_shadowDy, 0))
                updateBackground()
                typedArray.recycle()
            }
        }

    var isShadowEnabled = false
        set(value) {
            field = value
            updateBackground()
        }

    private lateinit var mShadowParameters: ShadowDrawableWrapper.Parameters

    fun setSize(sizeName: String) {
        // Blank names are ignored. Otherwise the style name is "bulbSize" followed by sizeName
        // after StringUtils.capitalizeFirst.
        if (!sizeName.isBlank()) uiKitSize = ResourceUtils.getStyleId(context, "bulbSize${StringUtils.capitalizeFirst(sizeName)}")
    }

    private fun updateBackground() {
        // The isInitialized check covers calls made before uiKitStyle is set, such as from the
        // uiKitSize setter in init; those calls use the plain drawable. A new wrapper is built on
        // every call.
        if (isShadowEnabled && ::mShadowParameters.isInitialized) {
            val shadowDrawableWrapper = ShadowDrawableWrapper(mDrawable)
            shadowDrawableWrapper.setShadow(mShadowParameters)
            mView.background = shadowDrawableWrapper
        } else {
            mView.background = mDrawable
        }
    }

    init {
        clipChildren = false
        // Turned off so that anything the child draws outside its bounds is not cut off by this
        // frame.
        clipToPadding = false
        mView = View(context)
        mDrawable = GradientDrawable()
        addView(mView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitBulb)
        // The size is applied first, while no shadow parameters exist yet. The style then fills
        // them, and the shadow flag is applied last.
        uiKitSize = typedArray.getResourceId(R.styleable.UiKitBulb_uiKitBulbSize, DEFAULT_SIZE)
        uiKitStyle = typedArray.getResourceId(R.styleable.UiKitBulb_uiKitBulbStyle, DEFAULT_STYLE)
        isShadowEnabled = typedArray.getBoolean(R.styleable.UiKitBulb_uiKitBulbShadow, false)
        typedArray.recycle()
    }

    companion object {
        @StyleRes
        val DEFAULT_SIZE = R.style.bulbSizeS

        @StyleRes
        val DEFAULT_STYLE = R.style.bulbStylePrimary
    }
}
