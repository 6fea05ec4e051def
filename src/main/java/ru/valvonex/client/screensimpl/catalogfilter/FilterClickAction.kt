package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent

class FilterClickAction(
    val screen: CatalogFilterComposeScreen
) : (Int) -> Unit {
    /**
     * The block is always 0 here; the argument is only the item position within it.
     */
    override fun invoke(position: Int) {
        val event = FilterClickEvent(
            blockPosition = 0,
            position = position
        )
        screen.fireEvent(event)
    }
}
