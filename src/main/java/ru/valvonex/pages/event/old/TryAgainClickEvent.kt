/*
 * Try-again click event holding only a block position, which stays mutable.
 */
package ru.valvonex.pages.event.old

import ru.valvonex.client.screens.event.ScreenEvent

data class TryAgainClickEvent(var blockPosition: Int) : ScreenEvent()
