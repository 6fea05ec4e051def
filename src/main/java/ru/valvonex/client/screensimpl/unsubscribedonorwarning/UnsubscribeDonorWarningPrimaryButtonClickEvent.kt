/*
 * Data-less event for the warning's primary button; the presenter reacts to it by its type alone.
 */
package ru.valvonex.client.screensimpl.unsubscribedonorwarning

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class UnsubscribeDonorWarningPrimaryButtonClickEvent : ScreenEvent()
