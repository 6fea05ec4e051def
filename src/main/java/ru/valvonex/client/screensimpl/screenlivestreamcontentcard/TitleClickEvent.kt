/*
 * Screen event for a title click, with an optional UI id and text.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

internal data class TitleClickEvent(val uiId: String?, val title: String) : ScreenEvent()
