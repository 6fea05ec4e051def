/*
 * Handles a watch-with-ads click by its button title. One resource title opens a simple question
 * popup for a result. Any other title starts watch-with-ad navigation for the content.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.fadedcontent.event.WatchWithAdsContentClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.Season
import ru.valvonex.utils.ArrayUtils

internal class WatchWithAdsConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        val title = (event as WatchWithAdsContentClickEvent).title
        // The branch is chosen by comparing the event's title with a string from the resource
        // wrapper. A title that differs from that string always takes the navigation branch.
        if (title == presenter.mResourcesWrapper.getString(2131954180)) {
            presenter.startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                Runnable {
                },
                ScreenResultCallback { mIResult: Any? ->

                });
        } else {
            val seasons = presenter.seasons
            val interactor = presenter.mNavigationInteractor

            // Uses the first season here, while the plain watch path passes the last one; it is
            // null when there are no seasons.
            val parameters: ContentNavigationInteractor.WatchContentWithAdEvent = ContentNavigationInteractor.WatchContentWithAdEvent(
                presenter.content, seasons?.getOrNull(0),
                presenter.mInfoWithSeasonsData?.continueWatchVideo)
            // continueWatchVideo is null when mInfoWithSeasonsData is null, and the season is null
            // when seasons is null or empty.
            interactor.doBusinessLogic(parameters)
        }
    }
}
