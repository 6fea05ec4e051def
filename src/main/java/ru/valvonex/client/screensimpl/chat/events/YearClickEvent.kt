/*
 * A screen event that carries one year value as an integer.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

class YearClickEvent(val year: Int) : ScreenEvent()
