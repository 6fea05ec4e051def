/*
 * Opens the content card for a clicked watch-later item. It looks up the item by position, reports
 * the click under the watch-later tab type, then navigates with that item and all current items.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.UserlistContent

class UserlistItemClickHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (UserlistItemClickEvent) -> Unit {

    override suspend operator fun invoke(event: UserlistItemClickEvent) {
        val item = presenter.watchLaterItemsInteractor.getAtPosition(event.position)
        // When no item is found at the position, the click is neither reported nor navigated.
        if (item.isPresent) {
            // The cast expects UserlistContent; any other stored type throws ClassCastException.
            val userlistContent = item.mValue
            as UserlistContent
            val content = userlistContent.toLightContent()
            presenter.profileRocketInteractor.sendItemClick(
                content = content,
                pos = event.position,
                tabType = ProfileTileType.WATCH_LATER,
            )
            presenter.navigator.showContentScreen(
                ContentCardScreenInitDataFactory.create(
                    userlistContent,
                    arrayOf<Content>(*presenter.watchLaterItemsInteractor.getAll()),
                ),
            )
        }
    }
}
