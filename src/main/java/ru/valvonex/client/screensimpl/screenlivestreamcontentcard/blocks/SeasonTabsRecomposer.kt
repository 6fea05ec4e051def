/*
 * Wraps SeasonTabs in a composable of its own, forwarding all five arguments unchanged. Like the
 * episodes pager wrapper, it takes the block State object, so its value is read inside SeasonTabs
 * rather than at this call site.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

@Composable
private fun SeasonTabsRecomposer(
    episodesBlockState: State<EpisodesBlockState>,
    paddingStartEnd: Dp,
    pagerState: PagerState,
    isExtraWide: Boolean,
    modifier: Modifier,
) {
    SeasonTabs(
        episodesBlockState = episodesBlockState,
        paddingStartEnd = paddingStartEnd,
        pagerState = pagerState,
        isExtraWide = isExtraWide,
        modifier = modifier,
    )
}
