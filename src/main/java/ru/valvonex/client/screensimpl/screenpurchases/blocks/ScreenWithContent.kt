/*
 * Renders the purchases list as a lazily loaded vertical grid of poster blocks, built from the
 * purchases and last-page flag in the screen state. ScreenWithContent reads grid metrics and the
 * current screen, then hands one remembered grid state to the tab bar settings, the grid, the
 * paging logic and the visible-range logic. PurchasesGrid lays the items out and adds a closing
 * spacer. PurchaseItem draws either a blank placeholder or a filled poster. Clicks, page requests
 * and visible-range changes all reach the screen as events fired through LocalScreen.
 */
package ru.valvonex.client.screensimpl.screenpurchases.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.PurchasesPosterClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.models.screen.state.PurchasesScreenState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyLoadNewDataLogic
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.BroadPosterBlockInfo
import ru.valvonex.uikit.compose.ds.BroadPosterBlockSettings
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock

@Composable
internal fun ScreenWithContent(
    state: State<PurchasesScreenState>,
    innerPadding: PaddingValues,
    isAllScreenContentReady: Boolean
) {
    val screen = LocalScreen.current

    val tabBarSettings = LocalTabBarSettings.current
    // The lambda in also runs on every composition, so the tab bar settings are handed this same
    // remembered state each time, not a new one.
    val listState = rememberLazyGridState().also { state ->
        tabBarSettings.updateScrollableState(state)
    }
    val gridConfig = GridConfig.LocalEven.current

    val columnsCount = gridConfig.columnsCount
    // Width of an item that spans two columns of the grid config; it pairs with the halved column
    // count passed below.
    val gridItemSpanWidth = gridConfig.spanWidthDp(spanLength = 2)
    val startEndMargin = gridConfig.startEndColumnMarginDp

    val purchasesState = ImmutableArray(state.value.purchases)

    // Halving the config's column count makes each grid cell as wide as two config columns, so 4
    // config columns give a 2-column grid. The click lambda is remembered per screen, so the grid
    // gets the same instance across recompositions.
    PurchasesGrid(
        paddingStartEnd = startEndMargin,
        paddingTop = innerPadding.calculateTopPadding(),
        lazyGridState = listState,
        columnsCount = columnsCount / 2,
        purchases = ImmutableArray(state.value.purchases),
        isScrollEnabled = true,
        itemWidth = gridItemSpanWidth,
        onClick = remember(screen) { { pos: Int -> screen.fire(PurchasesPosterClickEvent(pos)) } },
        modifier = Modifier.recomposeTrafficLight(),
        isAllScreenContentReady = isAllScreenContentReady
    )

    // New pages are requested only while more pages remain.
    if (!state.value.isLastPageLoaded) {
        // The grid's item count (the loaded purchases) goes with the request.
        val loadNewDataVisible = remember(screen) { { count: Int -> screen.fire(LoadNewDataEvent(count)) } }
        // The pre-scroll callback is a no-op, so only reaching the end fires an event. This block
        // leaves composition once the last page is loaded, which stops the logic.
        ApplyLoadNewDataLogic(
            lazyState = listState,
            onPreScrolledToEnd = {},
            onScrolledToEnd = loadNewDataVisible
        )
    }

    // Fires the first and last visible positions as a screen event each time the logic reports a
    // change.
    ApplyItemsVisibleChangedLogic(
        listState = listState,
        onItemsVisibleChanged = remember(screen) { { from: Int, to: Int -> screen.fire(ItemsVisibleScreenEvent(from, to)) } }
    )
}

/**
 * Draws the purchases in a fixed-column grid with equal gaps both ways. Scrolling is allowed only
 * when isScrollEnabled is set and canScroll holds.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PurchasesGrid(
    paddingStartEnd: Dp,
    paddingTop: Dp,
    lazyGridState: LazyGridState,
    columnsCount: Int,
    purchases: ImmutableArray<PurchaseItemState>,
    isScrollEnabled: Boolean,
    itemWidth: Dp,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isAllScreenContentReady: Boolean
) {
    val screenWidth = screenWidthDp()
    val tabBarSettings = LocalTabBarSettings.current

    // Wider gaps between items on screens of 600dp and more
    val space = if (screenWidth >= 600.dp) 24.dp else 16.dp
    // The spacer item's row is itself preceded by one gap of space. So the last row ends up
    // paddingStartEnd above the bottom padding, which mirrors the extra paddingStartEnd added at
    // the top. Example: a 40dp margin on a narrow screen gives 16dp gap plus 24dp spacer.
    val topBottomSpacerHeight = paddingStartEnd - space
    // Scrolling stays on while the content can move in either direction, or once all screen
    // content is reported ready.
    val canScroll = lazyGridState.canScrollForward || lazyGridState.canScrollBackward || isAllScreenContentReady

    // Providing null here turns off the overscroll effect for the grid inside.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnsCount),
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxSize(),
            state = lazyGridState,
            contentPadding = PaddingValues(
                start = paddingStartEnd,
                top = paddingTop + paddingStartEnd,
                end = paddingStartEnd,
                bottom = tabBarSettings.tabBarHeight
            ),
            verticalArrangement = Arrangement.spacedBy(space),
            horizontalArrangement = Arrangement.spacedBy(space),
            userScrollEnabled = isScrollEnabled && canScroll
        ) {
            // Keys come from each item's hashCode, so equal items share a key. The content type
            // splits placeholders from loaded posters, so composables are reused only within the
            // same kind.
            items(
                count = purchases.size,
                key = { index -> purchases.array[index].hashCode() },
                contentType = { index -> purchases.array[index].isPreloading }
            ) { index ->
                val item = purchases.array[index]
                // Ties this item's composition to the item value, so a different item at the same
                // index composes afresh.
                key(item) {
                    PurchaseItem(
                        handler = describedInteractionHandler(null, null, { onClick(index) }),
                        state = item,
                        itemWidth = itemWidth,
                        screenWidth = screenWidth
                    )
                }
            }

            // Added after the last purchase, so it adds one grid position beyond the purchases
            // count.
            item {
                Spacer(Modifier.recomposeTrafficLight().height(topBottomSpacerHeight))
            }
        }
    }
}

/**
 * Chooses a placeholder or a filled poster from isPreloading. The handler forwards clicks only for
 * the filled poster.
 */
@Composable
internal fun PurchaseItem(
    handler: DescribedInteractionHandler,
    state: PurchaseItemState,
    itemWidth: Dp,
    screenWidth: Dp
) {
    // The placeholder shows the extra, details and footer areas, so it keeps the loaded poster's
    // layout while the data is still missing.
    if (state.isPreloading) {
        DsKitBlankBroadPosterBlock(
            DsBlankBroadPosterBlock.Type.Poster(),
            DsBlankBroadPosterBlock.Variant.Grax,
            hasExtra = true,
            hasDetails = true,
            hasFooter = true,
            itemWidth = itemWidth,
            testTag = ""
        )
    } else {
        val settings = BroadPosterBlockSettings(
            DsBroadPosterBlock.Type.Poster(),
            DsBroadPosterBlock.Variant.Grax,
            itemWidth,
            // The footer style the presenters set: a pre-ordered purchase as paid, a rental as error.
            when (state.footerStyle) {
                // Either the screen's own style or the uikit paid style maps to Paid. The next
                // branch does the same for Error, and every other style id falls back to Default.
                R.style.PurchaseItemFooterEst, ru.valvonex.uikit.R.style.broadPosterBlockStatusPaid -> DsBroadPosterBlock.Status.Paid
                R.style.PurchaseItemFooterTvod, ru.valvonex.uikit.R.style.broadPosterBlockStatusError -> DsBroadPosterBlock.Status.Error
                else -> DsBroadPosterBlock.Status.Default
            }
        )
        // Missing text becomes an empty string, and the char sequences are turned into plain
        // strings for the block.
        val info = BroadPosterBlockInfo(
            posterUrl = state.imageUrl ?: "",
            title = state.title?.toString() ?: "",
            extra = state.subtitle?.toString() ?: "",
            details = state.details?.toString() ?: "",
            footer = state.footerText ?: ""
        )
        // Every loaded poster gets the same "PurchaseItem" tag, drawn on a rectangular background.
        DsKitBroadPosterBlock(
            settings,
            info,
            "PurchaseItem",
            Modifier
                .recomposeTrafficLight()
                .background(DsColor.metz.color, RectangleShape),
            interactionHandler = handler
        )
    }
}
