/*
 * Rounds an image view by setting a GradientDrawable with the corner radius as its background and
 * turning on clipToOutline, so the image is clipped to that background's outline.
 */
package ru.valvonex.tools.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import ru.valvonex.tools.R
import ru.valvonex.utils.Assert

/**
 * mRounding defaults to Integer.MAX_VALUE, so without an XML value or argument the corner radius
 * is that maximum.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private var mRounding: Int = Integer.MAX_VALUE
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)) {
                mRounding = getDimensionPixelSize(R.styleable.RoundedImageView_rounding, mRounding)
                recycle()
            }
        }
        setRounding(mRounding)
    }

    /**
     * A caller's background is applied only at rounding 0; otherwise the call goes to Assert.fail
     * and the background is not set.
     */
    override fun setBackground(background: Drawable?) {
        //при закруглении фон уже занят GradientDrawable, задающим форму обрезки
        if (mRounding == 0) {
            clipToOutline = false
            super.setBackground(background)
        } else Assert.fail("Don't use background on RoundedImageView with roundings")
    }

    fun setRounding(radius: Int) {
        mRounding = radius
        if (mRounding != 0) {
            clipToOutline = true
            // super.setBackground bypasses the override above, which would refuse the shape when
            // rounding is not 0.
            super.setBackground(GradientDrawable().apply {
                cornerRadius = radius.toFloat()
            })
        } else {
            clipToOutline = false
        }
    }
}
