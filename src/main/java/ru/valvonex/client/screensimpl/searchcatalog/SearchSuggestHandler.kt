/*
 * Switches the search screen layout after a live search suggest result. An empty result falls back
 * to horizontal recommendations and reports an empty section, while a non-empty one shows related
 * video posters under a title.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.TitleState

internal class SearchSuggestHandler(
    private val presenter: SearchScreenPresenter,
) {

    suspend operator fun invoke(data: LiveSearchHorizontalState) {
        // The empty path fires the recommends use case with true, makes that section visible and
        // marks the result empty.
        if (data.items.isEmpty()) {
            presenter.fireUseCase(
                presenter.getHorizontalRecommendsState(true),
                LiveSearchRecommendsHorizontalState::class.java,
            )
            presenter.fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
            presenter.mIsResultEmpty = true
            // The empty section is reported under the recommendations title.
            presenter.rocketInteractor.sendLiveSearchEmptySection(presenter.recommendationsItems.mTitle)
        } else {
            // Cleared here so that an earlier empty result does not carry over to this one.
            presenter.mIsResultEmpty = false
            presenter.fireState(
                TitleState(
                    presenter.resourceWrapper.getString(R.string.related_video)
                )
            )
            presenter.fireState(
                SearchTypeState().apply {
                    isLiveSearchHorizontalPostersVisible = true
                }
            )
        }
    }
}
