/*
 * Handles the favourites click event by calling the presenter's addRemoveFavorite.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

internal suspend fun VerticalSeriesPlayerScreenPresenter.onAddRemoveFavouritesClick(event: VerticalSeriesPlayerScreenEvents.AddRemoveFavouritesClickEvent) {
    addRemoveFavorite()
}
