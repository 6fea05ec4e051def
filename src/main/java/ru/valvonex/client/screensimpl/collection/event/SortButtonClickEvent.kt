/*
 * A singleton screen event with no fields, shared by every use.
 */
package ru.valvonex.client.screensimpl.collection.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
object SortButtonClickEvent : ScreenEvent()
