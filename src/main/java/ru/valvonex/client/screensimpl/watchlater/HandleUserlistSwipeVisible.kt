/*
 * Logs an impression of the swipe remove button for one watch-later item. The item is looked up by
 * the event's position and sent with that position, a string resource, the page and the favourites
 * element.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.UserlistSwipeVisibleEvent
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun WatchLaterScreenPresenter.handleUserlistSwipeVisible(event: UserlistSwipeVisibleEvent) {
    val atPosition = watchLaterItemsInteractor.getAtPosition(event.position)
    // If no item exists at that position, no impression is logged.
    if (atPosition.isPresent) {
        val mValue = atPosition.mValue

        val string = strings.getString(2131954920)
        val watchLaterRocketInteractor: WatchLaterRocketInteractor = watchLaterRocketInteractor
        val page = watchLaterRocketInteractor.getPage()
        val element = RocketUiFactory.favourites(watchLaterRocketInteractor.pageTitle)
        val position = event.position
        profileRocketInteractor.sectionImpressionItemRemoveButton(
            mValue,
            position,
            string,
            page,
            element
        )
    }
}
