/*
 * Screen event carrying the adapter position of a clicked live search item.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

internal data class LiveSearchItemClickEvent(val position: Int) : ScreenEvent()
