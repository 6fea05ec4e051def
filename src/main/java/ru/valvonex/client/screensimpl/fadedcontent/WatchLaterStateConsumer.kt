/*
 * After a watch-later change, flips the favourite flag in the init data and pushes a new actions
 * state, so the buttons show the new value.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.factory.ActionsStateFactory
import ru.valvonex.models.screen.initdata.ContentScreenInitData

internal class WatchLaterStateConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        // Records that the favourite state changed on this screen.
        presenter.mIsWatchLaterChanged = true
        (presenter.mInitData as ContentScreenInitData).isInFavourite =
            !(presenter.mInitData as ContentScreenInitData).isInFavourite
        // The state is built after the toggle, so it carries the new isInFavourite value. The
        // subscription and future-fake flags are passed unchanged.
        presenter.fireState(
            ActionsStateFactory.create(
                presenter.content,
                presenter.seasons,
                (presenter.mInitData as ContentScreenInitData).isInFavourite,
                (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries,
                presenter.content.isFutureFake,
                presenter.mResourcesWrapper
            )
        )
    }
}
