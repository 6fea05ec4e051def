/*
 * Screen event carrying an isTitle flag, so instances with equal flags are equal.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

data class SimilarTotalClick(val isTitle: Boolean) : ScreenEvent()
