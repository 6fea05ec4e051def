/*
 * Screen event carrying the position and title of a clicked broadcast.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast

import ru.valvonex.client.arch.event.ScreenEvent

data class BroadcastClickEvent(
    val position: Int,
    val title: String,
): ScreenEvent()
