/*
 * Captures a screen and a row index, so each invocation fires a menu-item click event carrying
 * that index to the screen.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import ru.valvonex.client.screensimpl.screenamountexceednew.event.AmountExceedNewMenuItemClickEvent

private class NewSbpMenuItemClick(
    private val screen: AmountExceedNewScreen,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(AmountExceedNewMenuItemClickEvent(index))
    }
}
