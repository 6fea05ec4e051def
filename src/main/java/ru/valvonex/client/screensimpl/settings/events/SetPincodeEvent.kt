/*
 * ScreenEvent that exposes a nullable pinEncoded string, which navigation hands to the set-pincode
 * screen.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class SetPincodeEvent(val pinEncoded: String?) : ScreenEvent()
