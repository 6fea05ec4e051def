/*
 * While the player is buffering, the user is not dragging and an animation is marked in progress,
 * this waits briefly and then animates the pager back to the remembered page; otherwise it does
 * nothing.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay
import ru.valvonex.client.screens.state.BufferingState

private suspend fun animateScrollWhileBuffering(
    bufferingState: State<BufferingState>,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>,
    pagerState: PagerState,
    rememberedCurrentPage: Int
) {
    // The three flags are read once, before the delay; DragInteractionCollector clears the
    // animation flag when a drag arrives.
    if (bufferingState.value.isBuffering && !scrollByUserState.value && animationInProgressState.value) {
        delay(50L)

        // после короткой задержки возвращаемся на запомненную страницу
        pagerState.animateScrollToPage(rememberedCurrentPage)
    }
}
