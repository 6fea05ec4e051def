package ru.valvonex.client.screensimpl.verticalseries.player

/**
 * Handles the show-favourites event by passing it unchanged to the navigation interactor.
 */
internal suspend fun VerticalSeriesPlayerScreenPresenter.onShowFavorites(event: VerticalSeriesPlayerScreenEvents.ShowFavoritesEvent) {
    navigationInteractor.doBusinessLogic(event)
}
