/*
 * Starts an automatic one-second advance to the page after the remembered one, once per entry into
 * composition.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun scrollToNextPageEffect(
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>,
    pagerState: PagerState,
    rememberedCurrentPage: Int,
) {
    LaunchedEffect(true) {
        // These flags mark the scroll as programmatic, which is what lets bufferingScrollEffect
        // pull it back if buffering starts; a drag clears the in-progress flag.
        scrollByUserState.value = false
        animationInProgressState.value = true
        pagerState.animateScrollToPage(
            page = rememberedCurrentPage + 1,
            animationSpec = tween(durationMillis = 1000),
        )
    }
}
