/*
 * Moves the pager to the screen state's initial item position once, when the effect enters
 * composition.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun scrollToInitialItemEffect(
    pagerState: PagerState,
    state: State<VerticalSeriesPlayerScreenState>,
) {
    LaunchedEffect(Unit) {
        // The position is read only at that moment, so later changes to it are ignored; the call
        // is skipped when the pager is already there.
        if (pagerState.currentPage != state.value.initialItemPosition) {
            pagerState.animateScrollToPage(
                page = state.value.initialItemPosition,
                animationSpec = tween(durationMillis = 0),
            )
        }
    }
}
