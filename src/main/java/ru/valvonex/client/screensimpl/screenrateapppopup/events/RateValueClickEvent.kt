/*
 * A screen event that carries one rate value as an Int.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class RateValueClickEvent(val rate: Int) : ScreenEvent()
