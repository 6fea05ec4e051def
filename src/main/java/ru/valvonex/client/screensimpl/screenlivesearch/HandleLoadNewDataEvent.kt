/*
 * Reloads the live search screen's data: a blank query fires the recommendations flow, and any
 * other query fires the search results flow for it, each keyed by its state class.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

internal suspend fun LiveSearchScreenPresenter.handleLoadNewDataEvent(event: LoadNewDataEvent) {
    // Whitespace-only input counts as blank, so it loads recommendations.
    if (mInputQuery.isBlank()) {
        fireUseCase(
            flow = getHorizontalRecommendsState(isFromEnter = false),
            key = LiveSearchRecommendsHorizontalState::class.java,
        )
    } else {
        fireUseCase(
            flow = getLiveSearchHorizontalState(
                query = mInputQuery,
                withPosterOnly = false,
            ),
            key = LiveSearchHorizontalState::class.java,
        )
    }
}
