/*
 * Reports a click on an option, identified by its integer value.
 */
package ru.valvonex.client.screensimpl.events

import ru.valvonex.client.arch.event.ScreenEvent

class OptionClickEvent(val option: Int) : ScreenEvent()
