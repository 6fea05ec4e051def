/*
 * A screen event that carries one month value as a string.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

class MonthClickEvent(val month: String) : ScreenEvent()
