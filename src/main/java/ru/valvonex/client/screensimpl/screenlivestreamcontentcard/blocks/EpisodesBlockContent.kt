/*
 * Renders a content card's episodes block as a lazy-list item. It shows a seasons placeholder
 * while the state reports loading, and CrossfadeIfSupported switches to season tabs above an
 * episodes pager once loading ends. The tabs and the pager take the same pager state, so both work
 * from one current page.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Implementing the composable LazyItemScope function type lets an instance be handed straight to a
 * lazy list as item content, with the state, padding, modifier and rocket-item map captured as
 * fields.
 */
internal class EpisodesBlockContent(
    private val episodesBlockState: State<EpisodesBlockState>,
    private val paddingStartEnd: Dp,
    private val modifier: Modifier,
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The target is true once loading has finished, so each flip of isLoading switches between
        // the placeholder and the loaded content.
        CrossfadeIfSupported(
            targetState = episodesBlockState.value.isLoading.not(),
        ) { isLoaded ->
            if (isLoaded) {
                val seasons = episodesBlockState.value.seasons
                // A null or empty season list in the loaded state draws nothing at all, not even
                // the placeholder.
                if (seasons.isNullOrEmpty()) return@CrossfadeIfSupported
                // The initial page comes from currentSeasonIndex only when the pager state is
                // first remembered, while the page count is read again from state, giving 0 when
                // seasons becomes null.
                val pagerState =
                    rememberPagerState(episodesBlockState.value.currentSeasonIndex) {
                        episodesBlockState.value.seasons?.size ?: 0
                    }
                // Wide layout from 880 dp of screen width
                val isMobileLandscape = screenWidthDp() >= 880.dp
                // The passed-in modifier reaches the tabs and the placeholder, while the Column
                // and the pager get a plain Modifier.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SeasonTabs(
                        episodesBlockState = episodesBlockState,
                        paddingStartEnd = paddingStartEnd,
                        pagerState = pagerState,
                        isMobileLandscape = isMobileLandscape,
                        modifier = modifier,
                    )
                    // The pager receives the same pagerState as SeasonTabs, and keyToRocketItem is
                    // passed on to it unchanged.
                    EpisodesPager(
                        episodesBlockState = episodesBlockState,
                        pagerState = pagerState,
                        paddingStartEnd = paddingStartEnd,
                        keyToRocketItem = keyToRocketItem,
                        isMobileLandscape = isMobileLandscape,
                        modifier = Modifier,
                    )
                }
            } else {
                SeasonsStub(
                    paddingStartEnd = paddingStartEnd,
                    modifier = modifier,
                )
            }
        }
    }
}
