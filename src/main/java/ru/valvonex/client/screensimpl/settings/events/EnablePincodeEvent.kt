/*
 * ScreenEvent whose constructor takes a nullable pinEncoded string but exposes no properties.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class EnablePincodeEvent (pinEncoded: String?) : ScreenEvent()
