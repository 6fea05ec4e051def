/*
 * Long click on a recommendation item, carrying its position and view properties; it accepts view
 * or Compose properties.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties
import ru.valvonex.uikit.compose.ComposeViewProperties

data class RecommendsLongClickItemEvent(
    val position: Int,
    val viewProperties: ViewProperties
) : ScreenEvent() {
    /**
     * Converts Compose bounds: left and top are cut to whole ints, size is kept, and the last two
     * values are 0.
     */
    constructor(
        position: Int,
        viewProperties: ComposeViewProperties
    ) : this(
        position,
        ViewProperties(
            intArrayOf(viewProperties.left.toInt(), viewProperties.top.toInt()),
            viewProperties.width,
            viewProperties.height,
            0,
            0
        )
    )
}
