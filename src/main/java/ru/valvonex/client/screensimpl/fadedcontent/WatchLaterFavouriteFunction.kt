/*
 * Maps a watch-later click to the favourite interactor's result. It asks to add the content when
 * it is not yet a favourite and to remove it when it is.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.models.screen.initdata.ContentScreenInitData

internal class WatchLaterFavouriteFunction(private val presenter: FadingContentScreenPresenter ) : Function<Any, Any> {
    override fun apply(event: Any): Any {
        // The flag is the inverse of isInFavourite read now. If WatchLaterStateConsumer flips the
        // flag first, the request is reversed.
        return presenter.mAddOrRemoveFavouriteInteractor.doBusinessLogic(
            AddOrRemoveFavouriteInteractor.Parameters(
                presenter.content,
                true,
                !(presenter.mInitData as ContentScreenInitData).isInFavourite))
    }
}
