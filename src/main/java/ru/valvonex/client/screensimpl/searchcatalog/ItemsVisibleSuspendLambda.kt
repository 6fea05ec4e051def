/*
 * Feeds every visible-index list from the shared flow to the screen, suspending until cancelled.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun collectItemsVisible(
    flow: MutableSharedFlow<List<Int>>,
    screen: LiveSearchCatalogComposeScreen
) {
    flow.collect(ItemsVisibleCollector(screen))
}
