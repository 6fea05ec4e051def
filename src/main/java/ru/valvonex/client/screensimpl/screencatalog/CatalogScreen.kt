/*
 * Shows a catalog screen with a header, a row of tabs and a horizontal pager. Only the tab
 * selected in PagesScreenState gets real content in the pager. ScreenContent collects
 * PagesScreenState and OnStartStopScreenState from the flow provider and passes both State holders
 * to Screen. A tab click fires TabChangedEvent and animates the pager. A new pageIndex arriving
 * through state scrolls the pager without animation. Swiping is turned off, so these two paths are
 * the only ways the pager moves.
 */
package ru.valvonex.client.screensimpl.screencatalog

import ru.valvonex.client.R

import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabsVisibleEvent
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.pages.compose.NewPagesGrid
import ru.valvonex.pages.compose.rememberPagesNewPagesHelper
import ru.valvonex.uikit.compose.fastInSlowOut
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.TabsItemData

/**
 * Built by injection with no arguments; it passes CatalogScreenPresenter's class to
 * BaseComposeScreen, which also supplies the fireEvent and formatTestTag calls used below.
 */
class CatalogScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = CatalogScreenPresenter::class.java
    ) {

    /**
     * Reads pageState.value during composition, so every new PagesScreenState recomposes this
     * function.
     */
    @Composable
    fun Screen(
        pageState: State<PagesScreenState>,
        startState: State<OnStartStopScreenState>,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Null tabs count as zero, which gives an empty tab row and a pager with no pages.
        val tabCount = pageState.value.tabs?.size ?: 0
        // Keyed only on the tab count, so new titles that keep the same number of tabs reuse the
        // captions already remembered.
        val securedTabsData =
            remember(tabCount) {
                // Each tab becomes its position plus its title, for example tabs titled A and B
                // give TabsItemData(0, A) and TabsItemData(1, B).
                ImmutableArray(
                    pageState.value.tabs?.mapIndexed { index, item ->
                        TabsItemData(index = index, captionText = item.title)
                    }?.toTypedArray()
                        ?: arrayOf()
                )
            }

        // The start page is pageIndex from the first composition; the page-count lambda re-reads
        // tabs so the pager follows later changes in their number.
        val pagerState = rememberPagerState(pageState.value.pageIndex) {
            pageState.value.tabs?.size ?: 0
        }
        // The holder is shared with the Tabs row as selectedIndex and with NewPagesGrid as
        // currentPage, so all three agree on the selected tab.
        val currentTabIndex = remember(pageState.value.pageIndex) { mutableIntStateOf(pageState.value.pageIndex) }
        // Written on every recomposition, so the holder always equals the state's pageIndex even
        // when remember returned an old instance.
        currentTabIndex.intValue = pageState.value.pageIndex

        // Синхронизация пейджера с текущей вкладкой из состояния
        LaunchedEffect(currentTabIndex.intValue) {
            // Skips the scroll when the pager already shows the page, for instance after a click
            // animation has already reached it.
            if (currentTabIndex.intValue != pagerState.currentPage) {
                // Uses the scope from rememberCoroutineScope rather than the effect's own
                // coroutine, so a later change of the key does not cancel a jump that has already
                // started.
                coroutineScope.launchSafe {
                    // Jumps straight to the page without animating.
                    pagerState.scrollToPage(currentTabIndex.intValue)
                }
            }
        }


        // The helper is remembered per tab count and is shared by every grid and by the scroll
        // subscription at the end.
        val newPagesHelper = rememberPagesNewPagesHelper(tabCount)
        // Providing null turns off the overscroll effect for the whole navbar and pager.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Rebuilt on each recomposition; the header falls back to the pages_label_header
            // string when the state has no title.
            val contentCatalogList = ImmutableArray(
                arrayOf<NavbarContent>(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        title = pageState.value.title
                            ?: stringResource(id = R.string.pages_label_header),
                        rowData = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Cobalt
                        )
                    ),
                    NavbarContent.Tabs(
                        style = DsTabs.Style.Fir,
                        variation = DsTabs.Variation.Tordi,
                        selectedIndex = currentTabIndex,
                        items = securedTabsData,
                        onClick = { index ->
                            fireEvent(TabChangedEvent(index))
                            coroutineScope.launchSafe {
                                // The event is fired before this animation. When the new pageIndex
                                // comes back through state, the effect above scrolls only if the
                                // pager is not already on that page.
                                pagerState.animateScrollToPage(page = index,)
                            }
                        },
                        onVisible = { isVisible ->
                            if (isVisible) {
                                // Only becoming visible fires TabsVisibleEvent; hiding fires
                                // nothing.
                                fireEvent(TabsVisibleEvent())
                            }
                        },
                        rowData = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Tin
                        )
                    )
                )
            )
            // The always-visible control block fires ToolBarBackClickEvent. The pager uses a 200
            // ms snap with fastInSlowOut.
            DsKitNavbar(
                controlBlock = ControlBlockData(
                    style = DsNavbarControlBlock.Style.Bigral,
                    composition = DsNavbarControlBlock.Composition.Frostnova,
                    visible = true,
                    settings = NavBarControlBlockButtonSettings(
                        onClick = { fireEvent(ToolBarBackClickEvent()) }
                    )
                ),
                testTag = formatTestTag("NavBar"),
                navbarContent = contentCatalogList,
                navbarStyle = DsNavbar.Style.Blut,
                pageContent = { padding ->
                    val fling = PagerDefaults.flingBehavior(
                        state = pagerState,
                        snapAnimationSpec = tween(
                            durationMillis = 200,
                            easing = fastInSlowOut
                        )
                    )
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier,
                        flingBehavior = fling,
                        userScrollEnabled = false
                    ) { index ->
                        // Содержимое строится только для текущей страницы, остальные - пустые
                        if (currentTabIndex.intValue != index) {
                            // Pages other than the selected one are an empty full-size box, so
                            // during a scroll the incoming page stays blank until pageIndex in
                            // state equals its index.
                            Box(modifier = Modifier.fillMaxSize())
                        } else {
                            // Интеграция пейджера и гридов со страницами
                            NewPagesGrid(
                                state = pageState,
                                startScreenState = startState,
                                helper = newPagesHelper,
                                currentPage = currentTabIndex,
                                // Нижний отступ увеличен на 52dp
                                contentPadding = {
                                    PaddingValues(
                                        start = padding.calculateLeftPadding(LayoutDirection.Ltr),
                                        top = padding.calculateTopPadding(),
                                        end = padding.calculateRightPadding(LayoutDirection.Ltr),
                                        bottom = padding.calculateBottomPadding() + 52.dp,
                                    )
                                },
                            )
                        }
                    }
                },
            )
        } // CompositionLocalProvider
        // Runs after the navbar on every recomposition of Screen, passing the selected tab and
        // rocketRecomposeKey to the helper.
        newPagesHelper.subscribeToScrollEvents(currentTabIndex.intValue, pageState.value.rocketRecomposeKey)
    } // Screen

    /**
     * Turns the provider's flows into Compose State for Screen.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // A default PagesScreenState is shown until the first emission, which means no tabs and
        // the fallback title.
        val pageState = flowProvider
            .ofType(PagesScreenState::class.java)
            .collectAsState(initial = PagesScreenState())
        // Starts from OnStartStopScreenState(0, 0) until the flow emits.
        val startStopState = flowProvider
            .ofType(OnStartStopScreenState::class.java)
            .collectAsState(initial = OnStartStopScreenState(0, 0))
        // Passes the State holders rather than their values, so reads inside Screen and
        // NewPagesGrid see later emissions.
        Screen(
            pageState = pageState,
            startState = startStopState
        )
    }
}
