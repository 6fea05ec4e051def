/*
 * Forwards a genre banner click to the navigation interactor, passing the presenter's mGenreInfo.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screensimpl.genres.event.GenreBannerClickEvent

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents21(
    private val presenter: GenresScreenPresenter
) : suspend (GenreBannerClickEvent) -> Unit {
    override suspend fun invoke(event: GenreBannerClickEvent) {
        // Nothing from the event itself is used here. Whatever follows is decided by
        // doBusinessLogic.
        presenter.mNavigationInteractor.doBusinessLogic(presenter.mGenreInfo)
    }
}
