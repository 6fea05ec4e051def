package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTile
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

// Lays the tiles out row by row, columnCount tiles per row; the click callback gets the tile's flat index.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TileGrid(
    tileListState: State<TileListState>,
    notificationsState: State<ProfileNotificationsState>,
    spacing: Dp,
    columnCount: Int,
    tileWidth: Dp,
    onTileClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val screenWidthDp = screenWidthDp()
    val isWideScreen = isWideScreen()
    val items = tileListState.value.items
    // A null list renders nothing, not even the empty Column.
    if (items != null) {
        // chunked throws unless columnCount is positive; only the last row can be shorter.
        val rows = items.asIterable().chunked(columnCount)
        Column(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            rows.forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    row.forEachIndexed { columnIndex, tile ->
                        val index = rowIndex * columnCount + columnIndex
                        val type = if (!isWideScreen) DsTile.Type.Regular.Narrow else DsTile.Type.Regular.Wide
                        // Only a notification tile shows a badge, and only while something is
                        // unread.
                        val hasBadge = tile.isNotification() && notificationsState.value.hasUnread
                        DsKitTile(
                            type,
                            tile.title,
                            LocalScreen.current.format("TileItem_#$index"),
                            Modifier.width(tileWidth),
                            false,
                            SoleaItem.iconOf(tile.iconStr),
                            hasBadge = hasBadge,
                            screenWidth = screenWidthDp,
                            onClick = { onTileClick(index) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun rememberCommonHorizTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    isCompact: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = { if (isCompact) 4 else 6 },
    hGap = 24.dp,
)

@Composable
private fun rememberSubscriptionVerticalTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    isCompact: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = { if (isWideScreen()) 4 else 2 },
    hGap = if (isCompact) 8.dp else 24.dp,
)

@Composable
fun rememberCommonVerticalTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    is16px: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = { if (isWideScreen()) 4 else 2 },
    hGap = if (is16px) 8.dp else 16.dp,
)

@Composable
fun rememberSubscriptionHorizTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    isSubsProceedsEnabled: Boolean,
    isChooseServiceTilesWhiteTheme: Boolean,
    compatiblePromoServicesOnAccountAreEnabled: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = {
        when {
            // Any one of these flags gives 4 tiles, so their order does not change the result.
            compatiblePromoServicesOnAccountAreEnabled -> 4
            isChooseServiceTilesWhiteTheme -> 4
            isSubsProceedsEnabled -> 4
            else -> 6
        }
    },
    hGap = 32.dp,
)

@Composable
fun rememberCommonTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    tileCount: @Composable () -> Int,
    hGap: Dp
): TileParams {
    // Called on every recomposition, outside remember, so a change in isWideScreen() or the flags
    // yields a new count, which re-keys the width below.
    val itemCountPerPage = tileCount()

    // Keyed on gridType.value, not gridType itself, so the width is only recomputed when the grid
    // value, density, context or count changes.
    val tileWidth = remember(density, context, gridType.value, itemCountPerPage) {
        // Items per page are halved, plus one, before asking GridHelper for a width: 2 gives 2, 4
        // gives 3, 6 gives 4.
        val itemCount = itemCountPerPage / 2 + 1
        val itemWidthPx = GridHelper.getItemWidth(context, gridType.value, itemCount)
        with(density) { itemWidthPx.toDp() }
    }

    // The same TileParams instance is kept while width and gap are unchanged.
    return remember(tileWidth, hGap) {
        TileParams(hGap, tileWidth)
    }
}
