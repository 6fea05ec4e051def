/*
 * A screen event reporting a long click at a list position, carrying the clicked view's on-screen
 * bounds.
 */
package ru.valvonex.client.screensimpl.person.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties
import ru.valvonex.uikit.compose.ComposeViewProperties

@StabilityInferred(parameters = 0)
class PersonLongClickEvent(val position: Int, val viewProperties: ViewProperties) : ScreenEvent() {
    /**
     * Left and top of the Compose bounds are truncated to Int for the location array (12.7 becomes
     * 12), while width and height pass through unchanged.
     */
    constructor(position: Int, viewProperties: ComposeViewProperties) : this(
        position, ViewProperties(
            intArrayOf(viewProperties.left.toInt(), viewProperties.top.toInt()),
            viewProperties.width,
            viewProperties.height, 0,
            0
        )
    )
}
