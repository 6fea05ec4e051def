package ru.valvonex.client.screensimpl.broadcast.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries the first and last visible positions of the list.
 */
class ElseItemsVisibleScreenEvent(val fromPosition: Int, val toPosition: Int) : ScreenEvent()
