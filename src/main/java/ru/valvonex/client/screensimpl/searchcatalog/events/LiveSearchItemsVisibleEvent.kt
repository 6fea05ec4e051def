/*
 * Screen event giving the range of visible live search positions.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

data class LiveSearchItemsVisibleEvent (val fromPosition: Int, val toPosition: Int) : ScreenEvent()
