/*
 * Shows a colored shape as the background of a single child View, tinted and sized from style
 * resources and optionally wrapped in ShadowDrawableWrapper. The constructor reads three XML
 * attributes and feeds them to the size, style and shadow properties. Each setter loads its style
 * and then rebuilds the background through updateBackground. Tint, corner radius and shadow
 * parameters stay on shared fields, so each setter's effect carries into later rebuilds.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout


import ru.valvonex.client.R

class UiKitBulbNew : FrameLayout {

    val mView: View
    val mDrawable: GradientDrawable
    /**
     * Set only by the uiKitStyle setter; while it is null no shadow is drawn, even when
     * isShadowEnabled is true.
     */
    var mShadowParameters: ShadowDrawableWrapper.Parameters? = null

    var isShadowEnabled = false
        set(value) {
            field = value
            updateBackground()
        }
    var uiKitStyle: Int? = null
        set(value) {
            field = value
            if (value == null) return
            // Index 0 is the color; the shadow's values are read by name. Missing entries read as 0.
            val a = context.obtainStyledAttributes(value, R.styleable.UiKitBulbStyle)
            mDrawable.setColorFilter(PorterDuffColorFilter(a.getColor(0, 0), PorterDuff.Mode.SRC_IN))
            mShadowParameters = ShadowDrawableWrapper.Parameters(
                a.getColor(R.styleable.UiKitBulbStyle_shadowColor, 0),
                a.getDimensionPixelSize(R.styleable.UiKitBulbStyle_shadowRadius, 0),
                a.getDimensionPixelSize(R.styleable.UiKitBulbStyle_shadowDx, 0),
                a.getDimensionPixelSize(R.styleable.UiKitBulbStyle_shadowDy, 0))
            updateBackground()
            a.recycle()
        }
    var uiKitSize: Int? = null
        set(value) {
            field = value
            if (value == null) return
            val a = context.obtainStyledAttributes(value, R.styleable.UiKitBulbSize)
            // Relies on mView already being added to this FrameLayout, so the cast holds; the size
            // style's width and height replace the WRAP_CONTENT values.
            val params = mView.layoutParams as LayoutParams
            val width = a.getDimensionPixelSize(R.styleable.UiKitBulbSize_width, 0)
            params.width = width
            val height = a.getDimensionPixelSize(0, 0)
            params.height = height
            mDrawable.cornerRadius = a.getDimensionPixelSize(R.styleable.UiKitBulbSize_radius, 0).toFloat()
            updateBackground()
            a.recycle()
        }


    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {

        // Lets content drawn past the child's bounds stay visible instead of being cut off by this
        // layout.
        clipChildren = false
        clipToPadding = false

        mDrawable = GradientDrawable()

        mView = View(context)
        addView(mView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // attribute indices: 0 - shadow flag, 1 - size style, 2 - color style
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitBulb)
        // These setters use mDrawable and mView, so both must exist before this point; the shadow
        // flag comes last, so the final updateBackground sees the parameters loaded from the
        // style.
        uiKitSize = a.getResourceId(1, R.style.bulbSizeMukos)
        uiKitStyle = a.getResourceId(2, R.style.bulbStyleDwafa)
        isShadowEnabled = a.getBoolean(0, false)
        a.recycle()
    }

    /**
     * Each shadowed call wraps the same mDrawable in a new ShadowDrawableWrapper, so tint and
     * corner radius carry over either way.
     */
    fun updateBackground() {
        if (isShadowEnabled && mShadowParameters != null) {
            mView.background = ShadowDrawableWrapper(mDrawable).apply {
                setShadow(mShadowParameters!!)
            }
        } else {
            mView.background = mDrawable
        }
    }
}
