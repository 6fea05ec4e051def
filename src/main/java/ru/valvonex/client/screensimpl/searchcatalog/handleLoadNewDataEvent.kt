/*
 * Reloads the horizontal section on a load-new-data event: recommendations when the query is
 * blank, live results for the query otherwise.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

fun LiveSearchCatalogPresenter.handleLoadNewDataEvent(event: LoadNewDataEvent) {
    // Blank covers both empty and whitespace-only queries.
    if (mInputQuery.isBlank()) {
        fireUseCase(getHorizontalRecommendsState(false), LiveSearchRecommendsHorizontalState::class.java)
    } else {
        fireUseCase(getLiveSearchHorizontalState(mInputQuery, false), LiveSearchHorizontalState::class.java)
    }
}
