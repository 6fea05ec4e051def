/*
 * Adds a person-recommendations section to a lazy list: a heading, a grid of upright poster cards
 * built from the posters array, then an empty trailing item. Each card shows the poster image when
 * posterUrl is present, or else a graphic plate with a person icon. A click hands the card's item
 * to screen.openLiveSearchItem. Every card is one grid span wide, and spacing sets both the gap
 * between grid cells and each card's bottom padding.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.android.tools.r8.RecordTag
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.R
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.ExtraData
import ru.valvonex.uikit.compose.ds.PosterType
import ru.valvonex.uikit.utils.SoleaItem

fun LazyListScope.personSearchBlock(
    config: GridConfig,
    posters: Array<LiveSearchHorizontalItemState>,
    screen: ScreenLocals,
    spacing: Dp,
) {
    // Computed once, outside the item lambdas, so every card gets the same width of a single
    // column span.
    val itemWidth = config.spanWidthDp(1)
    // Fixed string keys keep the heading and the trailing item apart from the poster items, whose
    // keys come from item data.
    item(key = "title_person") {
        DsKitTextView(
            text = screen.format("recommends_title"),
            typo = DsTypo.petraea,
            textColor = DsColor.sofiaTesa.color,
            contentDescription = stringResource(R.string.cd_heading),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = 16.dp),
            isSelectable = false,
        )
    }

    // The key uses item.id and falls back to the title when id is null, so a card's composed state
    // stays tied to its item if the list is reordered.
    gridItems(
        spacing = spacing,
        0,
        columnsCount = config.columnsCount,
        items = ImmutableArray(posters),
        key = { item -> item.id ?: item.title }
    ) { index, _, _, _ ->
        val item = posters[index]
        // A null title is shown as empty text.
        val visibleTitle = item.title.orEmpty()
        val extraData = remember(item.subtitle) {
            // remember is keyed on the subtitle, so the extra data is rebuilt whenever it changes.
            ImmutableArray(arrayOf<ExtraData>(ExtraData.Text(item.subtitle.orEmpty())))
        }

        // A null or blank URL, such as "" or "  ", selects GRAPHIC_PLATE, and any other value
        // selects POSTER.
        val posterType = if (item.posterUrl.isNullOrBlank()) PosterType.GRAPHIC_PLATE else PosterType.POSTER
        // The person icon is supplied only for the graphic-plate case, and it stays null when a
        // real poster image is shown.
        val soleaItem = if (item.posterUrl.isNullOrBlank()) SoleaItem(SoleaTypedItem.person_56) else null

        DsKitPosterUprightBlock(
            type = DsPosterUprightBlock.Type.WidoTwoLines.Narrow,
            status = DsPosterUprightBlock.Status.Default,
            contentDescription = RecordTag.m("Poster_", index, screen),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = spacing)
                .width(itemWidth),
            extrasMode = DsPoster.ExtrasMode.Rusk.Narrow,
            graphicPlateStyle = DsGraphicPlate.Style.Kairat,
            graphicPlateComposition = DsGraphicPlate.Composition.NoPhotoPerson,
            soleaItem = soleaItem,
            title = visibleTitle,
            extraData = extraData,
            ivImageUrl = item.posterUrl.orEmpty(),
            posterType = posterType,
            isNarrowGraphicPlateSize = false,
            ageRating = item.ageRating,
            watchTag = null,
            hasShadow = false,
            elevation = 0f,
            overrideClickManager = describedInteractionHandler(null, Role.Button) {
                // The item captured from posters[index] is passed on, so the screen decides what
                // opening it means.
                screen.openLiveSearchItem(item)
            }
        )
    }

    // This item has a key but no content, and it comes after the grid.
    item(key = "spacer_person") {}
}
