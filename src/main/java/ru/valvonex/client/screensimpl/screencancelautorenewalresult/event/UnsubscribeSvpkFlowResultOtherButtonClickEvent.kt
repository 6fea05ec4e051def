/*
 * ScreenEvent subclass with no fields, so a handler can only tell it apart by its class.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.event

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 1)
class UnsubscribeSvpkFlowResultOtherButtonClickEvent : ScreenEvent()
