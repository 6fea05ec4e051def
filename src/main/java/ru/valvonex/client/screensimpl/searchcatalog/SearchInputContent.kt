/*
 * Forwards four search-related state holders and a modifier to the screen's SearchInput composable
 * as a reusable invokable object, passing each by name.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState

private class SearchInputContent(
    private val screen: LiveSearchCatalogComposeScreen,
    private val searchFocusState: State<SearchFocusState>,
    private val searchInputState: State<SearchInputState>,
    private val searchQueryState: State<SearchQueryState>,
    private val searchQueryIconState: State<SearchQueryIconState>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Named arguments keep each state bound to its matching parameter, and the states are
        // passed unread so SearchInput decides which values it observes.
        screen.SearchInput(
            searchFocusState = searchFocusState,
            searchInputState = searchInputState,
            searchQueryState = searchQueryState,
            searchQueryIconState = searchQueryIconState,
            modifier = modifier
        )
    }
}
