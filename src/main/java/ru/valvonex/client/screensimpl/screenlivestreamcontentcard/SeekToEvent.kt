/*
 * Screen event for a seek, either to live or to a millisecond position.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

data class SeekToEvent(
    val seekToLive: Boolean = false,
    val seekToPositionMs: Int = 0
) : ScreenEvent()
