package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent

class FilterClickAction(
    val screen: CatalogFilterComposeScreen
) : (Int) -> Unit {
    /**
     * The block is always 0 here; p1 is only the item position within it.
     */
    override fun invoke(p1: Int) {
        val event = FilterClickEvent(
            blockPosition = 0,
            position = p1
        )
        screen.fireEvent(event)
    }
}
