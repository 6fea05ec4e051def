/*
 * Handles a tap on the open-favourites control by calling favouritesInformer(true) and then
 * passing the event to the flow navigation interactor.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.OpenFavouritesClickEvent

internal class OpenFavouritesClickEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: OpenFavouritesClickEvent) {
        presenter.mRocketInteractor.favouritesInformer(true)
        presenter.mFlowNavigationInteractor.doBusinessLogic(event)
    }

}
