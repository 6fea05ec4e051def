/*
 * An image-only back button whose size, padding, icon and per-state tint all come from a generated
 * style reader. It falls back to the backButtonHumet style when no defStyleRes is given, and its
 * measured size is fixed to the reader's width and height.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat

import ru.valvonex.uikit.generated.stylereaders.UiKitBackButtonStyleReader

class UiKitBackButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = R.style.backButtonHumet
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Pixel size read once from the style in init; nothing changes it afterwards.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    init {
        val reader = UiKitBackButtonStyleReader(context)
        reader.initialize(attrs, defStyleAttr, defStyleRes)

        mWidth = reader.width
        mHeight = reader.height
        this.setPadding(reader.padLeft, reader.padTop, reader.padRight, reader.padBottom)

        val icon = reader.icon

        // Paired with DEFAULT_STATES by index; the focused colour fills the first two slots.
        val colors = intArrayOf(
            reader.focusedIconColor,
            reader.focusedIconColor,
            reader.pressedIconColor,
            reader.defaultIconColor
        )
        val cl = ColorStateList(ViewStateHelper.DEFAULT_STATES, colors)
        // The tint is applied through the DrawableCompat wrapper so tinting also works on older
        // API levels.
        // The reader leaves icon null when the drawable can't be loaded: then no image is set.
        if (icon != null) {
            val wrapped = DrawableCompat.wrap(icon)
            DrawableCompat.setTintList(wrapped, cl)

            this.setImageDrawable(wrapped)
        }
    }

    /**
     * Ignores the parent's specs entirely: the view is always exactly mWidth by mHeight pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY)
        val hSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)

        super.onMeasure(wSpec, hSpec)
    }
}
