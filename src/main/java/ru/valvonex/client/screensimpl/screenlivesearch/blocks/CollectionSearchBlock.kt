/*
 * Adds a collection section to a lazy list in three steps: a title row, a grid of poster cards
 * built from the given items, and a 12 dp spacer. Each card hands its own item to the screen's
 * event handler when tapped.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.utils.SoleaItem

fun LazyListScope.collectionSearchBlock(
    columnsCount: Int,
    evenItemWidth: Dp,
    items: Array<LiveSearchHorizontalItemState>,
    screenLocals: ScreenLocals,
    horizontalSpace: Dp,
) {
    // The title and spacer use fixed keys, and lazy-list keys must be unique, so this block can be
    // added to a given list only once.
    item(key = "title_collection") {
        DsKitTextView(
            style = DsTypo.petraea,
            color = DsColor.sofiaTesa.color,
            text = screenLocals.format("recommends_title"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = 16.dp),
            contentDescription = stringResource(2131952739),
            autoSize = false,
        )
    }
    // Badges are turned off for every item. The content lambda reads from the raw items array by
    // index, so that array must stay in the same order as the one wrapped for the grid.
    gridItems(
        gridContentPadding = horizontalSpace,
        verticalSpace = 0.dp,
        columnsCount = columnsCount,
        itemsGetter = ImmutableArray(items),
        itemsHasIndexedBadges = { false },
    ) { index, _, _, _ ->
        val item = items[index]
        // Null poster URLs and titles become empty strings. The size depends on screen width: 411
        // dp gives Narrow and 800 dp gives Wide. The description key uses the index, so the third
        // card formats "Poster_2". A tap passes the item itself to fireEvent.
        DsKitSlimPosterBlock(
            image = item.posterUrl.orEmpty(),
            type = DsSlimPosterBlock.Type.Plate,
            status = DsSlimPosterBlock.Status.Default,
            title = item.title.orEmpty(),
            composition = DsGraphicPlate.Composition.Thumb,
            size = if (screenWidthDp() < 600.dp) DsGraphicPlate.Size.Ablia.Narrow else DsGraphicPlate.Size.Ablia.Wide,
            style = DsGraphicPlate.Style.Azamat,
            quality = SoleaItem(SoleaTypedItem.collection_64, SoleaColors.axum),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = horizontalSpace)
                .width(evenItemWidth),
            contentDescription = screenLocals.format("Poster_$index"),
            onClick = { screenLocals.fireEvent(item) },
            subtype = item.subtitle,
            ageRating = item.ageRating,
        )
    }

    // Adds a fixed 12 dp gap below the last row of the grid.
    item(key = "spacer_collection") {
        Spacer(
            modifier = Modifier
                .recomposeTrafficLight()
                .height(12.dp)
        )
    }
}
