/*
 * Builds a long-click callback that fires LiveSearchLongClickItemEvent, converting the Number
 * index with toInt before sending it along with the view properties.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

private fun LiveSearchCatalogComposeScreen.onItemLongClick(): (Number, ComposeViewProperties) -> Unit = { itemIndex, properties ->
    fireEvent(
        LiveSearchLongClickItemEvent(
            position = itemIndex.toInt(),
            viewProperties = properties
        )
    )
}
