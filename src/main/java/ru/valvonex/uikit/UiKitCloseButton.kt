/*
 * A close button whose image is a per-state drawable list built from two styles: commonStyle
 * supplies size, padding and the icon resource, and style supplies per-state opacities and colour
 * keys. Each setter re-reads its style and rebuilds the image through createDrawable, which needs
 * data from both. Property initializers do not run setters, so init assigns commonStyle explicitly
 * and then assigns style from the closeButtonStyle attribute. Until style is set, the image is
 * null.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.StyleableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import ru.valvonex.utils.ResourceUtils

class UiKitCloseButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // styled properties
    private var mHeight: Int = 0
    private var mWidth: Int = 0
    private var mIconRes: Int = DEFAULT_ICON
    /**
     * Setting this re-reads height, width, padding and the icon resource, then rebuilds the
     * drawable with whatever opacities and keys style last provided.
     */
    var commonStyle: Int = DEFAULT_COMMON_STYLE
        set(resId) {
            field = resId
            val ta = context.obtainStyledAttributes(resId, R.styleable.UiKitCloseButtonCommonStyle)
            mHeight = ta.getDimensionPixelSize(R.styleable.UiKitCloseButtonCommonStyle_height, 0)
            mWidth = ta.getDimensionPixelSize(R.styleable.UiKitCloseButtonCommonStyle_width, 0)
            this.setPadding(
                ta.getDimensionPixelSize(R.styleable.UiKitCloseButtonCommonStyle_padLeft, 0),
                ta.getDimensionPixelSize(R.styleable.UiKitCloseButtonCommonStyle_padTop, 0),
                ta.getDimensionPixelSize(R.styleable.UiKitCloseButtonCommonStyle_padRight, 0),
                ta.getDimensionPixelSize(R.styleable.UiKitCloseButtonCommonStyle_padBottom, 0)
            )
            mIconRes = ta.getResourceId(R.styleable.UiKitCloseButtonCommonStyle_icon, DEFAULT_ICON)
            ta.recycle()

            this.setImageDrawable(createDrawable())
        }
    /**
     * Opacities in DEFAULT_STATES order as 0–255 values; null until style is first set.
     */
    private var mAlpha: IntArray? = null
    /**
     * Colour keys paired by index with DEFAULT_STATES; a missing attribute is stored as an empty
     * string, so the array holds no nulls.
     */
    private var mIconColorKeys: Array<String>? = null
    /**
     * Setting this replaces the opacities and colour keys for four states, in the order focused,
     * pressed, touched, idle, then rebuilds the drawable.
     */
    var style: Int = DEFAULT_STYLE
        set(resId) {
            field = resId
            val ta = context.obtainStyledAttributes(resId, R.styleable.UiKitCloseButtonStyle)

            mAlpha = intArrayOf(
                getOpacity(ta, R.styleable.UiKitCloseButtonStyle_focusedIconOpacity),
                getOpacity(ta, R.styleable.UiKitCloseButtonStyle_pressedIconOpacity),
                getOpacity(ta, R.styleable.UiKitCloseButtonStyle_touchedIconOpacity),
                getOpacity(ta, R.styleable.UiKitCloseButtonStyle_idleIconOpacity)
            )
            mIconColorKeys = arrayOf(
                ta.getString(R.styleable.UiKitCloseButtonStyle_focusedIconColorKey) ?: "",
                ta.getString(R.styleable.UiKitCloseButtonStyle_pressedIconColorKey) ?: "",
                ta.getString(R.styleable.UiKitCloseButtonStyle_touchedIconColorKey) ?: "",
                ta.getString(R.styleable.UiKitCloseButtonStyle_idleIconColorKey) ?: ""
            )
            ta.recycle()

            this.setImageDrawable(createDrawable())
        }

    init {
        // set default values
        this.commonStyle = DEFAULT_COMMON_STYLE
        // attrs override
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiKitCloseButton, defStyleAttr, defStyleRes)

        this.style = ta.getResourceId(R.styleable.UiKitCloseButton_closeButtonStyle, DEFAULT_STYLE)

        ta.recycle()
    }

    /**
     * Loads the icon once per state with that state's colour key and passes the drawables and
     * opacities to generateStateList. It returns null while either array is unset. Index i walks
     * the keys in step with DEFAULT_STATES.
     */
    private fun createDrawable(): Drawable? {
        val iconUrls = mIconColorKeys
        if (iconUrls != null && mAlpha != null) {
            var i = 0

            val states = ViewStateHelper.DEFAULT_STATES
            val drawables = ArrayList<Drawable?>(states.size)
            for (state in states) {
                val drawable = ResourceUtils.getDrawableWithKey(context, mIconRes, iconUrls[i])
                drawables.add(drawable)
                i++
            }
            return ViewStateHelper.generateStateList(states, drawables.toTypedArray(), mAlpha!!)
        }
        return null
    }

    /**
     * Reads the referenced float resource and scales it to 0–255, truncating, so 0.5 gives 127.
     * The attribute has to name a float resource, since its id goes straight to getFloat.
     */
    private fun getOpacity(ta: TypedArray, @StyleableRes id: Int): Int {
        val rId = ta.getResourceId(id, 0)
        return (ResourcesCompat.getFloat(this.resources, rId) * 255).toInt()
    }

    /**
     * Always measures exactly mWidth by mHeight from commonStyle, ignoring the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY)
        val hSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)

        super.onMeasure(wSpec, hSpec)
    }

    companion object {
        @java.lang.Deprecated
        private val DEFAULT_COMMON_STYLE = R.style.closeButtonCommonStyle
        @java.lang.Deprecated
        private val DEFAULT_STYLE = R.style.closeButtonDefault
        @java.lang.Deprecated
        private val DEFAULT_ICON = R.drawable.ui_kit_close_16
    }
}
