/*
 * Screen event with no payload; the timer-finished navigation interactor closes the current
 * fragment when it arrives.
 */
package ru.valvonex.client.screensimpl.timerfinished.event

import ru.valvonex.client.arch.event.ScreenEvent

class UnblockTimerEvent : ScreenEvent()
