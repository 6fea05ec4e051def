/*
 * ScreenEvent carrying a row position, first and last visible positions, and a title that may be
 * null. The constructor does not check the Ints.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility.compose

import ru.valvonex.client.arch.event.ScreenEvent

class PersonsVisibleEvent(
    val rowPos: Int,
    val firstVisible: Int,
    val lastVisible: Int,
    val title: String?,
) : ScreenEvent()
