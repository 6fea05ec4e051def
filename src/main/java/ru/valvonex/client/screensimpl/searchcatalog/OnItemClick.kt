/*
 * Builds a click callback that reports the tapped item's position to the screen as
 * LiveSearchItemClickEvent.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent

private fun LiveSearchCatalogComposeScreen.onItemClick(): (Number) -> Unit {
    return {
        // toInt truncates fractional values, so 2.7 becomes position 2.
        fireEvent(
            LiveSearchItemClickEvent(position = it.toInt())
        )
    }
}
