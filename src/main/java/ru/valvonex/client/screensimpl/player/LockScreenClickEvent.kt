/*
 * Data class screen event carrying the isLock flag, compared by value.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

data class LockScreenClickEvent(val isLock: Boolean) : ScreenEvent()
