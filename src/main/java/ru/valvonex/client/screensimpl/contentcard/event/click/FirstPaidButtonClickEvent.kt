/*
 * Singleton screen event with no payload for the first paid button click.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
object FirstPaidButtonClickEvent : ScreenEvent()
