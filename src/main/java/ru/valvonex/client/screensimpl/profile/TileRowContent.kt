/*
 * Adds one tile per item of the current tile list to a lazy list, as a function object applied to
 * a LazyListScope. Each tile gets its width from columnWidth, its type from the screen width, and
 * a requester from the D-pad controller. A click sends a TileClickEvent with the tile's index
 * through fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.TileClickEvent
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.TileItemState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTile
import ru.valvonex.uikit.utils.SoleaItem

private class TileRowContent(
    private val tileListState: State<TileListState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val columnWidth: Dp,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val dpad: DpadFocusController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null item list adds no tiles. The key joins the item's string form with its uniqueId.
        // contentType groups tiles by the item's runtime class so that compositions of the same
        // kind can be reused.
        scope.itemsIndexed(
            items = tileListState.value.items?.toList() ?: emptyList(),
            key = { _, item -> "ProfileScreen_$item${item.uniqueId}" },
            contentType = { _, item -> item::class },
        ) { index, item ->
            val type = if (screenWidthDp().isWideScreen) DsTile.Type.Arolf.Wide
                       else DsTile.Type.Arolf.Narrow
            // The type is chosen again on each composition, so a tile moves between Wide and
            // Narrow as the screen width changes. A tile is marked new only when it is a
            // notification tile and unread notifications exist.
            DsKitTile(
                type                   = type,
                titleString            = item.title,
                testTag                = LocalScreen.current.format("Tile_$index"),
                modifier               = Modifier.width(columnWidth),
                icon                   = SoleaItem.iconOf(item.iconStr),
                isItemNew              = item.isNotification && profileNotificationsState.value.hasUnread,
                // The requester is created once per item list and handed over as a provider
                requester              = remember(tileListState.value.items) {
                    // For example, tile 3 gets the requester for arguments 0 and 3, tagged Tile_3.
                    // The lambda returns that same instance until the items change.
                    dpad.provideFocusRequester(0, index)
                        .also { it.logTag = "Tile_$index" }
                        .let { focusRequester -> { focusRequester } }
                },
                iconSize               = screenWidthDp(),
                onTileClicked          = { fireEvent(TileClickEvent(index)) },
            )
        }
    }
}
