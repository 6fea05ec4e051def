/*
 * Shows the FAQ list. The screen collects the FAQ state from its presenter's flow and computes the
 * grid geometry from the screen width and GridHelper measurements. A crossfade keyed on the
 * loading flag switches between a grid of blank placeholder planks and the real FAQ items.
 * Clicking an item sends a FaqItemClickEvent carrying its index in the flat details list, and the
 * toolbar back button sends a ToolBarBackClickEvent, both through fireEvent.
 */
package ru.valvonex.client.screensimpl.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.FaqDetailsState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.custom.TopAppBar
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screensimpl.faq.event.FaqItemClickEvent
import ru.valvonex.dskt.generated.organism.DsGrowPlank
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.uikit.compose.ds.DsKitBlankGrowPlank
import ru.valvonex.uikit.compose.ds.DsKitGrowPlank

/**
 * Binds the screen to FaqScreenPresenter by passing its class to the base screen.
 */
class FaqComposeScreen : BaseComposeScreen(
    FaqScreenPresenter::class.java
) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the flow emits, the state is a default FaqDetailsState, so the first frame renders
        // from that default.
        val faqDetailsState = provider.ofType(FaqDetailsState::class.java).collectAsState(FaqDetailsState())

        // Passing fireEvent as a reference lets FaqScreen send events without holding the screen
        // itself.
        FaqScreen(faqDetailsState, ::fireEvent)
    }

    @Composable
    fun FaqScreen(
        faqDetailsState: State<FaqDetailsState>,
        fireEvent: (ScreenEvent) -> Unit
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current

        // The EVEN grid type is used for every GridHelper call below, so the column count, margins
        // and item width all describe the same grid.
        val uikitGridType = UiKitGridType.EVEN
        val columnsCount = GridHelper.getColumnsCount(uikitGridType.value, context)
        // number of grid columns spanned by one FAQ item
        val faqColumns = when {
            // At 880dp or wider each item spans half the grid columns. For example, with 12
            // columns an item spans 6, so two items fit in a row. Narrower screens give one
            // full-width item per row.
            screenWidthDp() >= 880.dp -> columnsCount / 2
            else -> columnsCount
        }
        // This is how many items fit in one row: with 12 columns, 12/6 gives 2 and 12/12 gives 1.
        val faqNumColumns = columnsCount / faqColumns
        // GridHelper returns pixel values, which are converted to Dp through the current density
        // so they can be used in Compose modifiers.
        val marginBorder = with(density) { GridHelper.getStartEndColumnMargin(uikitGridType.value, context).toDp() }
        val marginBetweenColumns = with(density) { GridHelper.getMarginBetweenColumns(uikitGridType.value, context).toDp() }
        // Item width covers faqColumns grid columns, so it matches the per-row item count computed
        // above.
        val width = with(density) { GridHelper.getItemWidth(context, uikitGridType.value, faqColumns).toDp() }

        TopAppBar(
            onBack = { fireEvent(ToolBarBackClickEvent()) },
            title = stringResource(id = ru.valvonex.uikit.compose.R.string.uikit_toolbar_title_faq),
            marginStartEnd = marginBorder,
            backgroundColor = DsColor.varna.color,
            contentPaddings = PaddingValues(
                bottom = if (screenWidthDp() > 600.dp) 12.dp else 16.dp
            )
        ) { scaffoldPaddings ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPaddings),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The transition runs only when isLoading flips. A change to the details while
                // loading stays false recomposes FaqGrid without a crossfade.
                CrossfadeIfSupported(
                    targetState = faqDetailsState.value.isLoading,
                    animationSpec = tweenIfSupported(300)
                ) { isLoading ->
                    if (isLoading) {
                        // Twenty placeholder planks are shown whatever the number of real items
                        // turns out to be.
                        BlankFaqGrid(faqNumColumns, marginBetweenColumns, marginBorder, width, 20)
                    } else {
                        // The details are wrapped in ImmutableArray before being handed to
                        // FaqGrid.
                        FaqGrid(ImmutableArray(faqDetailsState.value.details), faqNumColumns, marginBetweenColumns, marginBorder, width, fireEvent)
                    }
                }
            }
        }
    }
}

/**
 * Lays items out in rows of columnsCount. Rows are built by hand in a LazyColumn so that every
 * plank in a row can share that row's height.
 */
@Composable
private fun FaqGrid(
    details: ImmutableArray<FaqDetailState>,
    columnsCount: Int,
    spaceBetween: Dp,
    paddingStartEnd: Dp,
    itemWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Details are split into rows of columnsCount, and the last row may be shorter. For example, 5
    // details with 2 columns give rows of sizes 2, 2 and 1.
    val rows = details.array.toList().chunked(columnsCount)
    val verticalArrangement = Arrangement.spacedBy(spaceBetween)
    LazyColumn(
        contentPadding = PaddingValues(
            horizontal = paddingStartEnd,
            vertical = spaceBetween,
        ),
        verticalArrangement = verticalArrangement,
    ) {
        items(
            count = rows.size,
            key = { index -> "faq_row_${index}_${rows[index].size}" },
        ) { pos ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(spaceBetween),
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // itemPos is the column within the row. With 2 columns, the item at row 2, column
                // 1 reports index 2*2+1 = 5.
                rows[pos].forEachIndexed { itemPos, state ->
                    key("faq_detail_" + state.key) {
                        // A missing detail or header shows an empty label. The Row's
                        // IntrinsicSize.Min height combined with fillMaxHeight gives every plank
                        // in a row the same height.
                        DsKitGrowPlank(
                            text = state.detail?.header ?: "",
                            iconDirection = DsGrowPlank.IconDirection.Right,
                            modifier = Modifier.width(itemWidth).fillMaxHeight(),
                            testTag = "Faq-FaqGrid_Item_$itemPos",
                            onClick = remember(fireEvent, pos, columnsCount, itemPos) {
                                {
                                    // Position of the item in the flat list of details
                                    fireEvent(FaqItemClickEvent(pos * columnsCount + itemPos))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Placeholders need no shared row height, so a plain fixed-column lazy grid with the same spacing
 * and padding as FaqGrid is enough.
 */
@Composable
private fun BlankFaqGrid(
    columnsCount: Int,
    spaceBetween: Dp,
    paddingStartEnd: Dp,
    itemWidth: Dp,
    itemsCount: Int,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        verticalArrangement = Arrangement.spacedBy(spaceBetween),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        contentPadding = PaddingValues(
            horizontal = paddingStartEnd,
            vertical = spaceBetween,
        ),
    ) {
        items(
            count = itemsCount,
            key = { index -> "faq_row_$index"},
            itemContent = { index ->
                DsKitBlankGrowPlank(
                    modifier = Modifier.width(itemWidth),
                    testTag = "faq_blank_item_$index",
                )
            },
        )
    }
}
