/*
 * Declares a screen event with no members of its own beyond ScreenEvent.
 */
package ru.valvonex.client.screensimpl.screensubscription.event

import ru.valvonex.client.arch.event.ScreenEvent

class DisableAutoRenewalEvent : ScreenEvent()
