package ru.valvonex.uikit

import android.animation.ArgbEvaluator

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
}
