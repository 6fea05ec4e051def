/*
 * A screen event that carries one integer rating value.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class RateContentEvent(val rateValue: Int) : ScreenEvent()
