/*
 * Re-runs the screen's Screen1 composable with the state holders captured at construction, in the
 * Composer-and-flags shape that Compose uses to restart a composable scope. Each call passes the
 * same State objects again, so Screen1 reads their current values.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.search.SearchScreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.TitleState

internal class SearchScreenScreen9(
    private val tmp11Rcvr: SearchScreen,
    private val menu: State<MenuScreenState>,
    private val startState: State<OnStartStopScreenState>,
    private val searchQuery: State<SearchQueryState>,
    private val postersSearchState: State<LiveSearchHorizontalState>,
    private val postersRecommendState: State<LiveSearchRecommendsHorizontalState>,
    private val titleState: State<TitleState>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The incoming flags argument is ignored. Instead, the captured changed value gets its
        // lowest bit set (4 becomes 5, for example), and updateChangedFlags adjusts it before it
        // reaches Screen1.
        tmp11Rcvr.Screen1(
            menu,
            startState,
            searchQuery,
            postersSearchState,
            postersRecommendState,
            titleState,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
