/*
 * Empty ScreenEvent subclass; HelpNavigationInteractor maps its class to opening the device-info
 * screen.
 */
package ru.valvonex.client.screensimpl.help.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class TechnicalInfoClickEvent : ScreenEvent()
