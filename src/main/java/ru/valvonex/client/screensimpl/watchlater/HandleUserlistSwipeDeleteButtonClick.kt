/*
 * Logs a click on the swipe remove button for one watch-later item. The item is looked up by the
 * event's position and sent with that position, a string resource, the page and the favourites
 * element.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun WatchLaterScreenPresenter.handleUserlistSwipeDeleteButtonClick(event: UserlistSwipeDeleteButtonClickEvent) {
    val atPosition = watchLaterItemsInteractor.getAtPosition(event.position)
    // If no item exists at that position, no click is logged.
    if (atPosition.isPresent) {
        val mValue = atPosition.mValue

        val string = strings.getString(2131954920)
        val watchLaterRocketInteractor: WatchLaterRocketInteractor = watchLaterRocketInteractor
        val page = watchLaterRocketInteractor.getPage()
        val element = RocketUiFactory.favourites(watchLaterRocketInteractor.pageTitle)
        val position = event.position
        profileRocketInteractor.clickItemRemoveButton(
            mValue,
            position,
            string,
            page,
            element
        )
    }
}
