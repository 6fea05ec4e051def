/*
 * Handles a tap on a history row. It looks up the item at the tapped position, reports the click
 * as a HISTORY tile, and opens the content screen with init data built from that item and the
 * whole history list.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.initdata.ContinueWatchInitData

internal suspend fun HistoryScreenPresenter.handleUserlistItemClick(event: UserlistItemClickEvent) {
    val optional = mHistoryItemsInteractor.getAtPosition(event.position)
    // When no item exists at the position, the click is neither reported nor navigated.
    if (optional.isPresent) {
        // This cast needs every history item to be a WatchHistoryContent; any other type throws
        // ClassCastException.
        val content = optional.mValue as WatchHistoryContent
        val lightContent = content.toLightContent()
        val tileType = ProfileTileType.HISTORY
        mProfileRocketInteractor.sendItemClick(lightContent, event.position, tileType)
        val data = ContinueWatchInitData()
        data.video = Video(content)
        data.watchTime = data.video.continueWatchTimeSec
        data.video.continueWatchTimeSec
        // The whole history list goes into the init data along with the tapped item.
        val data1 = ContentCardScreenInitDataFactory.create(content, mHistoryItemsInteractor.getAll() as Array<IContent>)
        mNavigator.showContentScreen(data1)
    }
}
