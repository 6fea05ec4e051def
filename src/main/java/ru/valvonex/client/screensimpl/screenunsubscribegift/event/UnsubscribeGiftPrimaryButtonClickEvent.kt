/*
 * Empty ScreenEvent subclass with no data; its type alone marks a primary-button click.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class UnsubscribeGiftPrimaryButtonClickEvent : ScreenEvent()
