/*
 * Screen event carrying the clicked country's id plus a category that may be null.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class CountriesItemClickEvent(val countryId: Int, val category: Int?) : ScreenEvent()
