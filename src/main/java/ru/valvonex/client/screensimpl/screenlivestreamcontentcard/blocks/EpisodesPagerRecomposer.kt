/*
 * Wraps EpisodesPager in a composable of its own, forwarding all six arguments unchanged. It takes
 * the State object rather than its value, so reading the block state is left to EpisodesPager.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

@Composable
private fun EpisodesPagerRecomposer(
    episodesBlockState: State<EpisodesBlockState>,
    pagerState: PagerState,
    paddingStartEnd: Dp,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    isExtraWide: Boolean,
    modifier: Modifier,
) {
    // The map and pager state are the caller's own instances, not copies.
    EpisodesPager(
        episodesBlockState = episodesBlockState,
        pagerState = pagerState,
        paddingStartEnd = paddingStartEnd,
        keyToRocketItem = keyToRocketItem,
        isExtraWide = isExtraWide,
        modifier = modifier,
    )
}
