/*
 * Screen event carrying the row position and item position of a clicked person, plus a nullable
 * title.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class PersonsClickEvent(val rowPos: Int, val pos: Int, val title: String?) : ScreenEvent()
