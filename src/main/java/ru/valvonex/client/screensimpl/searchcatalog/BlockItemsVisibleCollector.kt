/*
 * Forwards each emitted block visibility pair to the screen as an event.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent

internal class BlockItemsVisibleCollector(screen: LiveSearchCatalogComposeScreen) : FlowCollector<Pair<Int, List<Int>>> {

    private val screen = screen

    override suspend fun emit(value: Pair<Int, List<Int>>) {
        // Only the list's ends are sent: (2, [4, 5, 6]) gives block 2, true, 4, 6.
        screen.fireEvent(BlockItemsVisibleScreenEvent(value.first, true, value.second.first(), value.second.last()))
    }
}
