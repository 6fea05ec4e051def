/*
 * Handles a show-favourites event by calling favouritesInformer(false), the false counterpart of
 * the open-favourites tap.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowFavouritesEvent

internal class ShowFavouritesEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: ShowFavouritesEvent) {
        presenter.mRocketInteractor.favouritesInformer(false)
    }

}
