/*
 * A data-class screen event carrying one integer rate; no range is checked here, and equal rates
 * make equal events.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

data class SendRateClickEvent(val rate: Int) : ScreenEvent()
