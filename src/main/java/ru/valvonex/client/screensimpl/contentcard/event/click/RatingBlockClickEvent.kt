/*
 * Screen event whose flag tells whether the rating block click came from its button.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class RatingBlockClickEvent(val isClickFromButton: Boolean) : ScreenEvent()
