/*
 * Screen event carrying one integer timer value, exposed as a plain Java field.
 */
package ru.valvonex.client.screensimpl.timerpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class SetTimerEvent(@JvmField val timerValue: Int) : ScreenEvent()
