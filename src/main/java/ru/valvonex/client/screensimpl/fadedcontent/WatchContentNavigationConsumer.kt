/*
 * Starts watch navigation with a WatchContentEvent. The event holds the init data's content, the
 * last season and the continue-watch video, which is null when mInfoWithSeasonsData is null.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor
import ru.valvonex.models.screen.initdata.ContentScreenInitData

internal class WatchContentNavigationConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        val seasons = presenter.seasons
        // A null seasons list gives a null season, but an empty list makes last() throw.
        val lastSeason = seasons?.last()
        presenter.mNavigationInteractor.doBusinessLogic(ContentNavigationInteractor.WatchContentEvent(
            (presenter.mInitData as ContentScreenInitData).content,
            lastSeason,
            presenter.mInfoWithSeasonsData?.continueWatchVideo)
        )
    }
}
