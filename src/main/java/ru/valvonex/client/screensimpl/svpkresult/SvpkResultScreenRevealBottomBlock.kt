/*
 * Mirrors bottom-block visibility into the reveal flag. If the block is visible and the state is
 * not slow, it then waits 100 ms and scrolls toward 400 over 500 ms with linear easing.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.delay

import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.animateScrollUntil
import ru.valvonex.uikit.compose.tweenIfSupported

private suspend fun revealBottomBlock(
    revealBottomBlock: MutableState<Boolean>,
    isBottomBlockVisible: MutableState<Boolean>,
    vpkState: State<SvpkResultsState>,
    scrollState: ScrollState,
) {
    // This is copied before the early return, so the reveal flag is updated even when no scrolling
    // happens.
    revealBottomBlock.value = isBottomBlockVisible.value

    if (!isBottomBlockVisible.value || vpkState.value.isSlow) return

    delay(100)
    scrollState.animateScrollUntil(400f, animationSpec = tweenIfSupported(durationMillis = 500, easing = LinearEasing))
}
