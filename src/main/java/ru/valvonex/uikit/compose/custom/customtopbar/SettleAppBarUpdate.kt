/*
 * Per-frame animation callback that shifts a TopAppBarState's heightOffset by the change since the
 * previous frame. The shared FloatRefs pass the last value and the velocity between frames and
 * back to the caller.
 */
package ru.valvonex.uikit.compose.custom.customtopbar

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TopAppBarState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class SettleAppBarUpdate(
    private val lastValue: Ref.FloatRef,
    private val state: TopAppBarState,
    private val remainingVelocity: Ref.FloatRef,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animateSettleAppBarTo: AnimationScope<Float, AnimationVector1D>) {
        val delta = animateSettleAppBarTo.value - lastValue.element
        val initialHeightOffset = state.heightOffset
        state.heightOffset = initialHeightOffset + delta
        // The heightOffset setter can clamp, so the applied amount may fall short of delta. For
        // example, a delta of 10 with only 4 applied leaves 6, which is above 0.5 and stops the
        // animation.
        val consumed = abs(initialHeightOffset - state.heightOffset)
        lastValue.element = animateSettleAppBarTo.value
        remainingVelocity.element = animateSettleAppBarTo.velocity
        // Avoid rounding errors and stop if anything is unconsumed
        if (abs(delta - consumed) > 0.5f) animateSettleAppBarTo.cancelAnimation()
    }
}
