/*
 * Screen event for a long click on a recommendation, carrying its position and view properties.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties

data class RecommendsLongClickItemEvent(
    val position: Int,
    val viewProperties: ViewProperties,
) : ScreenEvent()
