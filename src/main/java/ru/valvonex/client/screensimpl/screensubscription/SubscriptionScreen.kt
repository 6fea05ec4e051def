/*
 * Renders the subscription screen. ScreenContent collects SubscriptionState and LoadingState from
 * the presenter's flows and passes them as State holders to Screen. Screen gets grid margins,
 * column counts and the package item width from GridHelper, and remembers them keyed on screen
 * width and density. It then lays out a navbar whose content is a LazyColumn of info, package and
 * cancel-renewal blocks, with a loader drawn over it in the same Box. Back clicks and block events
 * go out through fireEvent.
 */
package ru.valvonex.client.screensimpl.screensubscription

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screensubscription.blocks.SubscriptionLoader
import ru.valvonex.client.screensimpl.screensubscription.blocks.subscriptionCancelAutoRenewalButton
import ru.valvonex.client.screensimpl.screensubscription.blocks.subscriptionInfoBlock
import ru.valvonex.client.screensimpl.screensubscription.blocks.subscriptionPackagesBlock
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData

/**
 * Width threshold in dp. At or above it each package item spans PACKAGE_ITEM_COL_SPAN grid
 * columns, and below it each spans BASE_ITEM_COL_SPAN.
 */
private const val GRID_BOUNDARY_SIZE_SIX_COLUMNS = 512
private const val PACKAGE_ITEM_COL_SPAN = 2
private const val BASE_ITEM_COL_SPAN = 1

/**
 * Passes SubscriptionScreenPresenter's class to BaseComposeScreen, and events from fireEvent are
 * sent through that base class.
 */
class SubscriptionScreen : BaseComposeScreen(SubscriptionScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // The initial values let the first composition draw before either flow emits: an empty
        // SubscriptionState, and loading set to false.
        val subscriptionState = flowProvider.ofType(SubscriptionState::class.java).collectAsState(initial = SubscriptionState())
        val loadingState = flowProvider.ofType(LoadingState::class.java).collectAsState(initial = LoadingState(false))
        Screen(state = subscriptionState, loadingState = loadingState)
    }

    @Composable
    fun Screen(state: State<SubscriptionState>, loadingState: State<LoadingState>) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val gridType = UiKitGridType.EVEN.value
        val subscriptionState = state.value
        val lazyState = rememberLazyListState()

        val screenWidth = screenWidthDp()
        val isWideScreen = isWideScreen()

        // GridHelper gives a pixel value that density turns into dp. Only the Float is kept and is
        // wrapped again with .dp in the list padding. Keying on screenWidth and density recomputes
        // it after a resize or rotation.
        val paddingStartEnd: Float = remember(screenWidth, density) {
            with(density) {
                GridHelper.getStartEndColumnMargin(gridType, context).toDp().value
            }
        }

        // Column count for the EVEN grid. It is passed unchanged to the info block, and the
        // package layout derives its own count from it below.
        val rawGridColumns = remember(screenWidth, density) {
            GridHelper.getColumnsCount(gridType, context)
        }

        // Spacing between columns, turned from pixels into dp. The info and package blocks share
        // it as their gap.
        val rawGridSpacing = remember(screenWidth, density) {
            with(density) {
                GridHelper.getMarginBetweenColumns(gridType, context).toDp()
            }
        }

        // On wide screens each package item spans two grid columns
        val packagesGridColumns = if (screenWidth < GRID_BOUNDARY_SIZE_SIX_COLUMNS.dp) {
            rawGridColumns
        } else {
            // For example, six grid columns at a 600 dp width give three packages per row. Integer
            // division drops any odd column, so seven columns also give three.
            rawGridColumns / PACKAGE_ITEM_COL_SPAN
        }

        // Uses the same 512 dp boundary as packagesGridColumns, so each item's width matches the
        // number of items per row. GridHelper turns the column span into pixels, which are
        // converted to dp.
        val packageItemWidth = remember(screenWidth, density, screenWidth) {
            val colSpan = if (screenWidth >= GRID_BOUNDARY_SIZE_SIX_COLUMNS.dp) PACKAGE_ITEM_COL_SPAN else BASE_ITEM_COL_SPAN
            with(density) {
                GridHelper.getItemWidth(context, gridType, colSpan).toDp()
            }
        }

        // The Box stacks its children in order, so the loader is drawn above the navbar and the
        // list.
        Box(modifier = Modifier.fillMaxSize()) {
            // The title from state.value.title appears twice: in the control block's info block
            // and as the header row. Inside the content, bottom padding is 40 dp on wide screens
            // and 24 dp otherwise. User scrolling is enabled only when the list can scroll in
            // either direction, so a list that fits stays still.
            DsKitNavbar(
                controlBlockData = ControlBlockData(
                    style = DsNavbarControlBlock.Style.Bigral,
                    composition = DsNavbarControlBlock.Composition.Frostnova,
                    hasBackButton = true,
                    backButtonSettings = NavBarControlBlockButtonSettings(
                        onClick = {
                            fireEvent(ToolBarBackClickEvent())
                        },
                    ),
                    infoBlock = NavbarHeaderBlock(title = state.value.title),
                ),
                testTag = LocalScreen.current.format("Navbar"),
                style = DsNavbar.Style.Blut,
                navbarContent = ImmutableArray(
                    arrayOf(
                        NavbarContent.Header(
                            DsHeader.Size.Igmut,
                            DsHeader.Style.Ernie,
                            DsHeader.TextTruncateMode.Unlimited,
                            DsHeader.TextAlignMode.Left,
                            state.value.title,
                            rowData = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                                ySpace = DsNavbarRow.YSpace.Cobalt
                            ),
                        )
                    )
                ),
                content = { innerPadding ->
                    val bottomPadding = if (isWideScreen) 40.dp else 24.dp
                    val overscrollEnabled = (lazyState.canScrollForward || lazyState.canScrollBackward)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyState,
                        contentPadding = PaddingValues(
                            start = paddingStartEnd.dp,
                            top = innerPadding.calculateTopPadding(),
                            end = paddingStartEnd.dp,
                            bottom = bottomPadding,
                        ),
                        userScrollEnabled = overscrollEnabled,
                    ) {
                        // The info block is always emitted first. It gets the raw column count and
                        // spacing, not the package-specific values.
                        subscriptionInfoBlock(
                            scope = this,
                            subscriptionState = state,
                            screenWidth = screenWidth,
                            space = rawGridSpacing,
                            gridType = gridType,
                            columns = rawGridColumns,
                            isWideScreen = isWideScreen,
                            fireEvent = { event -> fireEvent(event) },
                            formatTestTag = { tag -> formatTestTag(tag) }
                        )

                        // Checked on the subscriptionState snapshot read at the top of Screen.
                        // When it returns false, no package items are added and the cancel button
                        // follows the info block directly.
                        if (subscriptionState.isNeedShowSubscriptionOptionsBlock()) {
                            subscriptionPackagesBlock(
                                scope = this,
                                state = state,
                                isWideScreen = isWideScreen,
                                space = rawGridSpacing,
                                itemsPerRow = packagesGridColumns,
                                packageWidth = packageItemWidth,
                                fireEvent = { event -> fireEvent(event) },
                                formatTestTag = { formatTestTag(this) }
                            )
                        }

                        // Always called last, so it sits below the packages. The block itself
                        // decides from subscriptionState what it shows.
                        subscriptionCancelAutoRenewalButton(
                            scope = this,
                            subscriptionState = state,
                            isWideScreen = isWideScreen,
                            fireEvent = { event -> fireEvent(event) },
                            formatTestTag = { tag -> formatTestTag(tag) }
                        )
                    }
                }
            )

            // Gets the LoadingState holder rather than its value, so the loader's reads follow
            // loading changes.
            SubscriptionLoader(
                loadingState = loadingState,
                formatTestTag = { tag -> formatTestTag(tag) },
            )
        }
    }
}
