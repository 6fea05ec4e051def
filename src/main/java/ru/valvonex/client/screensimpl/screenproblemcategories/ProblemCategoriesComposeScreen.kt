/*
 * Renders a problem-category picker: an app bar with back navigation above a lazy grid of tiles,
 * plus a check that reports an empty list. ScreenContent collects the list state and the
 * start/stop state from the provider flows, each with a default value, and hands them to Screen.
 * Every user action or condition becomes a ScreenEvent sent through the base screen's fireEvent.
 * The composables below keep no state of their own. Items flagged as loading show placeholder
 * stubs, and the others show clickable tiles.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.ProblemCategoriesListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryClickEvent
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryNullEvent
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.AppBar
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTile
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

class ProblemCategoriesComposeScreen : BaseComposeScreen(
    ProblemCategoriesScreenPresenter::class.java
) {

    @Composable
    fun Screen(problemCategoriesListState: State<ProblemCategoriesListState>,
               startState: State<OnStartStopScreenState>) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ProblemCategoriesAppBar {
                fireEvent(it)
            }

            ProblemCategoriesGrid(problemCategoriesListState = problemCategoriesListState, fireEvent = {
                fireEvent(it)
            })
        }

        // CheckItems sits outside the Column and draws nothing. It only launches an effect that
        // may fire the empty-list event.
        CheckItems(problemCategoriesListState, startState) { event -> fireEvent(event) }
    }



    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // These defaults apply until each flow emits: an empty list state, and a start/stop state
        // built from two zeros.
        Screen(
            provider.ofType<ProblemCategoriesListState>().collectAsState(ProblemCategoriesListState()),
            provider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0))
        )
    }
}

/**
 * Fires [ProblemCategoryNullEvent] when the screen has been started but no categories are present.
 */
@Composable
private fun CheckItems(
    problemCategoriesListState: State<ProblemCategoriesListState>,
    startState: State<OnStartStopScreenState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    val uiStateItems = problemCategoriesListState.value.items
    val screenStartCount = startState.value.countStart
    // The effect is keyed on the list size and the start count, so it reruns when either changes.
    // A list that changes content but keeps its size does not trigger it again.
    LaunchedEffect(uiStateItems.size, screenStartCount) {
        // Example: if the list is still empty after the first start (count 1), the event fires. If
        // items then load, the size changes and the effect reruns without firing. A second start
        // with no items fires again because the count changed.
        if (screenStartCount > 0 && uiStateItems.isEmpty()) {
            fireEvent(ProblemCategoryNullEvent())
        }
    }
}

@Composable
private fun ProblemCategoriesAppBar(fireEvent: (ScreenEvent) -> Unit) {
    // Bottom padding is 16 dp on wide screens and 12 dp otherwise. The test tag lets UI tests find
    // the bar.
    AppBar(
        type = DsTypo.thebe,
        title = stringResource(R.string.problem_report),
        modifier = Modifier
            .padding(bottom = if (isWideScreen()) 16.dp else 12.dp)
            .semantics { testTag = "ProblemCategoriesAppBar" },
        subTypo = DsTypo.kleodora,
        subTitle = stringResource(R.string.nothing_played),
        onClickBack = { fireEvent(ToolBarBackClickEvent()) },
    )
}

@Composable
private fun ProblemCategoriesGrid(
    problemCategoriesListState: State<ProblemCategoriesListState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    val problemCategoriesList = problemCategoriesListState.value.items

    val ctx = LocalContext.current
    val gridType = UiKitGridType.UNEVEN.value
    // GridHelper returns pixel values, which are converted to dp with the current density.
    val gridStartEndMargin = with(LocalDensity.current) { GridHelper.getStartEndColumnMargin(gridType, ctx).toDp() }
    val gridColumnMargin = with(LocalDensity.current) { GridHelper.getMarginBetweenColumns(gridType, ctx).toDp() }
    // Stubs and tiles share one width, taken from GridHelper for this grid type.
    val gridWidth = with(LocalDensity.current) { GridHelper.getItemWidth(ctx, gridType, 1).toDp() }
    // The grid uses half the helper's column count, truncated: 7 columns gives 3 grid cells, and 4
    // gives 2.
    val columCount = (GridHelper.getAllColumnsCount(gridType, ctx) / 2f).toInt()

    // Horizontal content padding uses the grid's outer margin. The between-column margin is used
    // for both row and column spacing.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columCount),
        contentPadding = PaddingValues(horizontal = gridStartEndMargin),
        verticalArrangement = Arrangement.spacedBy(gridColumnMargin),
        horizontalArrangement = Arrangement.spacedBy(gridColumnMargin),
    ) {
        // The key joins title, id, icon string and index. The index keeps keys distinct even when
        // two items match in every other field, which the lazy grid requires. Because the index is
        // part of the key, an item that moves gets a new key and does not keep its per-item state.
        items(
            count = problemCategoriesList.size,
            key = { i ->
                val item = problemCategoriesList[i]
                "Problem_${item.title}_${item.id}_${item.iconStr}_$i"
            },
        ) { i ->
            val categoryItem = problemCategoriesList[i]
            // A loading item shows a placeholder stub in place of a tile, using the tile width and
            // the narrow regular tile height.
            if (categoryItem.isLoading) {
                DsKitStub(
                    modifier = Modifier.size(gridWidth, dimenResource(R.dimen.ds_tile_regular_narrow_height).dp),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Tile,
                )
            } else {
                // The type is Wide at a screen width of 600 dp or more, and Narrow below that; for
                // example, 599 dp gives Narrow.
                val type = when (screenWidthDp() >= 600.dp) {
                    true -> DsTile.Type.Regular.Wide
                    false -> DsTile.Type.Regular.Narrow
                }

                DsKitTile(
                    typeIn = type,
                    title = categoryItem.title,
                    modifier = Modifier.width(gridWidth),
                    iconSoleaItem = SoleaItem.iconOf(categoryItem.iconStr),
                    testTag = "ProblemCategoriesGrid-Tile_$i",
                    onClick = { fireEvent(ProblemCategoryClickEvent(categoryItem.id, categoryItem.title, i)) },
                )
            }
        }
    }
}
