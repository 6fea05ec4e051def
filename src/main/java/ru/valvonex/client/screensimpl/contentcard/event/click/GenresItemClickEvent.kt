/*
 * Screen event holding the id of the clicked genre as a read-only property.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class GenresItemClickEvent(val genreId: Int) : ScreenEvent()
