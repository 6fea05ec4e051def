/*
 * Feeds each interaction from the pager's interaction source to an InteractionCollector that
 * updates the three shared flags.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun interactionSourceCollectEffect(
    pagerState: PagerState,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>,
    userInteraction: MutableState<Boolean>,
) {
    // Keyed on Unit, so collection starts once and is not restarted on recomposition; it is
    // cancelled when the effect leaves composition.
    LaunchedEffect(Unit) {
        pagerState.interactionSource.interactions.collect(
            InteractionCollector(
                scrollByUserState,
                animationInProgressState,
                userInteraction,
            ),
        )
    }
}
