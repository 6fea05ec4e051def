/*
 * Screen event whose exposed position defaults to 0 when no argument is given; personId is a
 * constructor-only parameter.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class CreatorItemClickEvent(val position: Int = 0,
                            personId: Int = 0) : ScreenEvent()
