/*
 * Suspends while the given scale animates to 1 with a 350 ms tween, then returns.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateScaleToOne(animatedScale: Animatable<Float, AnimationVector1D>) {
    animatedScale.animateTo(targetValue = 1f, tween(350))
}
