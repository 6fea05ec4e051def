/*
 * Range of visible live search items, debounced one second before its Rocket handler.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

data class LiveSearchItemsVisibleEvent(
    val fromPosition: Int,
    val toPosition: Int
) : ScreenEvent()
