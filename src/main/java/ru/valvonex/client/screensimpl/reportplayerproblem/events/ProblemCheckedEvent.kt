package ru.valvonex.client.screensimpl.reportplayerproblem.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * position indexes a problem within page; checked is the new state, not a toggle.
 */
class ProblemCheckedEvent(val page: Int, val position: Int, val checked: Boolean) : ScreenEvent()
