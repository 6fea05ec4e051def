/*
 * Reacts to a live search result. A non-empty result shows the title from string resource
 * 2131954456 and the horizontal posters. An empty one fires the recommendations use case, shows
 * the recommendations row, marks the result empty and sends a search-empty section impression
 * through the rocket interactor. In both cases the focus state is fired last, using the isFocused
 * flag captured at construction.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SuggestSearchCollector(
    private val presenter: LiveSearchScreenPresenter,
    private val isFocused: Boolean,
) {
    suspend operator fun invoke(items: LiveSearchHorizontalState) {
        // mIsResultEmpty is set before the states fire in this branch, but only after them in the
        // empty branch.
        if (items.items.size != 0) {
            presenter.mIsResultEmpty = false
            presenter.fireState(
                TitleState(
                    presenter.mResourceWrapper.getString(
                        2131954456
                    )
                )
            )
            presenter.fireState(
                SearchTypeState().apply { isLiveSearchHorizontalPostersVisible = true }
            )
        } else {
            // nothing found: show recommendations instead
            presenter.fireUseCase(
                presenter.getHorizontalRecommendsState(true),
                LiveSearchRecommendsHorizontalState::class.java
            )
            presenter.fireState(
                SearchTypeState().also { searchTypeState ->
                    searchTypeState.isRecommendsHorizontalVisible = true
                }
            )
            presenter.mIsResultEmpty = true
            // The impression names the recommendations title as the empty section and builds the
            // quick results element from the same resource 2131954456 used for the non-empty
            // title, read through the rocket interactor's own resource wrapper.
            presenter.mRocketInteractor.rocket.sectionImpression(
                RocketUiFactory.searchEmpty(presenter.mRecommendationsItems.mTitle),
                RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                presenter.mRocketInteractor.getPage(),
                RocketUiFactory.searchQuickResults(
                    presenter.mRocketInteractor.stringResourceWrapper.getString(
                        2131954456
                    )
                ),
            )
        }
        // Runs after either branch, so focus is updated only once the content states have been
        // fired.
        presenter.fireState(
            SearchFocusState(isFocused, true)
        )
    }
}
