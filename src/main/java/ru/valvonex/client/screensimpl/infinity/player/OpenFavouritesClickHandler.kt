/*
 * Reports the favourites informer with true, then navigates via flowNavigationInteractor only if a
 * flow item exists at the event's index; the informer report happens either way.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.OpenFavouritesClickEvent

internal class OpenFavouritesClickHandler(
    private val playerController: InfinityPlayerController
) : suspend (OpenFavouritesClickEvent) -> Unit {

    override suspend fun invoke(event: OpenFavouritesClickEvent) {
        playerController.flowRocketInteractor.favouritesInformer(true)
        val flowItem = playerController.infinityFlowVideoInteractor.getFlowItemFromBlockId(event.itemIndex)
        flowItem?.let {
            playerController.flowNavigationInteractor.doBusinessLogic(event)
        }
    }
}
