/*
 * Click handler bound to one item that sends the screen a filter click event carrying both the
 * block and item positions.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent

class FilterItemClickAction(
    val screen: CatalogFilterComposeScreen,
    val blockPos: Int,
    val itemPos: Int
) : () -> Unit {
    override fun invoke() {
        val event = FilterClickEvent(
            blockPosition = blockPos,
            position = itemPos
        )
        screen.fireEvent(event)
    }
}
