/*
 * Wraps TabbedPager for this screen and passes every tab, pager, page and start state straight
 * through. The states stay owned by the caller, so TabbedPager recomposes when they change.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TabsScreenState

@Composable
private fun LiveSearchCatalogComposeScreen.TabbedPagerContent(
    tabsState: State<TabsScreenState>,
    pagerState: PagerState,
    paddingStartEnd: Dp,
    currentTabState: State<CurrentTabState>,
    pageState: State<PagesScreenState>,
    startState: State<OnStartStopScreenState>
) {
    // The empty Modifier adds no layout or semantics of its own, so sizing is left entirely to
    // TabbedPager.
    TabbedPager(
        tabsState = tabsState,
        pagerState = pagerState,
        paddingStartEnd = paddingStartEnd,
        currentTabState = currentTabState,
        pageState = pageState,
        startState = startState,
        modifier = Modifier
    )
}
