/*
 * Click on a live search item, identified by its list position.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

data class LiveSearchItemClickEvent(
    val position : Int
) : ScreenEvent()
