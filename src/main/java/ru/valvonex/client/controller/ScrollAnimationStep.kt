/*
 * Acts as the per-frame step of a decay animation that scrolls a lazy layout toward a fixed
 * offset. The animated value is clamped to delta, and only the increase since the previous frame
 * is scrolled. The animation is cancelled once the clamp is reached or the layout consumes less
 * than requested.
 */
package ru.valvonex.client.controller

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope

import kotlin.jvm.internal.Ref

class ScrollAnimationStep(
    private val delta: Float,
    private val previousValue: Ref.FloatRef,
    private val scope: LazyLayoutScrollScope,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animateDecayScope: AnimationScope<Float, AnimationVector1D>) {
        // A zero delta clamps every frame to 0, so nothing is scrolled.
        val coercedValue = if (delta > 0) {
            animateDecayScope.value.coerceAtMost(delta)
        } else if (delta < 0) {
            animateDecayScope.value.coerceAtLeast(delta)
        } else {
            0f
        }
        // For example, with delta 100, previous 90 and animated value 120: the value is clamped to
        // 100, scrollBy(10) is called, the animation is cancelled because 100 differs from 120,
        // and previous becomes 100.
        val value = coercedValue - previousValue.element
        val consumed = scope.scrollBy(value)
        if (value != consumed || coercedValue != animateDecayScope.value) {
            animateDecayScope.cancelAnimation()
        }
        // Advances by the requested amount, not by what scrollBy consumed.
        previousValue.element += value
    }
}
