/*
 * Reports a click on one menu item by firing an AmountExceedNewMenuItemClickEvent on the screen,
 * carrying the captured index.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import ru.valvonex.client.screensimpl.screenamountexceednew.event.AmountExceedNewMenuItemClickEvent

internal class GooglePlayMenuItemLambda(
    private val screen: AmountExceedNewScreen,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        screen.fireEvent(
            AmountExceedNewMenuItemClickEvent(
                index
            )
        )
    }
}
