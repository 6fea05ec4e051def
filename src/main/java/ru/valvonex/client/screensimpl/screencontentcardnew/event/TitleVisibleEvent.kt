/*
 * Screen event carrying an isPicture flag, so instances with equal flags are equal.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

data class TitleVisibleEvent(val isPicture: Boolean) : ScreenEvent()
