/*
 * Applies a newly selected sort. It stores the model, clears the paging state, marks loading as
 * started, fires a fresh item request and then calls updateSort.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.models.SortModel
import ru.valvonex.models.screen.state.CollectionScreenItemsState

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents18(
    private val presenter: GenresScreenPresenter
) : suspend (SortModel) -> Unit {
    override suspend fun invoke(model: SortModel) = with(presenter) {
        mCurrentSortModel = model

        // reset paging before reloading with the new sort
        mGenresItemsInteractor.mCurrentPage = 0
        mGenresItemsInteractor.mIsLastPageLoaded = false
        // Clearing the list also means that position-based item clicks find nothing until new
        // items arrive.
        mGenresItemsInteractor.mContents = emptyList()
        mIsLoading.set(true)
        // With the page counter reset to zero, this request starts paging over under the new sort.
        fireUseCase(getItemsObservable(refresh = true), CollectionScreenItemsState::class.java)
        updateSort()
    }
}
