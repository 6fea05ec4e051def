/*
 * After each favourite-toggle result, flips isSubscribedOnNewSeries in the presenter's init data,
 * which must be a ContentScreenInitData or the cast throws.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.models.screen.initdata.ContentScreenInitData

internal class UpcomingSeriesFavouriteConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<AddOrRemoveFavouriteInteractor.FavouriteModel> {
    /**
     * Each emission inverts the flag, so two results in a row restore the starting value.
     */
    override fun accept(favouriteModel: AddOrRemoveFavouriteInteractor.FavouriteModel) {
        (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries =
            !(presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries
    }
}
