package ru.valvonex.client.screensimpl.reportplayerproblem.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * position indexes a problem within page; checked is the new state, not a toggle; title is the
 * problem's name, which the checkbox click is reported under.
 */
class ProblemCheckedEvent(val page: Int, val position: Int, val checked: Boolean, val title: String? = null) : ScreenEvent()
