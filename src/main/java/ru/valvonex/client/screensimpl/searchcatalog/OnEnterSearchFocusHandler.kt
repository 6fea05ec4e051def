/*
 * Handles a horizontal recommends state by firing a SearchFocusState built with two true flags;
 * the incoming state's contents are never read.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchFocusState

internal class OnEnterSearchFocusHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (LiveSearchRecommendsHorizontalState) -> Unit {

    override suspend fun invoke(state: LiveSearchRecommendsHorizontalState) {
        presenter.fireState(
            SearchFocusState(
                true,
                true,
            )
        )
    }
}
