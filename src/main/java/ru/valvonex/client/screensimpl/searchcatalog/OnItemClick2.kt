/*
 * Builds a click callback that fires LiveSearchItemClickEvent with the item position, converting
 * the Number with toInt.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent

private fun LiveSearchCatalogComposeScreen.onItemClick(): (Number) -> Unit = {
    fireEvent(
        LiveSearchItemClickEvent(
            position = it.toInt()
        )
    )
}
