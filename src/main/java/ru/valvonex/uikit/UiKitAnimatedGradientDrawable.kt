package ru.valvonex.uikit

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Same as UiKitGradientDrawable2 with the same parameters and a rounding that defaults to 0.
 */
@StabilityInferred(parameters = 0)
class UiKitAnimatedGradientDrawable(
    params: UiKitGradientDrawable2.GradientParams,
    rounding: Float = 0f,
) : UiKitGradientDrawable2(params, rounding) {
    private val evaluator = ArgbEvaluator()
    private var params: UiKitGradientDrawable2.GradientParams = params
    private var animator: ValueAnimator? = null

    /** Sets the gradient's two colours at once, keeping its points. */
    fun setColors(startColor: Int, endColor: Int) {
        animator?.cancel()
        applyColors(startColor, endColor)
    }

    /** Moves the gradient's colours to those of [params] over [duration] ms; null params leave them. */
    fun animateColors(params: UiKitGradientDrawable2.GradientParams?, duration: Long) {
        if (params != null) animateColors(params.startColor, params.endColor, duration)
    }

    /** Moves the gradient's colours from the current ones to [startColor] and [endColor] over [duration] ms. */
    fun animateColors(startColor: Int, endColor: Int, duration: Long) {
        animator?.cancel()
        val fromStart = params.startColor
        val fromEnd = params.endColor
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration).apply {
            addUpdateListener {
                val fraction = it.animatedFraction
                applyColors(
                    evaluator.evaluate(fraction, fromStart, startColor) as Int,
                    evaluator.evaluate(fraction, fromEnd, endColor) as Int,
                )
            }
            start()
        }
    }

    private fun applyColors(startColor: Int, endColor: Int) {
        params = params.copy(startColor = startColor, endColor = endColor)
        shaderFactory = UiKitGradientDrawable2.GradientShaderFactory(params)
        // The shader is made from the factory when the bounds change.
        onBoundsChange(bounds)
        invalidateSelf()
    }
}
