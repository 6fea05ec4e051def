/*
 * Lays out up to two poster grids in one top-aligned column: live search results first, then
 * recommendations. Each grid appears only when its item list is non-null and non-empty, so either,
 * both or neither may show. Both grids share the column count, screen width and padding. Each
 * keeps its own lazy grid state, calls gridSideEffect with the shared scope, and routes clicks and
 * actions to the screen through its own handlers.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.uikit.compose.ImmutableArray

private class PostersColumnContent(
    private val postersSearchState: State<LiveSearchHorizontalState>,
    private val searchQueryState: State<SearchQueryState>,
    private val paddingStartEnd: Float,
    private val columnsCount: Int,
    private val screen: LiveSearchCatalogComposeScreen,
    private val screenWidthDp: Float,
    private val postersRecommendState: State<LiveSearchRecommendsHorizontalState>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null list and an empty list are treated alike: nothing is emitted for this grid
            // and the column falls through to the recommendations.
            postersSearchState.value.items?.let { items ->
                if (items.isNotEmpty()) {
                    // The grid state is remembered at this call site, so scroll position survives
                    // recomposition while results stay non-empty; if the list empties, the state
                    // is dropped and a fresh one starts at the top.
                    val gridState = rememberLazyGridState()
                    // Side effect is re-keyed on every new search query
                    key(searchQueryState.value.query) {
                        SideEffect { gridSideEffect(scope, gridState) }
                    }
                    // Padding is paddingStartEnd dp on both sides, 24 dp on top and none at the
                    // bottom; handlers are remembered per screen, so they are rebuilt only when
                    // the screen instance changes.
                    CollectionGrid(
                        state = gridState,
                        columnCount = columnsCount,
                        items = ImmutableArray(items),
                        contentPadding = PaddingValues(
                            paddingStartEnd.dp,
                            24.dp,
                            paddingStartEnd.dp,
                            0.dp
                        ),
                        onClick = remember(screen) { posterClick(screen) },
                        onAction = remember(screen) { posterAction(screen) },
                        modifier = Modifier.fillMaxSize(),
                        screenWidthDp = screenWidthDp,
                    )
                }
            }

            // The recommendations grid mirrors the search grid but uses its own state and the
            // recommend handlers.
            postersRecommendState.value.items?.let { items ->
                if (items.isNotEmpty()) {
                    val gridState = rememberLazyGridState()
                    key(searchQueryState.value.query) {
                        SideEffect { gridSideEffect(scope, gridState) }
                    }
                    CollectionGrid(
                        state = gridState,
                        columnCount = columnsCount,
                        items = ImmutableArray(items),
                        contentPadding = PaddingValues(
                            paddingStartEnd.dp,
                            24.dp,
                            paddingStartEnd.dp,
                            0.dp
                        ),
                        onClick = remember(screen) { recommendClick(screen) },
                        onAction = remember(screen) { recommendAction(screen) },
                        modifier = Modifier.fillMaxSize(),
                        screenWidthDp = screenWidthDp,
                    )
                }
            }
        }
    }
}
