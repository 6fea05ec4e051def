/*
 * Pulls the pager back to the remembered page when buffering begins during a programmatic page
 * animation rather than a user drag; the flags it reads are set by the interaction collector and
 * the next-page effect.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import ru.valvonex.client.screens.state.BufferingState

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun bufferingScrollEffect(
    bufferingState: State<BufferingState>,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>,
    pagerState: PagerState,
    rememberedCurrentPage: Int,
) {
    LaunchedEffect(bufferingState.value.isBuffering) {
        if (bufferingState.value.isBuffering && !scrollByUserState.value &&
            animationInProgressState.value
        ) {
            // If buffering ends within these 500 ms, the key change cancels this coroutine and no
            // scroll back happens.
            delay(500L)
            pagerState.animateScrollToPage(
                page = rememberedCurrentPage,
                animationSpec = tween(durationMillis = 1000),
            )
        }
    }
}
