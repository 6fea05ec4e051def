/*
 * Fills the view with a radial gradient from the onboarding start color at its centre toward
 * on_primary10; onSizeChanged rebuilds the gradient for each new size and onDraw paints it, so
 * nothing appears before the first layout.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import kotlin.math.max

class OnboardingRadialGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    @ColorInt
    val mColors = intArrayOf(
        ContextCompat.getColor(getContext(), R.color.onboarding_gradient_start),
        ContextCompat.getColor(getContext(), R.color.on_primary10))
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mGradient: RadialGradient? = null

    // Draw a radius Gradient background
    public override fun onDraw(canvas: Canvas) {
        mGradient?.let {
            mPaint.isDither = true
            mPaint.shader = it

            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), mPaint)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        /* Отрисовываем градиент
           Координаты (w/2;h/2) - центр градиента
         */
        @ColorInt val colors = mColors
        // The radius is the longer side: a 400 by 800 view gets centre (200, 400) and radius 800,
        // past its farthest corner at about 447, so the end color is never fully reached.
        mGradient = RadialGradient(w / 2f, h / 2f, max(h, w).toFloat(), colors, null, Shader.TileMode.CLAMP)
    }
}
