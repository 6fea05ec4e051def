/*
 * Holds the eleven state holders the search catalog screen draws from and forwards them all,
 * unchanged and in a fixed order, to the screen's Screen composable when invoked. Only State
 * references are passed, so their values are read wherever Screen reads them, and recomposition
 * follows those reads rather than this call.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.models.screen.state.TitleState

private class ScreenRecompose(
    private val screen: LiveSearchCatalogComposeScreen,
    private val pageState: State<PagesScreenState>,
    private val startState: State<OnStartStopScreenState>,
    private val tabsState: State<TabsScreenState>,
    private val currentTabState: State<CurrentTabState>,
    private val searchQueryState: State<SearchQueryState>,
    private val searchFocusState: State<SearchFocusState>,
    private val searchQueryIconState: State<SearchQueryIconState>,
    private val titleState: State<TitleState>,
    private val searchInputState: State<SearchInputState>,
    private val postersSearchState: State<LiveSearchHorizontalState>,
    private val postersRecommendState: State<LiveSearchRecommendsHorizontalState>
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this list must follow the parameter order of Screen; adding
        // a state means updating the constructor and this call together.
        screen.Screen(
            pageState,
            startState,
            tabsState,
            currentTabState,
            searchQueryState,
            searchFocusState,
            searchQueryIconState,
            titleState,
            searchInputState,
            postersSearchState,
            postersRecommendState
        )
    }
}
