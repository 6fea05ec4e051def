/*
 * Sets one list item's alpha for its phase: it fades in over 500 ms after an optional delay, or
 * fades out over 250 ms, and then passes the item id to onEntered or onExited.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay
import ru.valvonex.uikit.compose.tweenIfSupported

private suspend fun runItemAlphaAnimation(
    phase: Phase,
    alpha: Animatable<Float, AnimationVector1D>,
    onExited: (Long) -> Unit,
    id: Long,
    calculatedVisibility: Boolean,
    enterDelayMs: Long?,
    onEntered: (Long) -> Unit,
) {
    when (phase) {
        Phase.Visible -> {
            // Already at target alpha — nothing to do.
            if (alpha.value == 1f) return
            alpha.snapTo(1f)
        }

        Phase.Entering -> {
            // An entering item waits until visibility has been calculated. Returning here leaves
            // alpha unchanged and skips onEntered.
            if (!calculatedVisibility) return
            alpha.snapTo(0f)
            // No enter delay — animate without waiting.
            val delayMs = enterDelayMs ?: 0L
            if (delayMs > 0L) delay(delayMs)
            alpha.animateTo(1f, tweenIfSupported(500))
            onEntered(id)
        }

        Phase.Exiting -> {
            // Snapping to 1 first means every exit plays the full 1-to-0 fade, even when an
            // unfinished enter is cut off.
            alpha.snapTo(1f)
            alpha.animateTo(0f, tweenIfSupported(250))
            onExited(id)
        }
    }
}
