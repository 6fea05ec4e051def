/*
 * Empty ScreenEvent subclass; CancelAutoRenewalResultNavigationInteractor closes the current
 * fragment when one arrives.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.event

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 1)
class CancelAutoRenewalResultButtonClickEvent : ScreenEvent()
