/*
 * Screen event carrying an integer index, compared by value as a data class.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

data class SimilarItemClick(val index: Int) : ScreenEvent()
