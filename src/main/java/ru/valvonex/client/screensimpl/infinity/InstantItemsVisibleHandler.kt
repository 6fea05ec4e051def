/*
 * Feeds the visible position to load-more processing, then stores it as the last one.
 */
package ru.valvonex.client.screensimpl.infinity

@SuppressWarnings("unused")
internal suspend fun InfinityScreenPresenter.handleInstantItemsVisible(
    event: InstantItemsVisibleEvent,
) {
    processLoadMoreBlocks(event.toPosition)
    lastInstantVisiblePosition = event.toPosition
}
