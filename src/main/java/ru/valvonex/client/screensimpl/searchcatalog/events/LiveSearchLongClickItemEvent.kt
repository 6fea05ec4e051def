/*
 * Screen event for a long click on a live search item, carrying its position and view geometry.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties
import ru.valvonex.uikit.compose.ComposeViewProperties

data class LiveSearchLongClickItemEvent(
    val position: Int,
    val viewProperties: ViewProperties,
) : ScreenEvent() {

    /**
     * Converts Compose geometry: left and top are truncated by toInt into the location array (for
     * example, 12.7 becomes 12), width and height pass through unchanged, and the last two
     * arguments are set to zero.
     */
    constructor(position: Int, viewProperties: ComposeViewProperties) : this(
        position = position,
        viewProperties = ViewProperties(
            intArrayOf(viewProperties.left.toInt(), viewProperties.top.toInt()),
            viewProperties.width,
            viewProperties.height,
            0,
            0,
        )
    )
}
