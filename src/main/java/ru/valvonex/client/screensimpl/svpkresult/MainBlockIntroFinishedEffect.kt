/*
 * Calls onAnimationFinished only when the intro alpha reads exactly 1f, and does nothing for any
 * lower value.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.mainBlockIntroFinishedEffect(
    onAnimationFinished: () -> Unit,
    introAlpha: State<Float>,
) {
    if (introAlpha.value == 1f) {
        onAnimationFinished()
    }
}
