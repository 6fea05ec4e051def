/*
 * Builds a long-click callback that forwards the item index and its ComposeViewProperties to the
 * screen as LiveSearchLongClickItemEvent.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

private fun LiveSearchCatalogComposeScreen.onItemLongClick(): (Int, ComposeViewProperties) -> Unit {
    // The index is passed through unchanged, with no conversion.
    return { itemIndex, properties ->
        fireEvent(
            LiveSearchLongClickItemEvent(
                position = itemIndex,
                viewProperties = properties
            )
        )
    }
}
