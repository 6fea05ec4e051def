/*
 * Screen event for a filter click, located by block and item position.
 */
package ru.valvonex.client.screensimpl.catalogfilter.events

import ru.valvonex.client.arch.event.ScreenEvent

class FilterClickEvent @JvmOverloads constructor(
    val blockPosition: Int,
    val position: Int,
    id: Int = -1,
) : ScreenEvent()
