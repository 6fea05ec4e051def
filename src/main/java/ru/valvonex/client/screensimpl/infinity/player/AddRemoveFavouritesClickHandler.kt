/*
 * Toggles favourites for the flow item at the event's index: it reports the button press with the
 * new state, flips the item's local flag at once, then starts the add-or-remove request, whose
 * results come back paired with the item id.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.models.screen.state.ScreenState

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.AddRemoveFavouritesClickEvent

internal class AddRemoveFavouritesClickHandler(
    private val playerController: InfinityPlayerController
) : suspend (AddRemoveFavouritesClickEvent) -> Unit {

    override suspend fun invoke(event: AddRemoveFavouritesClickEvent) {
        val flowItem = playerController.infinityFlowVideoInteractor.getFlowItemFromBlockId(event.itemIndex)
        // The compilation id takes priority over the content id
        val id = flowItem?.content_info?.compilation?.id ?: flowItem?.content_info?.id ?: -1
        // A compilation sends false as the second Parameters argument, and plain content sends
        // true.
        val isCompilation = flowItem?.content_info?.compilation != null
        // A missing item counts as not in favourites, so the request is sent as an add.
        val isInFavorites = flowItem?.isInFavorites ?: false
        playerController.flowRocketInteractor.addToFavouritesButton(isInFavorites.not())
        val params = AddOrRemoveFavouriteInteractor.Parameters(id, !isCompilation, true, isInFavorites, true)
        // Flipped before the request answers; with a null item nothing changes locally.
        flowItem?.isInFavorites = !isInFavorites
        playerController.presenterContract.fireUseCase(
            playerController.addOrRemoveFavouriteInteractor
                .doBusinessLogic(params)
                .asFlow()
                .map { FavouriteResultWrapper(id, it) },
            AddOrRemoveFavouriteInteractor::class.java
        )
    }
}

/**
 * One favourite-change result, with the id the request was sent for.
 */
internal class FavouriteResultWrapper(
    val id: Int,
    val favouriteModel: AddOrRemoveFavouriteInteractor.FavouriteModel?,
) : ScreenState()
