/*
 * Draws a block of additional materials: a title, an optional subtitle and a horizontally
 * scrolling row of upright posters. AdditionalMaterials lays these out in a Column and gives each
 * entry of block.states to AdditionalMaterial, which draws one poster. A click sends that poster's
 * index through locals.event. The row's visibility flag and its list state are passed, with the
 * screen's start/stop state, to SubscribeToVisibleItems, which reports the visible items as
 * AdditionalMaterialsItemsVisibleEvent. The item index is shared by the test tag, the click event
 * and the list key.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.client.screensimpl.contentcard.event.click.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.AdditionalMaterialsItemsVisibleEvent
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.ExtraMetaData
import ru.valvonex.uikit.compose.ds.IconOverlayData
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.utils.SoleaItem

// ─────────────────────────────────────────────────────────────────────────────
// Additional materials block
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun AdditionalMaterial(
    state: AdditionalMaterialsItemState,
    index: Int,
    modifier: Modifier
) {
    // locals formats the per-item test tag and also receives the click event, so both depend on
    // the same screen.
    val locals = LocalScreen.current
    val grid = LocalGrid.current

    // Locked materials get a lock icon over the poster
    val overlays = remember(state.id, state.isLocked) {
        // Keyed on id and isLocked, so the overlay array is rebuilt only when one of them changes.
        // An unlocked item gets an empty array rather than null.
        if (state.isLocked) {
            ImmutableArray(arrayOf<OverlayData>(IconOverlayData(SoleaItem(SoleaTypedItem.lock_20))))
        } else {
            ImmutableArray(arrayOf<OverlayData>())
        }
    }

    // This array is not remembered, so it is rebuilt on every recomposition. Its order is fixed:
    // the subtitle comes first, then the monetization text, whose colour is null when the value is
    // 0.
    val extraMetaData = ImmutableArray(
        arrayOf(
            ExtraMetaData(state.subtitle.orEmpty()),
            // The monetization colour is an ARGB value; 0 means none was set.
            ExtraMetaData(state.monetizationText.orEmpty(), Color(state.monetizationColor).takeIf { state.monetizationColor != 0 })
        )
    )

    // The poster spans two grid columns when the screen is at least 512dp wide and one column
    // otherwise; a 600dp screen gives widthFor(2). The click carries only the index, so the
    // handler must find the item by its position in block.states.
    DsKitPosterUprightDetailBlock(
        DsPosterUprightDetailBlock.Type.SeriesAlt,
        DsPosterUprightDetailBlock.Status.Default,
        locals.format("AdditionalMaterialItem_$index"),
        modifier.width(grid.widthFor(if (screenWidthDp() >= 512.dp) 2 else 1)),
        posterImageUrl = state.imageUrl.orEmpty(),
        metaData = overlays,
        extrasMode = DsPoster.ExtrasMode.Vushyk.Narrow,
        titleText = state.title.orEmpty(),
        extraArr = extraMetaData,
        onClicked = { locals.event(AdditionalMaterialItemClickEvent(index)) },
    )
}

@Composable
fun AdditionalMaterials(
    block: NewAdditionalMaterialsBlockState,
    horizontalPadding: PaddingValues,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier
) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current
    // This 880dp threshold controls only the edge gradients and is separate from the poster's
    // 512dp threshold. At 700dp, for example, posters span two columns but no gradients are drawn.
    val isWide = screenWidthDp() >= 880.dp
    // The same list state drives the LazyRow's scroll flags and is read by
    // SubscribeToVisibleItems.
    val listState = rememberLazyListState()
    
    // Starts false until onVisibilityChanged reports, and goes with the screen's start/stop state
    // to SubscribeToVisibleItems.
    var isBlockVisible by remember { mutableStateOf(false) }
    
    Column(modifier = modifier) {
        // The bottom gap is 16dp when there is no subtitle and 4dp when there is one, because the
        // subtitle then adds its own 16dp below itself.
        BlockTitle(
            title = block.title.orEmpty(),
            contentDescription = locals.format("AdditionalMaterialsTitle"),
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .padding(horizontalPadding)
                .padding(bottom = if (block.subtitle.isNullOrBlank()) 16.dp else 4.dp)
        )
        
        // A blank subtitle is treated like null, which matches the padding check in BlockTitle
        // above.
        val subtitle = block.subtitle?.takeIf { it.isNotBlank() }
        subtitle?.let {
            DsKitTextView(
                typo = if (isTabletMode()) DsTypo.metioche else DsTypo.kleodora,
                color = DsColor.axum.color,
                contentDescription = locals.format("AdditionalMaterialsSubtitle"),
                text = it,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(horizontalPadding)
                    .padding(bottom = 16.dp)
            )
        }
        
        // Converts 48dp to pixels at the current density, so a density of 2.0 gives 96px; the
        // result is passed as the gradient's offsetPx.
        val gradientOverlayHeight = with(LocalDensity.current) { 48.dp.toPx() }
        LazyRow(
            state = listState,
            modifier = Modifier
                .recomposeTrafficLight()
                // Edge gradients are shown only on wide screens
                .drawRowGradient(
                    offsetPx = gradientOverlayHeight,
                    withBackward = isWide && listState.canScrollBackward,
                    withForward = isWide && listState.canScrollForward
                )
                .testTag(locals.format("AdditionalMaterialsBlock"))
                .onVisibilityChanged {
                    isBlockVisible = it
                },
            contentPadding = horizontalPadding,
            horizontalArrangement = Arrangement.spacedBy(grid.gap)
        ) {
            // Null states give an empty row. Each key joins the title and the index, so duplicate
            // or null titles still give unique keys. Inserting an item at the front changes the
            // keys of all items after it.
            itemsIndexed(
                block.states.orEmpty(),
                key = { index, item -> "AdditionalMaterials_${item.title}_$index" }
            ) { index, item ->
                AdditionalMaterial(state = item, index = index, modifier = Modifier.recomposeTrafficLight())
            }
        }
        
        // Runs after the row is composed. The callback wraps whatever visible items it receives in
        // an event, and the block's recomposeKey is passed as rocketRecomposeKey.
        SubscribeToVisibleItems(
            isBlockVisible,
            listState,
            0,
            startState,
            rocketRecomposeKey = block.recomposeKey
        ) { visibleItems -> locals.event(AdditionalMaterialsItemsVisibleEvent(visibleItems)) }
    }
}
