/*
 * Screen event carrying the user's rating as an integer together with a non-null title.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class SetRatingButtonClickEvent(val userRating: Int, val title: String) : ScreenEvent()
