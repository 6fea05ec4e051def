/*
 * Screen event carrying the fast-seek direction; false means seeking backward.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.arch.event.ScreenEvent

data class FastSeekEvent(val isForward: Boolean) : ScreenEvent()
