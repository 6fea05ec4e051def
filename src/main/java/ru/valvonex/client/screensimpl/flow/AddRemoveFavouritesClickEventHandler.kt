/*
 * Handles a favourites toggle for the flow item at the presenter's current index. It reads that
 * item's favourite state, records the button tap through mRocketInteractor and flips the item's
 * local isInFavorites flag. It then returns the add-or-remove interactor's Rx result converted to
 * a Flow, so the caller must collect it.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.AddRemoveFavouritesClickEvent
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.tools.FlowPrefs

internal class AddRemoveFavouritesClickEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: AddRemoveFavouritesClickEvent): Flow<AddOrRemoveFavouriteInteractor.FavouriteModel?> {
        FlowPrefs.incrementFlowGuideShows(3, true)

        val content = with(presenter.mFlowInteractor) {
            // getOrNull yields null when mCurrentIndex is outside mContents, and then every value
            // below falls back: id -1, not a compilation, not in favourites.
            mContents.getOrNull(presenter.mCurrentIndex) as FlowResponseItem?
        }
        // A compilation id wins over the content id; with neither present the id is -1.
        val id = content?.content_info?.compilation?.id ?: content?.content_info?.id ?: -1
        val isCompilation = content?.content_info?.compilation != null
        val isChecked = content?.isInFavorites ?: false

        with(presenter.mRocketInteractor) {
            // Passes the state the item will have after the tap, so an unchecked item reports
            // true.
            addToFavouritesButton(!isChecked)
        }

        val param = AddOrRemoveFavouriteInteractor.Parameters(
            id,
            !isCompilation,
            true,
            isChecked,
            true
        )

        // The local flag is flipped here, while param still carries the pre-tap state in
        // isChecked.
        content?.isInFavorites = !isChecked
        return presenter.mAddOrRemoveFavouriteInteractor.doBusinessLogic(param).asFlow()
    }

}
