/*
 * Sends an impression for the watch-later items in the visible position range, with the first
 * position, page and favourites element.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.getRange
import kotlin.ranges.IntRange

internal suspend fun WatchLaterScreenPresenter.handleItemsVisible(event: ItemsVisibleScreenEvent) {
    // IntRange includes both ends, so positions 3 to 5 give three items.
    val range: IntRange = IntRange(event.fromPosition, event.toPosition)
    val visibleItems = watchLaterItemsInteractor.mContents.getRange(range)
    if (visibleItems.isNotEmpty()) {
        profileRocketInteractor.sectionImpressionItems(
            visibleItems,
            event.fromPosition,
            RocketUiFactory.favourites(watchLaterRocketInteractor.pageTitle),
            watchLaterRocketInteractor.getPage()
        )
    }
}
