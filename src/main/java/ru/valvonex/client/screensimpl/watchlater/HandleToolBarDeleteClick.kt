/*
 * Logs a clear-list click with a string resource, the watch-later page and the favourites element,
 * then sets the presenter's delete-mode flag.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.rocket.RocketUiFactory

private suspend fun WatchLaterScreenPresenter.handleToolBarDeleteClick(event: ToolBarDeleteClickEvent) {
    profileRocketInteractor.clickClearList(
        strings.getString(2131954922),
        watchLaterRocketInteractor.getPage(),
        RocketUiFactory.favourites(watchLaterRocketInteractor.pageTitle),
    )
    mIsInDeleteMode = true
}
