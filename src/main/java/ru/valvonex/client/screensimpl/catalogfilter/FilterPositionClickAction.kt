/*
 * Click handler that sends the screen a filter click event for the given position, with the block
 * position fixed at 1.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent

class FilterPositionClickAction(
    val screen: CatalogFilterComposeScreen,
    val pos: Int
) : () -> Unit {
    override fun invoke() {
        val event = FilterClickEvent(
            blockPosition = 1,
            position = pos
        )
        screen.fireEvent(event)
    }
}
