/*
 * Data-free singleton screen event, so every trailer expand sends the same instance.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
object TrailerExpanded : ScreenEvent()
