/*
 * Event carrying which share option was clicked and whether it was a copy action.
 */
package ru.valvonex.client.screensimpl.sharecontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class ShareContentButtonClickEvent(
    val shareNum: Int,
    val isCopy: Boolean
) : ScreenEvent()
