/*
 * Waits ten seconds, then sets the informer's visibility target to false so it animates out.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay

internal suspend fun hideStartInformerAfterDelay(
    startInformerVisibilityState: MutableTransitionState<Boolean>,
) {
    delay(10000L)
    startInformerVisibilityState.targetState = false
}
