/*
 * Event raised when the poster for a given share number is clicked.
 */
package ru.valvonex.client.screensimpl.sharecontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class ShareContentPosterClick(val shareNum: Int) : ScreenEvent()
