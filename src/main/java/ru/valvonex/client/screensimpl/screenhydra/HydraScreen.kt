/*
 * Renders a collection screen as a navbar over a grid of item cards, fed by HydraScreenState
 * values taken from the provider's flow. ScreenContent collects that state and passes it to
 * Screen, which builds the navbar header and gradient from the title and first item, then lays out
 * the grid inside the navbar's content slot. The grid and ApplyItemsLogic share one LazyListState,
 * so paging and visible-range reporting follow the same scroll position the user sees. User
 * actions and scroll-driven needs leave the screen only as HydraScreenEvents passed to fireEvent.
 */
package ru.valvonex.client.screensimpl.screenhydra

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import javax.inject.Inject

import ru.valvonex.client.arch.GridLocalProvider
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.HydraScreenState
import ru.valvonex.reusablecomponents.collection.CollectionNewGrid
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.ApplyLoadNewDataLogic
import ru.valvonex.uikit.compose.custom.NavbarGradientData
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.isTabletMode

class HydraScreen @Inject constructor() : BaseComposeScreen(presenterClass = HydraScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        // Only emissions of HydraScreenState are collected; until the first one arrives, a default
        // HydraScreenState() is rendered, so the first frame shows whatever title and items that
        // default holds.
        val hydraState = provider.ofType<HydraScreenState>().collectAsState(HydraScreenState())
        Screen(hydraState)
    }

    /**
     * Needs a grid in LocalGrid, which is why Screen calls it inside GridLocalProvider; the column
     * count lets both helpers relate list rows to item positions.
     */
    @Composable
    fun ApplyItemsLogic(
        state: LazyListState,
        itemCount: Int,
    ) {
        val gridParams = LocalGrid.current
        val columnCount = gridParams.columnCount
        // The delegate ignores its Int argument and sends a bare LoadNewData; remember(this) keeps
        // the lambda identity stable across recompositions.
        state.ApplyLoadNewDataLogic(
            size = itemCount,
            columns = columnCount,
            eventDelegate = remember(this) { { _: Int -> fireEvent(HydraScreenEvents.LoadNewData()) } },
        )

        // Both ends are inclusive, so a report of start 4 and end 9 sends ItemsVisible(4..9),
        // covering six items.
        val onItemsVisible = remember(this) {
            { start: Int, end: Int ->
                fireEvent(
                    HydraScreenEvents.ItemsVisible(start..end),
                )
            }
        }

        // The loading stub is kept out of visible-range reporting, so ItemsVisible covers only
        // real items.
        state.ApplyItemsVisibleChangedLogicWithKey(
            key = state,
            columns = columnCount,
            filter = remember { { key: Any -> key != "collection_stub" } },
            eventDelegate = onItemsVisible,
        )
    }

    @Composable
    fun Screen(
        state: State<HydraScreenState>,
    ) {
        val hydraScreenState = state.value
        val tabBarSettings = LocalTabBarSettings.current
        // The same grid object is provided to the subtree and used below for the grid's horizontal
        // padding, so the side insets match the grid's own offset.
        val gridParams = DsGridTypes.COLLECTION_GRID.getGrid()
        val isTablet = isTabletMode()
        val listState = rememberLazyListState()
        // Starts as true and is handed to the navbar; while it reads true the grid is told not to
        // keep itself scrollable for TalkBack.
        val isNavBarFullyVisibleState = remember { mutableStateOf(true) }

        GridLocalProvider(grid = gridParams) {

            // The gradient takes its colour and image from the first item only, so with an empty
            // item list both are null. The grid's top padding comes from the navbar's paddings so
            // the first row starts below the navbar, and its bottom padding equals the tab bar
            // height so the last row can scroll clear of the tab bar. The stub is appended only
            // when addStub is set.
            DsKitNavbar(
                controlBlockData = ControlBlockData(
                    style = DsNavbarControlBlock.Style.Bigral,
                    composition = DsNavbarControlBlock.Composition.Torpedo,
                    hasBackButton = true,
                    rightButtonSettings = NavBarControlBlockButtonSettings(
                        onClick = remember(this@HydraScreen) { { fireEvent(HydraScreenEvents.NavBarAction) } },
                    ),
                    infoBlock = NavbarHeaderBlock(title = hydraScreenState.title),
                    rowData = RowData(
                        xSpace = if (isTablet) DsNavbarRow.XSpace.Gegeen else DsNavbarRow.XSpace.Kaidu,
                    ),
                ),
                testTag = baseFormatTestTag("Navbar"),
                style = DsNavbar.Style.Noch,
                navbarContent = ImmutableArray(
                    arrayOf<NavbarContent>(
                        NavbarContent.Header(
                            size = DsHeader.Size.Igmut,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                            textAlignMode = DsHeader.TextAlignMode.Left,
                            title = hydraScreenState.title,
                            rowData = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            ),
                        ),
                    ),
                ),
                gradientData = NavbarGradientData(
                    showNavBarGradient = true,
                    imageDominantColor = hydraScreenState.items.firstOrNull()?.dominantColor,
                    imageUrl = hydraScreenState.items.firstOrNull()?.imageUrl,
                    animationDuration = 250,
                ),
                isNavBarFullyVisibleState = isNavBarFullyVisibleState,
            ) { paddings: PaddingValues ->
                CollectionNewGrid(
                    state = listState,
                    itemStates = ImmutableArray(hydraScreenState.items),
                    contentPadding = PaddingValues(
                        start = gridParams.offset,
                        top = paddings.calculateTopPadding(),
                        end = gridParams.offset,
                        bottom = tabBarSettings.tabBarHeight,
                    ),
                    onItemClick = remember(this@HydraScreen) { { position: Int -> fireEvent(HydraScreenEvents.ItemClick(position)) } },
                    onFavouriteClick = remember(this@HydraScreen) {
                        { position: Int, state: Boolean ->
                            fireEvent(
                                HydraScreenEvents.ChangeFavouriteClick(position, state),
                            )
                        }
                    },
                    withStubInTheEnd = hydraScreenState.addStub,
                    keepScrollableForTalkBack = !isNavBarFullyVisibleState.value,
                )

                // Counts real items only; the optional trailing stub is not included, which
                // matches the stub being filtered out of visible-range reporting.
                val listSize = hydraScreenState.items.size
                ApplyItemsLogic(listState, listSize)
            }
        }
    }

    /**
     * Always reports the screen as scrollable, whatever the item count.
     */
    override val isScrollable: Boolean
        get() = true
}
