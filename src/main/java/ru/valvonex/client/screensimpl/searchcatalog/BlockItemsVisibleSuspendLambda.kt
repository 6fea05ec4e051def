/*
 * Routes every pair from the shared flow to the screen; collecting a shared flow never returns
 * until cancelled.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun collectBlockItemsVisible(
    flow: MutableSharedFlow<Pair<Int, List<Int>>>,
    screen: LiveSearchCatalogComposeScreen
) {
    flow.collect(BlockItemsVisibleCollector(screen))
}
