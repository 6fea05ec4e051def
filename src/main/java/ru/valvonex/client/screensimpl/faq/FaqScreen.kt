/*
 * Shows the FAQ list as a screen: the collected FaqDetailsState drives a design-system navbar
 * whose body crossfades between a placeholder grid while loading and a grid of FAQ planks once
 * loaded. Column count and item width are derived from GridHelper's even-grid metrics and the
 * current screen width, so both grids share the same spacing. User actions leave only through the
 * fireEvent callback, as ToolBarBackClickEvent for the back button or FaqItemClickEvent carrying
 * the tapped item's flat position in the details array.
 */
package ru.valvonex.client.screensimpl.faq

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.FaqDetailsState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.key
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screensimpl.faq.event.FaqItemClickEvent
import ru.valvonex.dskt.generated.organism.DsGrowPlank
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.uikit.compose.ds.DsKitBlankGrowPlank
import ru.valvonex.uikit.compose.ds.DsKitGrowPlank

/**
 * Compose screen bound to FaqScreenPresenter; the base class supplies the flow provider and the
 * event dispatch used below.
 */
@Suppress("MagicNumber")
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class FaqScreen : BaseComposeScreen(FaqScreenPresenter::class.java) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: FaqScreenPresenter
        get() = mPresenter as FaqScreenPresenter

    /**
     * Entry point called by the base class; it turns the state flow into Compose state and hands
     * UI events back to the base fireEvent.
     */
    @Composable
    @Suppress("LongMethod")
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Until the flow emits, a default FaqDetailsState() is shown, so the first frame renders
        // from that default instead of waiting.
        val state = flowProvider.ofType(FaqDetailsState::class.java).collectAsState(FaqDetailsState())
        Screen(state) { event -> fireEvent(event) }
    }

    /**
     * Receives the state holder rather than a snapshot, and reads state.value inside the
     * crossfade, so only the parts that read it recompose when the state changes.
     */
    @Composable
    @Suppress("LongMethod")
    fun Screen(
        state: State<FaqDetailsState>,
        fireEvent: (ScreenEvent) -> Unit,
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current
        // Every grid metric below is asked for the same EVEN grid type, so margins, gaps and item
        // width stay consistent with one another.
        val gridType = UiKitGridType.EVEN.value
        val columns = GridHelper.getColumnsCount(gridType, context)
        val screenWidthDp: Float = screenWidthDp().value
        // On wide screens an item spans half of the grid columns, so two items fit in a row
        val itemColumnsCount = if (screenWidthDp < 880) {
            columns
        } else {
            columns / 2
        }
        // Number of planks per row: with 12 grid columns a narrow screen gives 12 / 12 = 1 plank
        // per row, while a screen 880dp or wider gives 12 / 6 = 2.
        val columnsCount = columns / itemColumnsCount
        // GridHelper returns pixel values; converting through the current density turns them into
        // Dp for padding and spacing.
        val paddings = with(density) {
            GridHelper.getStartEndColumnMargin(gridType, context).toDp()
        }
        val betweenSpace = with(density) {
            GridHelper.getMarginBetweenColumns(gridType, context).toDp()
        }
        val width = with(density) {
            // Item width covers itemColumnsCount grid columns, so one plank spans the full row on
            // narrow screens and half of it on wide ones.
            GridHelper.getItemWidth(context, gridType, itemColumnsCount).toDp()
        }
        // The same title string feeds both the control block's info block and the large header
        // row.
        val title = stringResource(R.string.faq_screen_title)
        DsKitNavbar(
            data = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Frostnova,
                hasBackButton = true,
                backButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = { fireEvent(ToolBarBackClickEvent()) },
                ),
                infoBlock = NavbarHeaderBlock(
                    title = title,
                ),
            ),
            blockName = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            navbarContent = ImmutableArray(
                arrayOf<NavbarContent>(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        title = title,
                        rowData = RowData(
                            rowSpaceX = DsNavbarRow.XSpace.Ariq.Narrow,
                            rowSpaceY = DsNavbarRow.YSpace.Cobalt,
                        ),
                    ),
                ),
            ),
        ) { innerPadding ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Switches with a 300 ms fade whenever isLoading flips; both branches get the same
                // padding, so the placeholder and the real grid line up.
                CrossfadeIfSupported(
                    targetState = state.value.isLoading,
                    animationSpec = tweenIfSupported(300),
                ) { isLoading ->
                    if (isLoading) {
                        // While loading, a fixed set of 20 blank planks stands in for the content,
                        // laid out with the same column count and width as the real items.
                        BlankFaqGrid(
                            columnsCount = columnsCount,
                            spaceBetween = betweenSpace,
                            paddingValues = PaddingValues(
                                start = paddings,
                                top = innerPadding.calculateTopPadding() + betweenSpace,
                                end = paddings,
                                bottom = betweenSpace,
                            ),
                            itemWidth = width,
                            itemsCount = 20,
                        )
                    } else {
                        // Top padding adds the navbar's inner top padding to the column gap, so
                        // the first row starts below the navbar with one gap of space.
                        FaqGrid(
                            details = ImmutableArray(state.value.details),
                            columnsCount = columnsCount,
                            spaceBetween = betweenSpace,
                            paddingValues = PaddingValues(
                                start = paddings,
                                top = innerPadding.calculateTopPadding() + betweenSpace,
                                end = paddings,
                                bottom = betweenSpace,
                            ),
                            itemWidth = width,
                            fireEvent = { inlineEvent -> fireEvent(inlineEvent) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Empty companion object; it declares no members.
     */
    companion object

}

/**
 * Placeholder grid: a lazy vertical grid with a fixed column count, holding itemsCount blank
 * planks keyed only by their index.
 */
@Composable
private fun BlankFaqGrid(
    columnsCount: Int,
    spaceBetween: Dp,
    paddingValues: PaddingValues,
    itemWidth: Dp,
    itemsCount: Int,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        verticalArrangement = Arrangement.spacedBy(spaceBetween),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        contentPadding = paddingValues,
        content = {
            items(
                count = itemsCount,
                key = { "faq_row_$it" },
                itemContent = {
                    DsKitBlankGrowPlank(
                        testTag = "faq_blank_item_$it",
                        modifier = Modifier.width(itemWidth),
                    )
                }
            )
        }
    )
}

/**
 * Real grid built as a lazy column of rows instead of a lazy grid; each Row uses IntrinsicSize.Min
 * height and each plank fills that height, so planks in one row take the height of the tallest
 * one.
 */
@Composable
private fun FaqGrid(
    details: ImmutableArray<FaqDetailState>,
    columnsCount: Int,
    spaceBetween: Dp,
    paddingValues: PaddingValues,
    itemWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Splits details into rows of columnsCount items, e.g. 5 items with 2 columns give rows of
    // sizes 2, 2 and 1; empty details give no rows, and columnsCount must be positive or chunked
    // throws.
    val rows = details.array.toList().chunked(columnsCount)

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(spaceBetween),
        contentPadding = paddingValues,
        content = {
            items(
                count = rows.size,
                key = { "faq_row_${it}_${rows[it].size}" },
                itemContent = { rowIndex ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
                        modifier = Modifier.height(IntrinsicSize.Min),
                    ) {
                        // Each plank is keyed by its detail's own key. A null detail shows empty
                        // text. A click reports rowIndex * columnsCount + index, e.g. row 1,
                        // position 1 with 2 columns gives 3, which is the item's position in the
                        // original details array.
                        rows[rowIndex].forEachIndexed { index, faqDetailState ->
                            key(
                                "faq_detail_${faqDetailState.key}",
                                block = {
                                    DsKitGrowPlank(
                                        text = faqDetailState.detail?.header ?: "",
                                        iconDirection = DsGrowPlank.IconDirection.Right,
                                        modifier = Modifier
                                            .width(itemWidth)
                                            .fillMaxHeight(),
                                        testTag = LocalScreen.current.format("FaqGrid_Item_$index")
                                    ) { fireEvent(FaqItemClickEvent(rowIndex * columnsCount + index)) }
                                }
                            )
                        }
                    }
                }
            )
        }
    )
}
