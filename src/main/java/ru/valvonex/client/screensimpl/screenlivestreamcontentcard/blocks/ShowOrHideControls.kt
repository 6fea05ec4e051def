package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun showOrHideControls(
    hide: Boolean,
    keepUp: Boolean,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
) {
    // keepUp overrides hide. With keepUp set, the controls animate in and stay shown.
    if (hide && !keepUp) {
        controlsAnimation.animateTo(0f, animationSpec = tween(200))
    } else {
        controlsAnimation.animateTo(1f, animationSpec = tween(200))
        // Unless kept up, the controls hide again after a pause
        if (!keepUp) {
            // Worked timing: 200 ms fade-in, 4000 ms shown, then a 200 ms fade-out.
            delay(TimeUnit.SECONDS.toMillis(4))
            controlsAnimation.animateTo(0f, animationSpec = tween(200))
        }
    }
}

/**
 * A tap on the player: hides the controls when any part of them shows, shows them otherwise. The
 * run started by the previous tap is cancelled first, so its delayed hide does not cut the new one
 * short.
 */
internal fun showOrHideControls(
    currentHideControlsJob: Ref.ObjectRef<Job?>,
    coroutineScope: CoroutineScope,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
    keepPlayerControlsUp: Boolean,
) {
    val hide = controlsAnimation.value > 0f
    currentHideControlsJob.element?.cancel()
    currentHideControlsJob.element = coroutineScope.launch {
        showOrHideControls(hide = hide, keepUp = keepPlayerControlsUp, controlsAnimation = controlsAnimation)
    }
}
