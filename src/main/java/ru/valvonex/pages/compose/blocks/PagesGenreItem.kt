/*
 * Renders one genre entry as a design-system compact tile with a fixed width. It chooses the
 * narrow or wide compact type from whether the screen counts as wide, and it looks up the icon
 * from the item's icon name.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitTile
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun PagesGenreItem(
    itemProvider: () -> GenreItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    val item = itemProvider()
    // The value is a tile type, not a width: Narrow when the screen is not wide, Wide otherwise.
    val width = if (!isWideScreen()) DsTile.Type.Compact.Narrow
    else DsTile.Type.Compact.Wide

    // The testTagsAsResourceId semantics lets UI automation tools see the "genre_item" tag as a
    // resource id.
    return DsKitTile(
        modifier = modifier
            .width(itemWidth)
            .semantics(false) { testTagsAsResourceId = true },
        title = item.title,
        iconSoleaItem = SoleaItem.iconOf(item.iconName),
        focusRequesterProvider = focusRequesterProvider,
        onClick = onClick,
        testTag = "genre_item",
        typeIn = width
    )
}
