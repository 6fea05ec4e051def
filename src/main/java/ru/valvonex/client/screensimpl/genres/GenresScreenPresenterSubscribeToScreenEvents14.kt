package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel
import ru.valvonex.models.screen.state.CollectionScreenItemsState

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents14(
    private val presenter: GenresScreenPresenter
) : suspend (Pair<SortConfirmedEvent, SortModel>) -> Unit {
    override suspend fun invoke(pair: Pair<SortConfirmedEvent, SortModel>) {
        pair.second.also {
            presenter.mCurrentSortModel = it

            // reset paging before reloading with the new sort
            presenter.mGenresItemsInteractor.mCurrentPage = 0
            presenter.mGenresItemsInteractor.mIsLastPageLoaded = false
            // Clearing the list makes clicks at old positions no-ops until new items arrive, since
            // the click handler uses getOrNull.
            presenter.mGenresItemsInteractor.mContents = emptyList()
            presenter.mIsLoading.set(true)
            // The loading flag is set before the request fires. refresh asks for the next page, the
            // first after the reset above.
            presenter.fireUseCase(presenter.getItemsObservable(refresh = true), CollectionScreenItemsState::class.java)
            presenter.updateSort()
        }
    }
}
