/*
 * ScreenEvent carrying a row position and first and last visible positions. The constructor does
 * not check how these three Ints relate to one another.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility.compose

import ru.valvonex.client.arch.event.ScreenEvent

class NewSeasonsVisibleEvent(
    val rowPos: Int,
    val firstVisible: Int,
    val lastVisible: Int,
) : ScreenEvent()
