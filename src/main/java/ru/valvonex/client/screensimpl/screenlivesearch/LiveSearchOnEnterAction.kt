/*
 * Handles the enter action on recommendations by ignoring the received recommendations state and
 * always sending the presenter a focus state with both flags set to true.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchFocusState

internal class LiveSearchOnEnterAction(
    private val presenter: LiveSearchScreenPresenter): suspend (LiveSearchRecommendsHorizontalState) -> Unit {
    override suspend fun invoke(recommendsState: LiveSearchRecommendsHorizontalState) {
        presenter.fireState(focus())
    }

    companion object {
        private fun focus(): SearchFocusState {
            return SearchFocusState(true, true)
        }
    }

}
