/*
 * Screen event carrying the zero-based index of the clicked recommendation.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.arch.event.ScreenEvent

data class ListenAlsoItemClickEvent(val index: Int) : ScreenEvent()
