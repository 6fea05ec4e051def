/*
 * Screen event carrying the list position of a clicked additional material item.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class AdditionalMaterialItemClickEvent(val position: Int) : ScreenEvent()
