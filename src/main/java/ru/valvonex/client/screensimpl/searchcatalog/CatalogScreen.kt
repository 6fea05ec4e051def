/*
 * Builds a TV catalog screen that is driven by a D-pad. It gathers state from presenter flows and
 * renders a pages grid, with the navigation menu and the tabs placed above it. A single
 * DpadFocusController links the parts: it treats the menu as upper-grid row 0, the tabs as row 1
 * and the page blocks as the grid below. It gets fresh row and column bounds on every composition,
 * and it restores focus when the screen starts. Item clicks, tab changes and the ranges of visible
 * items flow back to the presenter as events through fireEvent.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.client.tv.ui.components.compose.NewTvNavigationMenu
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.compose.PagesGrid
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.custom.DsKitTabsTv
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

/**
 * Screen bound to LiveSearchCatalogPresenter; ScreenContent is the entry point, and it feeds
 * collected states into Screen.
 */
class CatalogScreen @Inject constructor() :
    BaseComposeScreen(LiveSearchCatalogPresenter::class.java) {
    public companion object

    @Composable
    fun Screen(
        pageState: State<PagesScreenState>,
        menu: State<MenuScreenState>,
        startState: State<OnStartStopScreenState>,
        tabsState: State<TabsScreenState>,
        currentTabState: State<CurrentTabState>
    ) {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val density = LocalDensity.current
        // The 12.dp edge offset in pixels, recomputed only when density changes; at density 2.0 it
        // is 24 px.
        val edgePaddingY = remember(density) { with(density) { 12.dp.roundToPx() } }
        val menuFocused = remember { mutableStateOf(true) }
        // Set by the controller's position callback and passed to the tabs so they can draw their
        // focused look.
        val tabsFocused = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // The grid's start/end column margin comes in pixels and is converted to dp for the tabs
        // row.
        val columnMargin = with(density) {
            GridHelper.getStartEndColumnMargin(
                UiKitGridType.MODERN_PAGES.value,
                context
            ).toDp()
        }

        // Seeded once from the first currentTabState value; after that, only the tab click handler
        // below changes it.
        var currentTab = remember { mutableStateOf(currentTabState.value.currentTab) }
        val dpadFocusManager = LocalFocusManager.current
        // Created once per composition lifetime. mOnFocusOnPosition sets menuFocused for upper row
        // 0 and tabsFocused for upper row 1, and any position outside the upper grid clears both.
        val dpadFocusController = remember {
            DpadFocusController(
                mScope = coroutineScope,
                focusManager = dpadFocusManager,
                lazyStateY = listState,
                onBackPressed = { fireEvent(BackEvent()) },
                mOnFocusUp = {},
                offsetYPx = edgePaddingY,
                mOnFocusOnPosition = { controller ->
                    menuFocused.value =
                        controller is DpadFocusedPosition.UpGrid && controller.y == 0
                    tabsFocused.value =
                        controller is DpadFocusedPosition.UpGrid && controller.y == 1
                }
            )
        }
        // Reassigned on every composition because the remembered controller kept only the first
        // edgePaddingY.
        dpadFocusController.offsetYPx = edgePaddingY
        // Row 1 of the upper grid holds the tabs, every other row the menu
        dpadFocusController.mUpGridLastIndexX = remember(tabsState, menu) {
            {
                when (it) {
                    0 -> menu.value.items.lastIndex
                    // Null tabs count as one, so the last index is 0; with three tabs it is 2.
                    1 -> (tabsState.value.tabs?.count() ?: 1) - 1
                    else -> menu.value.items.lastIndex
                }
            }
        }
        // The upper grid has exactly two rows, 0 and 1.
        dpadFocusController.mUpGridLastIndexYRef.set(1)

        // On the first start of an active screen, the last upper-grid focus is pointed at the
        // selected menu item, so restoring focus lands there; if no item is selected, the index is
        // -1 and nothing changes.
        if (startState.value.countStart == 1 && startState.value.isScreenActive()) {
            val index = menu.value.items.indexOfFirst { it.isSelected }
            if (index != -1) {
                dpadFocusController.mUpGridLastFocusedIndex =
                    DpadFocusedPosition.UpGrid(index, 0)
            }
        }
        val startCount = startState.value.countStart
        // Runs again whenever the start count changes; after 300 ms it restores focus, and it
        // passes true only for the first start. A count of 0 skips this.
        LaunchedEffect(key1 = startCount) {
            if (startCount > 0) {
                dpadFocusController.findAndRestoreFocusAfterDelay(
                    300L,
                    startCount == 1
                )
            }
        }
        val pagerState = pageState.value.blocks

        // The last row index of the pages grid; 5 blocks give 4, and null blocks give 0.
        dpadFocusController.updateLastIndexY(
            pagerState?.size?.minus(1) ?: 0
        )

        // The last column for each row; 10 items give 9, and a missing row or null items give 0.
        dpadFocusController.updateLastIndexX { index ->
            val row = pagerState?.getOrNull(index) ?: return@updateLastIndexX 0
            row.items?.let { it.size - 1 } ?: 0
        }

        // The menu and tabs go in PagesGrid's TV menu slot, drawn with the first row (showBell).
        PagesGrid(
            screenState = pageState,
            onClick = remember(this) { { event: ScreenEvent -> fireEvent(event) } },
            onScreenStateFlow = startState,
            pagesController = dpadFocusController,
            modifier = Modifier,
            showBell = true,
            tvMenuContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Menu items take their focus requesters from the controller's upper grid, and
                    // a click sends the menu index to the presenter.
                    NewTvNavigationMenu(
                        menu,
                        dpadFocusController::provideUpGridFocusRequester,
                        onMenuClick = { index: Int -> fireEvent(MainMenuClickEvent(index)) },
                        testTag = formatTestTag("Menu")
                    )

                    // With null tabs the title list is empty.
                    val tabs = tabsState.value.tabs?.map { it.title } ?: emptyList<String>()
                    // Each tab's focus is tied to the controller position (tab index, row 1), and
                    // the highlighted tab is read from currentTab.
                    DsKitTabsTv(
                        collection = ImmutableArray(tabs.toTypedArray()),
                        tabsFocused = tabsFocused,
                        colMarginDp = columnMargin,
                        positionSelected = { currentTab.value },
                        positionFocused = {
                            dpadFocusController.focusRequester(
                                DpadFocusedPosition.UpGrid(
                                    it,
                                    1
                                )
                            )()
                        },
                        testTag = "",
                        backgroundColor = Color.Transparent,
                        onUserClick = { index ->
                            run {
                                // The local selection is set before the event, so the highlight
                                // moves right away, without waiting for the presenter.
                                currentTab.value = index
                                fireEvent(TabChangedEvent(index))
                            }
                        }
                    )
                }

            }
        )

        // The flows for visible item indices and for visible block items are obtained for the
        // page's current rocketRecomposeKey.
        val (scrolledIndexFlow, scrolledBlockFlow) =
            dpadFocusController.subscribeToScrollEvents(pageState.value.rocketRecomposeKey)

        // A new flow instance or a new start count cancels the old collection and starts again;
        // the indices [3, 4, 5, 6] report positions 3 through 6.
        LaunchedEffect(scrolledIndexFlow, startState.value.countStart) {
            scrolledIndexFlow.collect { indices ->
                fireEvent(
                    ItemsVisibleScreenEvent(
                        fromPosition = indices.first(),
                        toPosition = indices.last()
                    )
                )
            }
        }

        // Each emission pairs a block position with the item indices visible inside that block.
        LaunchedEffect(scrolledBlockFlow, startState.value.countStart) {
            scrolledBlockFlow.collect {
                // Always reported as a scroll event of the block's row.
                fireEvent(
                    BlockItemsVisibleScreenEvent(
                        blockPosition = it.first,
                        scrollEvent = true,
                        fromPosition = it.second.first(),
                        toPosition = it.second.last()
                    )
                )
            }
        }
    }

    /**
     * collectAsState yields its initial value on the first composition, so Screen first sees empty
     * defaults, and the remembered tab starts at 0.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val menuState = provider.ofType(MenuScreenState::class.java)
            .collectAsState(initial = MenuScreenState())

        val pageState = provider.ofType(PagesScreenState::class.java).collectAsState(
            initial =
                PagesScreenState()
        )

        val tabsState =
            provider.ofType(TabsScreenState::class.java).collectAsState(initial = TabsScreenState())

        Screen(
            pageState,
            menuState,
            provider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(initial = OnStartStopScreenState(0, 0)),
            tabsState,
            provider.ofType(CurrentTabState::class.java)
                .collectAsState(initial = CurrentTabState(0))
        )
    }
}
