/*
 * Handles the items loaded by a suggest search. An empty result switches the screen to horizontal
 * recommendations and reports that nothing was found. Otherwise it shows the results title and the
 * live-search poster row. In both cases it finally fires a focus state using the isFocused given
 * at construction.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.TitleState

internal class LiveSearchCatalogPresenterSuggestSearch(
    private val presenter: LiveSearchCatalogPresenter,
    private val isFocused: Boolean
) {
    fun onItemsLoaded(state: LiveSearchHorizontalState) {
        if (state.items.isEmpty()) {
            // Recommendations are fired before the state that makes them visible.
            presenter.fireUseCase(
                presenter.getHorizontalRecommendsState(isLiveSearch = true),
                LiveSearchRecommendsHorizontalState::class.java
            )
            presenter.fireState(
                SearchTypeState().apply {
                    isRecommendsHorizontalVisible = true
                }
            )
            presenter.mIsResultEmpty = true
            // Reports the empty search with the recommendations title and the presenter's
            // voice-search flag.
            presenter.mRocketInteractor
                .onNothingFound(
                    presenter.mRecommendationsItems.mTitle,
                    presenter.getFromVoiceSearch()
                )
            // voiceInputQuery is cleared only on the empty path, after onNothingFound has been
            // called.
            presenter.voiceInputQuery = ""
        } else {
            // mIsResultEmpty reflects only the most recent load.
            presenter.mIsResultEmpty = false
            presenter.fireState(
                TitleState(
                    presenter.mResourceWrapper.getString(R.string.subscription_slave_search_results_title)
                )
            )
            presenter.fireState(
                SearchTypeState().apply {
                    isLiveSearchHorizontalPostersVisible = true
                }
            )
        }
        // Fired after both branches, so focus is applied last.
        presenter.fireState(
            SearchFocusState(isTextFieldFocused = isFocused, isTopState = true)
        )
    }
}
