/*
 * Builds a tabbed TV screen whose tab row and horizontal pager share one pager state, and sends
 * user and scroll activity back to the presenter through fireEvent. ScreenContent turns four state
 * flows from the provider into Compose State with defaults and passes them to Screen. Screen gives
 * real content only to the page whose index matches CurrentTabState. That page gets a
 * DpadFocusController, which is told the block and item bounds from PagesScreenState and is handed
 * to PagesGrid. The controller's scroll flows are collected into visibility events, and
 * TabChangedEvent(0) is fired once on entering composition.
 */
package ru.valvonex.client.screensimpl.tvplus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.compose.PagesGrid
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.custom.DsKitTabs
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

class TvPlusComposeScreen : BaseComposeScreen(TvPlusScreenPresenter::class.java) {
    @Composable
    fun Screen(
        pageState: State<PagesScreenState>,
        startStopState: State<OnStartStopScreenState>,
        tabsScreenState: State<TabsScreenState>,
        currentTabState: State<CurrentTabState>,
    ) {
        // Null tabs count as zero.
        val tabsCount = tabsScreenState.value.tabs?.size ?: 0
        // Keyed only on the tab count, so the titles array is rebuilt when the number of tabs
        // changes; null tabs give an empty array.
        val titles = remember(tabsCount) { ImmutableArray(tabsScreenState.value.tabs?.map { tab -> tab.title }?.toTypedArray() ?: emptyArray()) }

        // The Unit key runs this once per entry into composition, reporting tab 0 as selected,
        // which matches the CurrentTabState(0) default.
        LaunchedEffect(Unit) {
            fireEvent(TabChangedEvent(0))
        }

        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val density = LocalDensity.current
        // The start and end column margin comes in pixels for the MODERN_PAGES grid type and is
        // converted to dp below, using the current density.
        val screenCountPx = GridHelper.getStartEndColumnMargin(UiKitGridType.MODERN_PAGES.value, context)
        val margin = with(density) { screenCountPx.toDp() }

        // The page count lambda reads titles.size, so the pager has as many pages as there are tab
        // titles, and none when tabs are null.
        val pagerState = rememberPagerState { titles.size }

        Column {
            // The tabs and the pager use the same pagerState; picking a tab fires TabChangedEvent
            // with that tab's index.
            DsKitTabs(titles, { tab ->
                fireEvent(TabChangedEvent(tab))
            }, margin, "TabLayout", Modifier
                .padding(top = 28.dp)
                .fillMaxWidth()
                .semantics {
                    this.testTagsAsResourceId = true
                }, 0.dp, pagerState)

            HorizontalPager(state = pagerState) { page ->
                // Only the selected tab's page gets real content; others are an empty placeholder
                val currentTabIndex = currentTabState.value.currentTab
                // A page only shows content once CurrentTabState names it, so after a swipe it
                // stays an empty box until the presenter updates the current tab.
                if (currentTabIndex != page) {
                    Box(modifier = Modifier.fillMaxSize())
                    return@HorizontalPager
                }

                val focusManager = LocalFocusManager.current
                val gridState = rememberLazyListState()
                // Remembered per page; the controller's back action is turned into a BackEvent.
                val controller = remember(page) {
                    DpadFocusController(
                        scope,
                        focusManager,
                        gridState,
                        { fireEvent(BackEvent()) },
                        {}
                    )
                }

                // Re-runs whenever countStart changes, but restores focus only after the screen
                // has started at least once.
                LaunchedEffect(key1 = startStopState.value.countStart, block = {
                    if (startStopState.value.countStart > 0) {
                        controller.restoreFocusAfterDelay(400L)
                    }
                })
                val blocks = pageState.value.blocks
                // The vertical bound is the last block index: 5 blocks give 4, and null blocks
                // give 0. The horizontal bound for block i is its last item index, so 3 items give
                // 2, and a missing block or null items give 0. Both are reset on every
                // recomposition of this page.
                controller.mCurrentPage.gridLastIndexYRef.set(blocks?.let { it.size - 1 } ?: 0)
                controller.mCurrentPage.defaultLastIndexX = { index ->
                    blocks?.getOrNull(index)?.items?.let { it.size - 1 } ?: 0
                }

                // The grid's events pass straight through to fireEvent.
                PagesGrid(
                    pageState,
                    { event -> fireEvent(event) },
                    startStopState,
                    controller,
                    Modifier,
                    {}
                )

                // The pair is keyed by rocketRecomposeKey: first carries visible row ranges, and
                // second carries a block index with its visible item range.
                val scrollFlows = controller.subscribeToScrollEvents(pageState.value.rocketRecomposeKey)

                // Keyed on countStart as well, so collection restarts after each screen start;
                // only the first and last index of each range are sent.
                LaunchedEffect(key1 = scrollFlows.first, key2 = startStopState.value.countStart) {
                    scrollFlows.first.collect { visibleRect ->
                        fireEvent(ItemsVisibleScreenEvent(visibleRect.first(), visibleRect.last()))
                    }
                }

                LaunchedEffect(key1 = scrollFlows.second, key2 = startStopState.value.countStart) {
                    scrollFlows.second.collect { (blockIndex, visibleRange) ->
                        fireEvent(BlockItemsVisibleScreenEvent(blockIndex, true, visibleRange.first(), visibleRange.last()))
                    }
                }
            }
        }
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Each state is chosen by class; until the first emission, the defaults are an empty page,
        // zero start/stop counts, no tabs and tab 0.
        val pageStateFlow = provider.ofType(PagesScreenState::class.java)
        val pageState = pageStateFlow.collectAsState(PagesScreenState())

        val startStopScreenStateFlow = provider.ofType(OnStartStopScreenState::class.java)
        val startStopScreenState = startStopScreenStateFlow.collectAsState(OnStartStopScreenState(0, 0))

        val tabsScreenStateFlow = provider.ofType(TabsScreenState::class.java)
        val tabsScreenState = tabsScreenStateFlow.collectAsState(TabsScreenState())

        val currentTabStateFlow = provider.ofType(CurrentTabState::class.java)
        val currentTabState = currentTabStateFlow.collectAsState(CurrentTabState(0))

        Screen(
            pageState = pageState,
            startStopState = startStopScreenState,
            tabsScreenState = tabsScreenState,
            currentTabState = currentTabState
        )
    }
}
