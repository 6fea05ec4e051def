/*
 * Screen event holding the position of the clicked bundle item as a read-only property.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class BundleItemClickEvent(val position: Int) : ScreenEvent()
