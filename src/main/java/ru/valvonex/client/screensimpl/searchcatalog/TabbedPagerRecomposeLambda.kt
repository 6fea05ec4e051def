/*
 * Holds every argument that screen.TabbedPager takes and forwards them unchanged when invoked, so
 * a caller can run that composable as a call with no parameters from one stored instance.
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

internal class TabbedPagerRecomposeLambda(
    private val screen: LiveSearchCatalogComposeScreen,
    private val tabsState: State<TabsScreenState>,
    private val pagerState: PagerState,
    private val paddingStartEnd: Dp,
    private val currentTabState: State<CurrentTabState>,
    private val pageState: State<PagesScreenState>,
    private val startState: State<OnStartStopScreenState>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Only State holders are passed here, not their values, so TabbedPager itself reads the
        // tab, page and start states and always sees their latest values.
        screen.TabbedPager(tabsState, pagerState, paddingStartEnd, currentTabState, pageState, startState, modifier)
    }
}
