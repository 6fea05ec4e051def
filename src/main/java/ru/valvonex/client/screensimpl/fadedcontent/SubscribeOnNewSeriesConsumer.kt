/*
 * Handles the result of a favourite toggle for upcoming series. If the init data shows a
 * subscription and isCurrentUserIvi is false, it opens login; otherwise it sets the presenter's
 * upcoming-series-updated flag.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.ContentScreenInitData

internal class SubscribeOnNewSeriesConsumer(
    private val presenter: FadingContentScreenPresenter,
    private val isFutureFake: Boolean,
    private val content: IContent
) : Consumer<AddOrRemoveFavouriteInteractor.FavouriteModel> {
    override fun accept(favouriteModel: AddOrRemoveFavouriteInteractor.FavouriteModel) {
        if ((presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries && !presenter.mUserController.isCurrentUserIvi) {
            // The login context depends on isFutureFake, and the given content is attached to the
            // login init data.
            presenter.mNavigationInteractor.doBusinessLogic(LoginInitDataFactory.create(if (isFutureFake) NavigationContext.LOGIN_FROM_CC_FUTURE_FAKE else NavigationContext.LOGIN_FROM_CC_UPCOMING_SERIES).apply {
                this.content = this@SubscribeOnNewSeriesConsumer.content
            })
        } else {
            presenter.mIsUpcomingSeriesUpdated = true
        }
    }
}
