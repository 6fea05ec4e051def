/*
 * Starts loading more genre items when the screen asks for new data, unless a load is already
 * running or the last page has been loaded.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.models.screen.state.CollectionScreenItemsState

class LoadNewDataEventHandler(
    private val presenter: GenresScreenPresenter
) : suspend (LoadNewDataEvent) -> Unit {

    override suspend operator fun invoke(event: LoadNewDataEvent) {
        with(presenter) {
            // compareAndSet claims the loading flag atomically, so events arriving together start
            // at most one request.
            if (mIsLoading.compareAndSet(false, true) && !mGenresItemsInteractor.mIsLastPageLoaded) {
                fireUseCase(getItemsObservable(refresh = true), CollectionScreenItemsState::class.java)
            }
        }
    }
}
