package ru.valvonex.client.screensimpl.screenamountexceednew.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries only the position, so the handler must resolve it against the same item list the screen
 * shows.
 */
class AmountExceedNewMenuItemClickEvent
/**
 * Click on a payment method menu item.
 *
 * @param index Index of selected item
 */
(val index: Int) : ScreenEvent()
