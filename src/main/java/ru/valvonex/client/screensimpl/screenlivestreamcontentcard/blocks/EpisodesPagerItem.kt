/*
 * Renders one page of a season pager: a horizontally scrolling row of episodes, or three
 * placeholder cards while data loads or when the page is not the selected season. It wraps the
 * row's scroll state in a RowRocketItem and passes that item and the shared keyToRocketItem map to
 * episodesPagerEffect when the season changes, and to the visibility handler on the row. The row
 * snaps with a Snapper fling behavior and places its side padding differently on extra wide
 * layouts.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamBlockType
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.springIfSupported

@OptIn(ExperimentalSnapperApi::class)
@Composable
private fun PagerScope.EpisodesPagerItem(
    page: Int,
    episodesBlockState: State<EpisodesBlockState>,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    gridConfig: GridConfig,
    paddingStartEnd: Dp,
    isExtraWide: Boolean,
) {
    // The saved episode position is used only on the page equal to indexOfSeason; every other page
    // starts at item 0. For example, indexOfSeason 1 and indexOfEpisodeInSeason 4 open page 1 at
    // item 4 and page 0 at item 0, and a null episode index also gives 0.
    val initialIndex = if (episodesBlockState.value.indexOfSeason == page) {
        episodesBlockState.value.indexOfEpisodeInSeason ?: 0
    } else 0
    // The initial index is applied only when the state is first created, so later changes to the
    // indices do not scroll an existing row.
    val rowState = rememberLazyListState(initialIndex)

    // A new RowRocketItem is built when recomposeKey or currentSeasonIndex changes; each one wraps
    // the same rowState and takes its title from the current season, or an empty string when that
    // entry is null.
    val rowRocketItem = remember(episodesBlockState.value.recomposeKey, episodesBlockState.value.currentSeasonIndex) {
        LiveStreamRocketItem.RowRocketItem(
            rowState = rowState,
            rowTitle = episodesBlockState.value.seasons[episodesBlockState.value.currentSeasonIndex]?.title ?: "",
            listKey = episodesBlockState.value.recomposeKey,
            blockType = LiveStreamBlockType.EPISODES
        )
    }

    // Restarts, cancelling the previous run, only when the current season index changes.
    LaunchedEffect(episodesBlockState.value.currentSeasonIndex) {
        episodesPagerEffect(keyToRocketItem, rowRocketItem)
    }

    // Stubs are shown while data is loading or this page is not the current season
    CrossfadeIfSupported(
        targetState = episodesBlockState.value.waitingForData || episodesBlockState.value.currentSeasonIndex != page
    ) { isLoading ->
        if (isLoading) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = gridConfig.marginBetweenColumnsDp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(horizontal = paddingStartEnd)
            ) {
                // The count is fixed at three, whatever the number of episodes.
                for (i in 0..2) {
                    EpisodeStub(gridConfig = gridConfig, modifier = Modifier)
                }
            }
        } else {
            // On extra wide layouts the padding is an outer modifier, so items stay inside it;
            // otherwise it is content padding that items scroll through. The 48.dp gradient width
            // becomes pixels by density, e.g. 96 px at density 2, and the left gradient appears
            // only after scrolling away from the start.
            LazyRow(
                state = rowState,
                horizontalArrangement = Arrangement.spacedBy(space = gridConfig.marginBetweenColumnsDp),
                flingBehavior = rememberSnapperFlingBehavior(
                    lazyListState = rowState,
                    snapOffsetForItem = episodesPagerSnapTargetSelector(),
                    endContentPadding = 0.dp,
                    snapIndex = episodesPagerSnapIndexSelector(),
                    springAnimationSpec = springIfSupported<Float>(),
                    decayAnimationSpec = exponentialDecay()
                ),
                contentPadding = if (isExtraWide) PaddingValues(0.dp) else PaddingValues(horizontal = paddingStartEnd),
                modifier = Modifier
                    .onVisibilityChanged(
                        remember(keyToRocketItem, rowRocketItem) {
                            // Remembered so one handler instance is kept until the map or row item
                            // changes.
                            episodesPagerVisibilityHandler(keyToRocketItem, rowRocketItem)
                        }
                    )
                    .padding(horizontal = if (isExtraWide) paddingStartEnd else 0.dp)
                    // Edge gradients are only drawn on extra wide layouts
                    .drawRowGradient(
                        gradSize = with(LocalDensity.current) { 48.dp.toPx() },
                        toLeft = isExtraWide && rowState.canScrollBackward,
                        toRight = isExtraWide && rowState.canScrollForward
                    )
            ) {
                // Called in the LazyRow item scope, so whatever it declares from the block state
                // and grid config forms the row's items.
                episodesRowScrollHandler(
                    episodesBlockState = episodesBlockState,
                    gridConfig = gridConfig,
                )
            }
        }
    }
}
