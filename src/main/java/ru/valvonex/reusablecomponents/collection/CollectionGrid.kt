/*
 * Lays out a vertical grid with a fixed number of columns from an array of collection item states,
 * optionally topped by a full-width header. Each entry with a non-empty image URL becomes a
 * CollectionItem and gets the click callbacks and its index. Entries without one become a
 * placeholder stub. Spacing and the poster aspect ratio are derived from the screen width. The
 * grid's item-building lambda is remembered, so it is rebuilt only when one of its listed inputs
 * changes.
 */
package ru.valvonex.reusablecomponents.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * screenWidth defaults to screenWidthDp(), and a caller can pass a different width, which drives
 * both the spacing and the aspect ratio.
 */
@Composable
fun CollectionGrid(
    lazyGridState: LazyGridState,
    columnsCount: Int,
    collectionItems: ImmutableArray<CollectionItemState>,
    paddingStartEnd: Dp,
    paddingTop: Dp,
    onClick: (position: Int) -> Unit,
    onLongClick: (position: Int, contextMenuProperties: ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
    extraContent: (@Composable () -> Unit)? = null,
    screenWidth: Dp = screenWidthDp(),
) {
    // The same aspect ratio is given to both real items and stubs, so placeholders occupy the same
    // cell height as posters.
    val aspectRatio = DsSlimPosterBlock.Type.Poster.posterType.byWidth(screenWidth).aspectRatio
    // For example, a 600dp-wide screen gets 24dp gaps both horizontally and vertically, while a
    // 599dp screen gets 8dp.
    val spacingBetweenItems = if (screenWidth >= 600.dp) 24.dp else 8.dp
    // Scrolling is only enabled when the content does not fit into the viewport
    val userScrollEnabled = lazyGridState.canScrollForward || lazyGridState.canScrollBackward
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        modifier = modifier
            .semantics { testTag = "CollectionGrid-LazyVerticalGrid" }
            .fillMaxSize(),
        state = lazyGridState,
        contentPadding = PaddingValues(
            start = paddingStartEnd,
            top = paddingTop,
            end = paddingStartEnd,
            bottom = 8.dp
        ),
        userScrollEnabled = userScrollEnabled,
        horizontalArrangement = Arrangement.spacedBy(spacingBetweenItems),
        verticalArrangement = Arrangement.spacedBy(spacingBetweenItems),
        content = remember(
            extraContent,
            collectionItems,
            columnsCount,
            aspectRatio,
            onClick,
            onLongClick,
            screenWidth
        ) {
            {
                // With columnsCount 3 the header takes a whole row. Because it is declared before
                // the items, `position` below still starts at 0 for the first collection entry.
                extraContent?.also {
                    item(
                        span = { GridItemSpan(columnsCount) }
                    ) {
                        extraContent()
                    }
                }
                // The key joins index and id, so two entries with the same id still get distinct
                // keys. The contentType is true for entries without an image, so slots are reused
                // only between entries of the same kind.
                items(
                    count = collectionItems.size,
                    key = { index ->
                        "${index}_CollectionGrid${(collectionItems.array[index] as CollectionItemState).id}"
                    },
                    contentType = {
                        (collectionItems.array[it] as CollectionItemState).imageUrl.isNullOrEmpty()
                    }
                ) { position ->
                    val item = collectionItems.array[position] as CollectionItemState
                    val imageUrl = item.imageUrl
                    // Both null and empty URLs fall through to the stub.
                    if (!imageUrl.isNullOrEmpty()) {
                        CollectionItem(
                            state = item,
                            pos = position,
                            imageUrl = imageUrl,
                            aspectRatio = aspectRatio,
                            onClick = onClick,
                            onLongClick = onLongClick,
                            screenWidth = screenWidth
                        )
                    } else {
                        // The stub gets no click handling, so only entries with an image URL react
                        // to clicks.
                        DsKitStub(
                            "",
                            aspectRatio = aspectRatio,
                            roundingMode = DsStub.RoundingMode.Poster.Narrow
                        )
                    }
                }
            }
        }
    )
}
