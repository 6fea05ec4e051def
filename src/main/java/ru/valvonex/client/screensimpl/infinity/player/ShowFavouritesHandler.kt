/*
 * Handles showing favourites by reporting the favourites informer with false; the open-favourites
 * click makes the same call with true.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowFavouritesEvent

internal class ShowFavouritesHandler(
    private val playerController: InfinityPlayerController
) : suspend (ShowFavouritesEvent) -> Unit {

    override suspend fun invoke(event: ShowFavouritesEvent) {
        playerController.flowRocketInteractor.favouritesInformer(false)
    }
}
