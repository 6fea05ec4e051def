/*
 * Draws one entry of an audio collection: a "show all" tile for the watch-all view type, otherwise
 * an audio item. Both use the same width from the even grid: one column under 512dp of screen
 * width, two columns otherwise. For example, a 400dp screen uses widthFor(1) and a 600dp screen
 * uses widthFor(2).
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.organism.DsMoreTile
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.R
import ru.valvonex.reusablecomponents.collection.AudioItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitMoreTile
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun PagesAudioCollectionItem(
    getState: () -> CollectionItemState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val state = getState()
    val width = DsGridTypes.EVEN_GRID.getGrid().widthFor(
        if (screenWidthDp() < 512.dp) 1 else 2
    )
    // viewType is used as an index into the enum entries, so a value out of range throws.
    val recyclerViewTypeImpl = RecyclerViewTypeImpl.entries[state.viewType]

    if (recyclerViewTypeImpl == RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_WATCH_ALL_ITEM) {
        // The tile builds its own modifier with the computed width instead of using the caller's
        // modifier.
        DsKitMoreTile(
            onClick = onClick,
            text = stringResource(R.string.common_show_all_btn),
            type = DsMoreTile.Type.Poster,
            variant = DsMoreTile.Variant.Natrus.Narrow,
            modifier = Modifier.recomposeTrafficLight().width(width),
            1f,
            0f
        )
    } else {
        // The caller's modifier is extended with a click handler built from onClick, so the whole
        // item is clickable.
        AudioItem(
            data = state,
            width = width,
            modifier = modifier.combinedClickable(
                describedInteractionHandler(null, null, onClick)
            )
        )
    }
}
