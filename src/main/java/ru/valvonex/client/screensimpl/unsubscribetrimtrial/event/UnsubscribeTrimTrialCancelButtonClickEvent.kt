/*
 * An empty screen event that the navigation interactor handles by closing the gup fragment.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial.event

import ru.valvonex.client.arch.event.ScreenEvent

class UnsubscribeTrimTrialCancelButtonClickEvent : ScreenEvent()
