/*
 * Screen event carrying the target seek position as an Int.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.arch.event.ScreenEvent

data class SeekToEvent(val position: Int) : ScreenEvent()
