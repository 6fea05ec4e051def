/*
 * Animates the horizontal offset to the item's left edge, clamped so the item fits between the
 * screen paddings. It takes 350 ms, then sets the shared flag that marks the animation as done.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

internal suspend fun animateOffsetIntoBounds(
    paddingLeft: Ref.FloatRef, screenWidth: Float,
    itemWidth: Ref.FloatRef, paddingRight: Ref.FloatRef,
    animatedOffset: Animatable<Float, AnimationVector1D>,
    left: Ref.FloatRef,
    animationEnded: MutableState<Boolean>,
) {
    val min = paddingLeft.element
    val max = screenWidth - itemWidth.element - paddingRight.element
    // The bounds are ordered because coerceIn throws when min exceeds max. For example, padding
    // 16, screen 300, width 300 and right padding 16 give max -16, so the range becomes -16..16.
    val targetValue = left.element.coerceIn(min(min, max), max(min, max))
    animatedOffset.animateTo(targetValue, tween(350))
    animationEnded.value = true
}
