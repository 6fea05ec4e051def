/*
 * Maps each favourite-toggle result to a new default ScreenState and discards the model, so
 * subscribers get one plain state per result.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.models.screen.state.ScreenState

internal object SubscribeOnNewSeriesMapper : Function<AddOrRemoveFavouriteInteractor.FavouriteModel, ScreenState> {
    override fun apply(favouriteModel: AddOrRemoveFavouriteInteractor.FavouriteModel): ScreenState {
        return ScreenState()
    }
}
