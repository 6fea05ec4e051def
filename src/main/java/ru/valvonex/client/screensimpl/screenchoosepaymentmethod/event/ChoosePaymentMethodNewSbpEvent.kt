/*
 * Declares a ScreenEvent subtype that takes an integer position and defines no members of its own.
 */
package ru.valvonex.client.screensimpl.screenchoosepaymentmethod.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class ChoosePaymentMethodNewSbpEvent(position: Int) : ScreenEvent()
