/*
 * Screen event giving the range of visible recommendation positions.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

data class RecommendationsItemsVisibleEvent (val fromPosition: Int, val toPosition: Int) : ScreenEvent()
