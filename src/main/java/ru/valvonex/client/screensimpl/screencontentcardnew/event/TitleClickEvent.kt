/*
 * Screen event carrying an isPicture flag, compared by value as a data class.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

data class TitleClickEvent(val isPicture: Boolean) : ScreenEvent()
