/*
 * Fades the controls' alpha between 0 and 1 over 200 ms. keepUp overrides hide, so hide=true with
 * keepUp=true still shows the controls.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

private suspend fun controlsFadeJob(
    hide: Boolean,
    keepUp: Boolean,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
) {
    if (hide && !keepUp) {
        controlsAnimation.animateTo(0f, animationSpec = tween(durationMillis = 200))
    } else {
        controlsAnimation.animateTo(1f, animationSpec = tween(durationMillis = 200))
        if (!keepUp) {
            // Cancelling the calling job during this four-second wait leaves the controls visible.
            delay(4000)
            controlsAnimation.animateTo(0f, animationSpec = tween(durationMillis = 200))
        }
    }
}
