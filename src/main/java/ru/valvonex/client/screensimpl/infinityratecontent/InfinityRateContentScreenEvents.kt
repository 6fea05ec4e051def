/*
 * Defines the rating event, which carries the chosen rate value.
 */
package ru.valvonex.client.screensimpl.infinityratecontent

import ru.valvonex.client.arch.event.ScreenEvent

object InfinityRateContentScreenEvents {
    data class RateContentEvent(val rateValue: Int) : ScreenEvent()
}
