package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyLoadNewDataLogic
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen

/**
 * Live search results of the vibe search screen: the section title over a grid of posters. A
 * poster click, the settled visible range and reaching the end of the grid go to the presenter
 * as SearchPosterClick, LiveSearchVisibleEvent and LoadNewData.
 */
@Composable
internal fun SearchBlock(
    state: VibeSearchState,
    bottomPadding: Dp,
    modifier: Modifier = Modifier,
) {
    val screen = LocalScreen.current
    val gridState = rememberLazyGridState()
    val columns = if (isWideScreen()) 5 else 3
    // The title takes the first grid row, so item positions are shifted back by one.
    val titleRows = if (state.title.isNullOrEmpty()) 0 else 1

    gridState.ApplyItemsVisibleChangedLogic { first, last ->
        screen.event(
            VibeSearchScreenEvents.LiveSearchVisibleEvent(
                (first - titleRows).coerceAtLeast(0),
                (last - titleRows).coerceAtLeast(0),
            )
        )
    }
    // Stubs ask for nothing more; the presenter decides whether another page exists.
    if (!state.isStubs) {
        gridState.ApplyLoadNewDataLogic(
            size = { state.items.size + titleRows },
            eventDelegate = { screen.event(VibeSearchScreenEvents.LoadNewData()) },
        )
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = gridState,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(
            start = if (isWideScreen()) 32.dp else 16.dp,
            end = if (isWideScreen()) 32.dp else 16.dp,
            bottom = bottomPadding,
        ),
    ) {
        state.title?.takeIf { it.isNotEmpty() }?.let { title ->
            item(span = { GridItemSpan(maxLineSpan) }) {
                DsKitTextView(
                    typo = DsTypo.thebe,
                    color = DsColor.sofia.color,
                    testTag = "SearchBlockTitle",
                    modifier = Modifier.padding(top = 16.dp),
                    text = title,
                )
            }
        }
        items(state.items.size) { position ->
            val item = state.items[position]
            // The poster's title argument is its test tag; the highlighted title is drawn below it.
            Column(
                modifier = if (item.isStub) {
                    Modifier
                } else {
                    Modifier.clickable { screen.event(VibeSearchScreenEvents.SearchPosterClick(position)) }
                },
            ) {
                DsKitPoster(
                    imageUrl = item.posterUrl.orEmpty(),
                    title = "SearchPoster_$position",
                )
                item.title?.let { title ->
                    BasicText(text = title, modifier = Modifier.padding(top = 8.dp), maxLines = 2)
                }
            }
        }
    }
}
