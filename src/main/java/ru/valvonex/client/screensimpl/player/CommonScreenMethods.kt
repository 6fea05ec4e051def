/*
 * Animates the player controls between 0 (hidden) and 1 (shown) inside a child of uiJob. Each call
 * cancels the earlier children first, so the newest request wins and an old auto-hide timer cannot
 * fire after it.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Показать или спрятать контролы плеера.
 * Если контролы показаны и не [keepAfterShow], спрятать их через [autoHideDelayMs] миллисекунд.
 */
fun showOrHideControls(
    coroutineScope: CoroutineScope,
    uiJob: Job,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
    hide: Boolean,
    keepAfterShow: Boolean = false,
    isImmediate: Boolean = false,
    autoHideDelayMs: Long = 1800,
    onAutoHide: (() -> Unit)? = null
) {
    uiJob.cancelChildren()
    coroutineScope.launch(uiJob) {
        // Immediate requests jump with snap; otherwise every step tweens over 200 ms.
        val animationSpec: AnimationSpec<Float> = if (isImmediate) {
            snap()
        } else {
            tween(200)
        }
        if (hide) {
            controlsAnimation.animateTo(0f, animationSpec)
        } else {
            controlsAnimation.animateTo(targetValue = 1f, animationSpec = animationSpec)
            if (!keepAfterShow) {
                // Wait autoHideDelayMs (1800 ms by default), hide with the same spec, then call
                // onAutoHide; if the job is cancelled during the wait, both are skipped.
                delay(autoHideDelayMs)
                controlsAnimation.animateTo(targetValue = 0f, animationSpec = animationSpec)
                onAutoHide?.invoke()
            }
        }
    }
}
