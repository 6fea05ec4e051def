/*
 * Screen event carrying an integer position, compared by value as a data class.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

data class WatchAlsoItemClickEvent(val position: Int) : ScreenEvent()
