/*
 * Screen event carrying a single skip flag, fixed when the event is created.
 */
package ru.valvonex.client.screensimpl.enablepincode.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class PincodeEnableContinueEvent(val skip : Boolean) : ScreenEvent()
