/*
 * Adds three entries to a lazy list: a title row, a grid of poster cards built from the posters
 * array, and a fixed 48dp gap after them. The grid is laid out by gridItems with listRowItems
 * cards per row, and each cell reads its poster by index from the same posters array. From that
 * poster each card derives its image or placeholder, an optional badge whose size depends on
 * isWide, and a click handler that calls openVideo inside recordTransition on screen. The title
 * text and each card's id both come from screen.format.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.R as vsUiKitR
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.gridItems

/**
 * Being an extension on LazyListScope, this can only be called from a lazy list's content builder;
 * spacing is used both as the grid spacing and as each card's bottom padding.
 */
fun LazyListScope.turksSearchBlock(
    listRowItems: Int,
    evenItemWidth: Dp,
    posters: Array<LiveSearchHorizontalItemState>,
    screen: ScreenLocals,
    isWide: Boolean,
    spacing: Dp
) {
    // The fixed keys here and on the spacer must stay unique within the list, so calling this
    // block twice in the same list would produce duplicate keys.
    item(key = "title_turks") {
        DsKitTextView(
            style = DsTypo.petraea,
            color = DsColor.sofiaTesa.color,
            text = screen.format("turks_title"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = 16.dp),
            contentDescription = stringResource(2131955430),
            selectable = false,
        )
    }
    gridItems(
        spacing,
        0,
        rowItemsCount = listRowItems,
        items = ImmutableArray(posters),
        getRowItemIndexHasDivider = { -1 },
    ) { rowItemIndex, _, _, _ ->
        // the first index selects the poster shown in this cell
        val rowItem = posters[rowItemIndex]
        // A placeholder logo is shown only when posterUrl is null or blank: null gives an empty
        // url plus the placeholder, while "  " is passed through unchanged alongside the
        // placeholder. The click lambda is remembered per screen and rowItem, so it is rebuilt
        // only when either of them changes.
        DsKitPosterUprightDetailBlock(
            type = DsPosterUprightDetailBlock.Type.SeriesAlt,
            status = DsPosterUprightDetailBlock.Status.Default,
            id = screen.format("Poster-${rowItem.id}"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = spacing)
                .width(evenItemWidth),
            posterUrl = rowItem.posterUrl.orEmpty(),
            placeholderResId = if (rowItem.posterUrl.isNullOrBlank()) vsUiKitR.drawable.placeholder_logo else null,
            textBadgeData = rowItem.textBadge?.let {
                // A badge is built only when textBadge is non-null, and its style is looked up by
                // enum name.
                TextBadgeData(
                    text = it.text,
                    style = DsTextBadge.Style.valueOf(it.getStyleName() ?: ""),
                    size = if (isWide) DsTextBadge.Size.Dadom else DsTextBadge.Size.Klemud
                )
            },
            extrasMode = DsPoster.ExtrasMode.Vushyk.Narrow,
            labelText = rowItem.title.orEmpty(),
            descriptionText = rowItem.subtitle.orEmpty(),
            descriptionMaxLines = 1,
            onClick = remember(screen, rowItem) {
                { recordTransition(screen) { openVideo(rowItem) } }
            }
        )
    }
    // Leaves a 48dp gap after the last grid row.
    item(key = "spacer_turks") {
        Spacer(modifier = Modifier.size(48.dp))
    }
}
