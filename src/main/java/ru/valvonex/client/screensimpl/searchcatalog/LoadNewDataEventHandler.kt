/*
 * Loads more items for the horizontal list. The current query decides which state the presenter
 * fires.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

/**
 * Подгрузка горизонтального списка: рекомендаций при пустом запросе, иначе результатов живого поиска.
 */
internal class LoadNewDataEventHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: LoadNewDataEvent) {
        // isBlank is true for an empty query and for one made only of spaces, so both get
        // recommendations rather than live search.
        if (presenter.mInputQuery.isBlank()) {
            presenter.fireUseCase(
                presenter.getHorizontalRecommendsState(false),
                LiveSearchRecommendsHorizontalState::class.java
            )
        } else {
            // A non-blank query asks for the live-search state with the query as typed, spaces
            // included, passed together with its state class.
            presenter.fireUseCase(
                presenter.getLiveSearchHorizontalState(presenter.mInputQuery, false),
                LiveSearchHorizontalState::class.java
            )
        }
    }
}
