/*
 * Reports the range of visible items to the screen for each emitted index list.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent

internal class ItemsVisibleCollector(screen: LiveSearchCatalogComposeScreen) : FlowCollector<List<Int>> {

    private val screen = screen

    override suspend fun emit(value: List<Int>) {
        // Sends only the ends, so [3, 4, 7] gives 3 and 7.
        screen.fireEvent(ItemsVisibleScreenEvent(value.first(), value.last()))
    }
}
